/*
 * Lists a user's viewing records of match picks in a plain list. updateItems appends to or
 * replaces the backing list of trades. getView recycles rows through a CheckOutHolder kept in the
 * view tag and fills each row from the trade and its nested TodayGamble. A row shows the avatar,
 * importance marker, play type, teams, odds and logged time. It then shows either a win, loss or
 * split icon with scores, or a status text taken from config.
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
import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.TradeBean;
import cn.jallevel.app.bean.user.TodayGamble;
import cn.jallevel.app.ui.comp.CircleImageView;
import cn.jallevel.app.util.common.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看记录Adapter
 */

public class CheckOutAdapter extends BaseAdapter {

	private List<TradeBean> items = new ArrayList<TradeBean>();
	private Context context;

	public CheckOutAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null or empty input returns without any change, so an empty list with clearAll true does not
	 * empty the adapter.
	 */
	public final void updateItems(List<TradeBean> c, boolean clearAll) {
		if (c == null || c.size() == 0) {
			return;
		}
		if (clearAll)
			items.clear();
		items.addAll(c);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int location) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CheckOutHolder view = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_checkout_layout, null);
			view = new CheckOutHolder(convertView);
			convertView.setTag(view);
		} else {
			view = (CheckOutHolder) convertView.getTag();
		}
		final TradeBean trade = items.get(position);
		TodayGamble tran = trade.getTodayGamble();
		// The row is reset to the default avatar first, so a recycled row shows that until
		// ImageLoader loads trade.getFace() into the view.
		view.faceView.setImageResource(R.drawable.ic_set_nomal_avatar);
		ImageLoader.getInstance().displayImage(trade.getFace(), view.faceView);
		// 是否重点
		if ("1".equals(tran.getIsImport())) {
			view.importIcon.setVisibility(View.VISIBLE);
		} else {
			view.importIcon.setVisibility(View.GONE);
		}
		// Play type -1 is labelled total size and 1 handicap. Other values leave this text
		// untouched. A non-numeric play type makes parseInt throw.
		switch (Integer.parseInt(tran.getPlayType())) {
		case -1:
			view.playTypeView.setText("玩法:全场大小");
			break;
		case 1:
			view.playTypeView.setText("玩法:全场让分");
			break;
		default:
		}
		
		view.nickNameView.setText(trade.getNickName());
		view.unionNameView.setText(tran.getUnitonName());
		view.teamNameView.setText(tran.getHomeTeamName() + " VS "
				+ tran.getAwayTeamName());
		view.matchTimeView.setText(tran.getGameDate() + "  " + tran.getGameTime());
		view.handicapView.setText("盘口: " + tran.getHandcp() + " ("
				+ tran.getOdds() + ")");
		
		// This sets the play-type text again, with a space after the colon, and fills the picked
		// side. A chooseSide of "1" means the big ball or the home team; any other value means the
		// small ball or the away team.
		switch (Integer.parseInt(tran.getPlayType())) {
		case -1:
			view.playTypeView.setText("玩法: 全场大小");
			if (tran.getChoseSide().equals("1")) {
				view.resultView.setText("大球");
			} else {
				view.resultView.setText("小球");
			}
			break;
		case 1:
			view.playTypeView.setText("玩法: 全场让分");
			if (tran.getChoseSide().equals("1")) {
				view.resultView.setText(tran.getHomeTeamName());
			} else {
				view.resultView.setText(tran.getAwayTeamName());
			}
			break;
		}
		
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JSONObject jobj = AppConfig.getJsonObject("gamble_result");
		// Seconds are turned into milliseconds. The 1000L keeps the product in long: 1500000000 ×
		// 1000 would overflow an int.
		long logTime = Integer.parseInt(trade.getLogTime());
		String times = sdr.format(logTime * 1000L);
		view.lookTimeView.setText(times);

		// 赛果
		String result = tran.getResult();
		view.fullScoreView.setText(tran.getScore());
		view.halfScoreView.setText("(" + tran.getHalfScore() + ")");
		// Visibility is reset to the scored layout first, because rows are recycled. Only the
		// status branch below switches it to the text layout.
		view.resultIcon.setVisibility(View.VISIBLE);
		view.stateView.setVisibility(View.GONE);
		view.fullScoreView.setVisibility(View.VISIBLE);
		view.halfScoreView.setVisibility(View.VISIBLE);
		// Results "1" and "0.5" show a win icon, "-1" and "-0.5" a loss icon, and "2" a split
		// icon. Any other result hides the scores and shows a status text instead.
		if ("1".equals(result) || "0.5".equals(result)) {
			view.resultIcon.setImageResource(R.drawable.ic_win);
		} else if ("-1".equals(result) || "-0.5".equals(result)) {
			view.resultIcon.setImageResource(R.drawable.ic_los);
		} else if ("2".equals(result)) {
			view.resultIcon.setImageResource(R.drawable.ic_split);
		} else {
			view.resultIcon.setVisibility(View.INVISIBLE);
			view.stateView.setVisibility(View.VISIBLE);
			view.fullScoreView.setVisibility(View.GONE);
			view.halfScoreView.setVisibility(View.GONE);
			view.stateView.setText("");
			// Codes 0 and -10 through -14 are looked up in the gamble_result config. Other codes,
			// or a missing key, whose JSONException is only logged, leave the empty text set just
			// above.
			try {
				if ("0".equals(result)) {
					view.stateView.setText(jobj.getString("0"));
				} else if ("-10".equals(result)) {
					view.stateView.setText(jobj.getString("-10"));
				} else if ("-11".equals(result)) {
					view.stateView.setText(jobj.getString("-11"));
				} else if ("-12".equals(result)) {
					view.stateView.setText(jobj.getString("-12"));
				} else if ("-13".equals(result)) {
					view.stateView.setText(jobj.getString("-13"));
				} else if ("-14".equals(result)) {
					view.stateView.setText(jobj.getString("-14"));
				}
			} catch (JSONException e) {
				AppUtils.logError("查看记录,解析配置文件出错", e);
			}
		}

		return convertView;
	}

	/**
	 * The holder is stored in the row's tag by getView, so recycled rows reuse these bound views.
	 */
	class CheckOutHolder {
		@Bind(R.id.tv_user_check_look_time) TextView lookTimeView;
		@Bind(R.id.tv_user_check_unin_name) TextView unionNameView;
		@Bind(R.id.iv_user_check_win) ImageView resultIcon;
		@Bind(R.id.cv_user_follow_user_face) CircleImageView faceView;
		@Bind(R.id.tv_user_check_half) TextView halfScoreView;
		@Bind(R.id.tv_user_check_team_name) TextView teamNameView;
		@Bind(R.id.tv_user_check_result) TextView resultView;
		@Bind(R.id.tv_user_check_state) TextView stateView;
		@Bind(R.id.tv_user_check_time) TextView matchTimeView;
		@Bind(R.id.tv_user_check_nick_name) TextView nickNameView;
		@Bind(R.id.iv_user_check_impt) ImageView importIcon;
		@Bind(R.id.tv_user_check_playtype) TextView playTypeView;
		@Bind(R.id.tv_user_check_full) TextView fullScoreView;
		@Bind(R.id.tv_user_check_handcp) TextView handicapView;

		public CheckOutHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
