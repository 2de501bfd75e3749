/*
 * Fills a fixed five-row list in which each row shows three progress bars and three counts taken
 * from the first three records. Row 0 shows win, row 1 half, row 2 level, row 3 transport and row
 * 4 donate. Each is shown as a percentage of that record's count. Rows 1 to 4 also recolour their
 * bars. setRecords only replaces the data when given a non-empty list. getView then reads records
 * 0, 1 and 2 as the week, month and season values.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.guess.Record;
import cn.jallevel.app.ui.comp.MyProgressBar;

import java.util.ArrayList;
import java.util.List;

public class FootballGuessMaxWinAdapter extends BaseAdapter {
    private Context         context;

    public FootballGuessMaxWinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the last non-empty list passed to setRecords. getView reads indexes 0, 1 and 2
     * whenever this is non-empty, so any list given must hold at least three records.
     */
    private List<Record> records = new ArrayList<Record>();

    /**
     * A null or empty list is ignored. The previous records stay and no refresh is sent. Otherwise
     * the elements replace the current contents and the list redraws.
     */
    public final void setRecords(List<Record> list) {
        if (list != null && list.size() != 0) {
            records.clear();
            records.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Always five rows, one per case of the switch in getView, whether or not records have
        // arrived. Rows drawn before data exists show the layout's default bars.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        // Rows have no backing object or id; callers must work from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is discarded. Because of this, a
        // bar colour set for rows 1 to 4 cannot reappear on row 0, which sets no colour. The
        // parent supplies layout params without the view being added to it.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_football_guess_max_win,
                parent, false);
        MyProgressBar weekProgress = (MyProgressBar) convertView
                .findViewById(R.id.pb_football_max_week);
        MyProgressBar monthProgress = (MyProgressBar) convertView
                .findViewById(R.id.pb_football_max_month);
        MyProgressBar seasonProgress = (MyProgressBar) convertView
                .findViewById(R.id.pb_football_max_season);
        TextView weekCount = (TextView) convertView.findViewById(R.id.tv_count_week);
        TextView monthCount = (TextView) convertView.findViewById(R.id.tv_count_month);
        TextView seasonCount = (TextView) convertView.findViewById(R.id.tv_count_season);
        // With no records yet, the row is returned with untouched bars and counts and no
        // animation.
        if (!records.isEmpty()) {
            Record week = records.get(0);
            Record month = records.get(1);
            Record season = records.get(2);
            switch (position) {
                case 0:
                    if (week.getCount() != 0) {
                        // Multiplying before dividing keeps integer precision: win 3 of count 8
                        // gives 300 / 8 = 37, whereas 3 / 8 * 100 would give 0. A zero count skips
                        // the bar entirely, avoiding division by zero and leaving its default
                        // progress and text.
                        weekProgress.setProgress(week.getWin() * 100 / week.getCount());
                        weekCount.setText(week.getWin() + "");
                    }
                    if (month.getCount() != 0) {
                        monthProgress.setProgress(month.getWin() * 100 / month.getCount());
                        monthCount.setText(month.getWin() + "");
                    }
                    if (season.getCount() != 0) {
                        seasonProgress.setProgress(season.getWin() * 100 / season.getCount());
                        seasonCount.setText(season.getWin() + "");
                    }

                    break;
                case 1:
                    if (week.getCount() != 0) {
                        weekProgress.setProgress(week.getHalf() * 100 / week.getCount());
                        weekCount.setText(week.getHalf() + "");
                    }
                    if (month.getCount() != 0) {
                        monthProgress.setProgress(month.getHalf() * 100 / month.getCount());
                        monthCount.setText(month.getHalf() + "");
                    }
                    if (season.getCount() != 0) {
                        seasonProgress.setProgress(season.getHalf() * 100 / season.getCount());
                        seasonCount.setText(season.getHalf() + "");
                    }
                    // Rows 1 to 4 each give all three bars one shared colour; row 0 keeps whatever
                    // the bar uses by default.
                    monthProgress.setWinBackground(R.color.football_guess_max_2);
                    weekProgress.setWinBackground(R.color.football_guess_max_2);
                    seasonProgress.setWinBackground(R.color.football_guess_max_2);

                    break;
                case 2:
                    if (week.getCount() != 0) {
                        weekProgress.setProgress(week.getLevel() * 100 / week.getCount());
                        weekCount.setText(week.getLevel() + "");
                    }
                    if (month.getCount() != 0) {
                        monthProgress.setProgress(month.getLevel() * 100 / month.getCount());
                        monthCount.setText(month.getLevel() + "");
                    }
                    if (season.getCount() != 0) {
                        seasonProgress.setProgress(season.getLevel() * 100 / season.getCount());
                        seasonCount.setText(season.getLevel() + "");
                    }
                    monthProgress.setWinBackground(R.color.football_guess_max_3);
                    weekProgress.setWinBackground(R.color.football_guess_max_3);
                    seasonProgress.setWinBackground(R.color.football_guess_max_3);

                    break;
                case 3:
                    if (week.getCount() != 0) {
                        weekProgress.setProgress(week.getTransport() * 100 / week.getCount());
                        weekCount.setText(week.getTransport() + "");
                    }
                    if (month.getCount() != 0) {
                        monthProgress.setProgress(month.getTransport() * 100 / month.getCount());
                        monthCount.setText(month.getTransport() + "");
                    }
                    if (season.getCount() != 0) {
                        seasonProgress.setProgress(season.getTransport() * 100 / season.getCount());
                        seasonCount.setText(season.getTransport() + "");
                    }
                    monthProgress.setWinBackground(R.color.football_guess_max_4);
                    weekProgress.setWinBackground(R.color.football_guess_max_4);
                    seasonProgress.setWinBackground(R.color.football_guess_max_4);

                    break;
                case 4:
                    if (week.getCount() != 0) {
                        weekProgress.setProgress(week.getDonate() * 100 / week.getCount());
                        weekCount.setText(week.getDonate() + "");
                    }
                    if (month.getCount() != 0) {
                        monthProgress.setProgress(month.getDonate() * 100 / month.getCount());
                        monthCount.setText(month.getDonate() + "");
                    }
                    if (season.getCount() != 0) {
                        seasonProgress.setProgress(season.getDonate() * 100 / season.getCount());
                        seasonCount.setText(season.getDonate() + "");
                    }
                    monthProgress.setWinBackground(R.color.football_guess_max_5);
                    weekProgress.setWinBackground(R.color.football_guess_max_5);
                    seasonProgress.setWinBackground(R.color.football_guess_max_5);

                    break;
            }
            // Animation starts only after all three progress values for this row are set, so each
            // bar animates toward its final value.
            weekProgress.animateProgress();
            monthProgress.animateProgress();
            seasonProgress.animateProgress();
        }

        return convertView;
    }
}
