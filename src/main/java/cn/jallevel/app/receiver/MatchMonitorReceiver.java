/*
 * Reacts to match event broadcasts. onReceive reads the list of changed matches from the intent,
 * and for each goal or red card notice plays a sound, vibrates and shows a banner in the given
 * layout, each only when its switch allows. All three use the context passed to the constructor,
 * not the one given to onReceive.
 */
package cn.jallevel.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;

/**
 * 赛事监控广播（MATCH_MONITOR_ACTION）：按侧滑菜单的进球、红牌提示设置响铃、震动、在主界面底部弹出提示
 */
public class MatchMonitorReceiver extends BroadcastReceiver {
	private final Context context;
	/** 提示所在布局 */
	private final LinearLayout container;

	public MatchMonitorReceiver(Context context, LinearLayout container) {
		this.context = context;
		this.container = container;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context ctx, Intent intent) {
		ArrayList<JsMatch> events = (ArrayList<JsMatch>) intent.getSerializableExtra("MATCH_EVENT_LIST");
		// A broadcast without the extra is ignored.
		if (events == null) {
			return;
		}
		for (JsMatch match : events) {
			// Goal and red card are checked separately, so one match can produce two notices in
			// the same broadcast.
			if (match.isGoal()) {
				notice(match, "进球", AppConfig.KEY_GOAL_SOUND, AppConfig.KEY_GOAL_SHOCK, AppConfig.KEY_GOAL_WINDOW);
			}
			if (match.isRedCard()) {
				notice(match, "红牌", AppConfig.KEY_REDCARD_SOUND, AppConfig.KEY_REDCARD_SHOCK, AppConfig.KEY_REDCARD_WINDOW);
			}
		}
	}

	private void notice(JsMatch match, String label, String soundKey, String shockKey, String windowKey) {
		// An unset switch reads as true, so all three outputs stay on until the user turns them
		// off.
		if (AppUtils.getBoolean(context, soundKey, true)) {
			// Uses the default notification sound; getRingtone can return null, and then nothing
			// plays.
			Ringtone ringtone = RingtoneManager.getRingtone(context,
					RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			if (ringtone != null) {
				ringtone.play();
			}
		}
		// The vibration lasts 500 ms.
		if (AppUtils.getBoolean(context, shockKey, true)) {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		}
		if (AppUtils.getBoolean(context, windowKey, true)) {
			// The banner reads like "【进球】Home 1 : 0 Guest", with both team names passed through
			// normalize. It is added to container, and AppUtils.setToastRemove then takes charge
			// of removing it.
			RelativeLayout toastView = AppUtils.genToastView(context, "【" + label + "】" + AppUtils.normalize(match.getHomeTeam())
					+ " " + match.getHomeScore() + " : " + match.getGuestScore() + " " + AppUtils.normalize(match.getGuestTeam()));
			container.addView(toastView);
			AppUtils.setToastRemove(container, toastView, null);
		}
	}
}
