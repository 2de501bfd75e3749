/*
 * Shows a list of CountryBean entries as centred TextView rows built in code, and opens
 * UnionListActivity with the tapped bean as an extra. The list given to the constructor or to
 * setCountries is kept as is and read by position in getCount, getItem and getView. It must
 * therefore be non-null, and a change in its size must be followed by setCountries or
 * notifyDataSetChanged.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.CountryBean;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.zlk.UnionListActivity;

import java.util.List;

/**
 * 地方国家适配器
 *
 */
@SuppressWarnings("all")
public class CountryAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Raw list whose elements getView casts to CountryBean.
     */
    private List countries;
    private int itemHeight;

    public CountryAdapter(Activity context, List countries) {
        this.activity = context;
        this.countries = countries;
        // The row height is read once here and reused for every row that getView creates.
        this.itemHeight = (int) AppUtils.getDimension(context, R.dimen.dip_40);
    }

    public final void setCountries(List countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TextView rowTv;
        // Rows are styled only when first created. A recycled row keeps its styling and only gets
        // new text and a new click target below.
        if (convertView == null) {
            rowTv = new TextView(activity);
            rowTv.setGravity(Gravity.CENTER);
            rowTv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, itemHeight));
            rowTv.setTextColor(AppUtils.getColor(activity, R.color.pay_normal_color));
            // The size from the dimension resource is applied in pixel units, so the system does
            // not scale it again.
            rowTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimension(activity, R.dimen.sp_13));
            rowTv.setBackgroundDrawable(AppUtils.getDrawable(activity, R.drawable.drawable_comp_checkbox_normal_border));
            convertView = rowTv;
        } else {
            rowTv = (TextView) convertView;
        }
        final CountryBean bean = (CountryBean) countries.get(position);
        rowTv.setText(bean.getName());
        // The listener is replaced on every bind, so a recycled row opens the bean now at this
        // position and not the one it showed before.
        rowTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, UnionListActivity.class);
                intent.putExtra(CountryBean.EXTRA, bean);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
