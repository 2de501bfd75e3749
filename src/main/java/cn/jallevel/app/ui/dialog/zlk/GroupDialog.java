/*
 * A list dialog for choosing groups. The constructor sets a white background, loads the shared
 * dialog_zlk layout, binds titleView and listView, sets the title and attaches a GroupAdapter.
 * showGroups then loads the current selection, the callback and the rows into that adapter before
 * showing the window.
 */
package cn.jallevel.app.ui.dialog.zlk;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.adapter.zlk.GroupAdapter;
import cn.jallevel.app.ui.adapter.zlk.GroupAdapter.OnSelectCallback;
import cn.jallevel.app.util.common.AppUtils;

public class GroupDialog extends Dialog {

    @Bind(R.id.dialog_zlk_title)
    TextView titleView;
    @Bind(R.id.dialog_zlk_listview)
    ListView listView;
    private GroupAdapter adapter;

    public GroupDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.drawable_dialog_white_bg);
        // Called before setContentView on the next line, as window features must be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_zlk);
        ButterKnife.bind(this);

        titleView.setText(AppUtils.getString(context, R.string.zlk_dialog_group_title));
        adapter = new GroupAdapter(context);
        listView.setAdapter(adapter);
    }

    public final void showGroups(String[] selectedItem, String[][] items, OnSelectCallback callback) {
        adapter.setSelectedItem(selectedItem);
        adapter.setOnSelectCallback(callback);
        adapter.setRows(items);

        super.show();
    }
}
