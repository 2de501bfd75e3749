/*
 * Lists message beans with one row each. A row shows a read or new icon, the title with a fixed
 * suffix, the content, and a send time. That time appears as a date, or as a time of day for
 * messages sent today. setMessages replaces the list, and rows reuse a holder kept in the view
 * tag. The holder's fields are filled by ButterKnife through the generated binder for
 * NotifacationHolder.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.user.MsgBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotifactionAdapter extends BaseAdapter {
    private Context         context;
    private List<MsgBean>   messages = new ArrayList<MsgBean>();

    public NotifactionAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
    }

    /**
     * The list is cleared first, so passing null empties the adapter; a refresh is always sent.
     */
    public final void setMessages(List<MsgBean> list) {
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Fields are package-visible because the generated binder assigns them directly. They are
     * filled during construction, so a new holder is ready to use.
     */
    public class NotifacationHolder {
        @Bind(R.id.tv_notify_title)
        TextView  title;
        @Bind(R.id.iv_notify_image)
        ImageView image;
        @Bind(R.id.tv_notify_content)
        TextView  content;
        @Bind(R.id.tv_notify_time)
        TextView  time;

        public NotifacationHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotifacationHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notification_layout, null);
            holder = new NotifacationHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the four view lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (NotifacationHolder) convertView.getTag();
        }
        MsgBean msg = messages.get(position);
        // Only the value 1 counts as read; any other value shows the new-message icon.
        if (msg.getIsRead() == 1) {
            holder.image.setImageResource(R.drawable.ic_message_read);
        } else {
            holder.image.setImageResource(R.drawable.ic_message_new);

        }
        holder.title.setText(msg.getTitle() + "\u901a\u77e5");
        holder.content.setText(msg.getContent());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Send time is in seconds. Multiplying by the long literal 1000L keeps the product in long
        // arithmetic, so large second values do not overflow int.
        String time = sdf.format(new Date(msg.getSendTime() * 1000L));
        // Both days are formatted in the device's default time zone, so "today" is judged by
        // matching date strings in that zone.
        String today = sdf.format(new Date(Calendar.getInstance().getTimeInMillis()));
        // Messages sent today show only the time of day
        if (time.equals(today)) {
            sdf = new SimpleDateFormat("HH:mm:ss");
            holder.time.setText(sdf.format(new Date(msg.getSendTime() * 1000L)));
        } else {
            holder.time.setText(time);
        }

        return convertView;
    }
}
