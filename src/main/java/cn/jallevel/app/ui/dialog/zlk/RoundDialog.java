/*
 * A list dialog for choosing a single round. It is built the same way as the group dialog on the
 * shared dialog_zlk layout, but with a RoundAdapter and its own title. showRound passes the
 * current round, the callback and the round list to the adapter, then shows the window.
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
import cn.jallevel.app.ui.adapter.zlk.league.RoundAdapter;
import cn.jallevel.app.ui.adapter.zlk.league.RoundAdapter.OnSelectCallback;
import cn.jallevel.app.util.common.AppUtils;

public class RoundDialog extends Dialog {

    @Bind(R.id.dialog_zlk_title)
    TextView titleView;
    @Bind(R.id.dialog_zlk_listview)
    ListView listView;
    private RoundAdapter adapter;

    public RoundDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.drawable_dialog_white_bg);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_zlk);
        ButterKnife.bind(this);

        titleView.setText(AppUtils.getString(context, R.string.zlk_dialog_round_title));
        adapter = new RoundAdapter(context);
        listView.setAdapter(adapter);
    }

    public final void showRound(String selectedItem, String[] data, OnSelectCallback callback) {
        // The selection and callback are set before setRounds, so the adapter already has both
        // when the new rows arrive.
        adapter.setSelectedRound(selectedItem);
        adapter.setSelectCallback(callback);
        adapter.setRounds(data);

        super.show();
    }
}
