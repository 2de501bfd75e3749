/*
 * Shows a fixed account menu of eleven entries, with titles and icons taken from two parallel
 * arrays by position. Positions 3, 7, 9 and 10 end a group. For those rows the divider's height is
 * set from the dip_1 dimension and a spacer below it is shown. Every call inflates a fresh row.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class UsercenterAdapter extends BaseAdapter {
    private Context       context;
    /**
     * Parallel to icons by index; its length sets getCount. Any added title needs an icon at the
     * same index, or getView throws ArrayIndexOutOfBoundsException.
     */
    private static String titles[] = { "\u5145\u503c", "\u63d0\u6b3e", "\u8d26\u53f7\u660e\u7ec6", "\u79ef\u5206\u660e\u7ec6",
            "\u8db3\u7403\u7ade\u731c", "\u67e5\u770b\u8bb0\u5f55", "\u6211\u5173\u6ce8\u7684", "\u57fa\u672c\u8d44\u6599",
            "\u8eab\u4efd\u8ba4\u8bc1", "\u4fee\u6539\u5bc6\u7801",
            "\u9000\u51fa\u767b\u5f55"                                  };
    private static int    icons[]  = { R.drawable.ic_center_menu_cz,
            R.drawable.ic_center_menu_tk,
            R.drawable.ic_center_menu_mx,
            R.drawable.ic_center_menu_jf,
            R.drawable.ic_center_menu_zq,
            R.drawable.ic_center_menu_jl,
            R.drawable.ic_center_menu_gz,
            R.drawable.ic_center_menu_zl,
            R.drawable.ic_center_menu_rz,
            R.drawable.ic_login_password_normal,
            R.drawable.ic_center_menu_tc
                                        };

    public UsercenterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {

        // No item object backs a row; click handling has to go by position.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating afresh and ignoring convertView means divider and spacer changes made for
        // group-ending rows never leak into other rows.
        convertView = View.inflate(context, R.layout.item_usercenter, null);
        // The dimension is resolved to pixels and truncated to int by the cast.
        int height = (int) AppUtils.getDimension(context, R.dimen.dip_1);
        // The last item of each group gets a thicker divider and a spacer below it
        if (position == 3 || position == 7 || position == 9 || position == 10) {
            ((TextView) convertView.findViewById(R.id.tv_text)).setText(titles[position]);
            ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(icons[position]);
            // Replacing the layout params drops any margins or weight the layout gave view_line,
            // keeping only full width and the new height.
            convertView.findViewById(R.id.view_line).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            convertView.findViewById(R.id.tv_space).setVisibility(View.VISIBLE);
        } else {
            ((TextView) convertView.findViewById(R.id.tv_text)).setText(titles[position]);
            ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(icons[position]);
        }
        return convertView;

    }
}
