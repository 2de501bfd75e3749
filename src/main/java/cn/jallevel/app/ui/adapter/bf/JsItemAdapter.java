/*
 * Supplies the rows of a match list, building or reusing one row view per position and filling it
 * from a JsMatch. getView inflates item_bf_js_layout only when no view is recycled, and keeps a
 * JsItemViewHolder as the view's tag. bindItem then writes names, times, scores, cards, ranks and
 * three PlTextView values into that holder. Colours and the row background depend on the match
 * state and on how many milliseconds have passed since each update time. rfpMode picks which of
 * two value sets fill the PlTextViews. A row click opens ZsMatchActivity, and a focus click goes
 * to the JsItemListener.
 */
package cn.jallevel.app.ui.adapter.bf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ZsMatchActivity;
import cn.jallevel.app.ui.comp.PlTextView;

import java.util.ArrayList;
import java.util.List;

public class JsItemAdapter extends BaseAdapter {

	/**
	 * Raw list of JsMatch objects. getMatch and getView cast every entry, so any other type passed
	 * in through setMatches fails when its row is shown.
	 */
	private List matches = new ArrayList();

	/**
	 * Resolved once in the constructor from resources. It becomes the row background while a score
	 * or red card has changed within the last 30 seconds of an in-state match.
	 */
	private int goalBgColor;

	/**
	 * mainRedColor and mainBlueColor are the score text colours that highlightIfRecent chooses
	 * between.
	 */
	private int mainRedColor;

	private int mainBlueColor;

	/**
	 * True fills the three PlTextViews with the rf values, false with the dx values. The adapter
	 * starts in rf mode.
	 */
	private boolean rfpMode = true;

	/**
	 * Optional. While it is null, focus clicks do nothing.
	 */
	JsItemListener listener;

	Context context;

	public JsItemAdapter(Context context) {
		this.context = context;
		mainRedColor = AppUtils.getColor(this.context,
				R.color.main_red);
		mainBlueColor = AppUtils.getColor(this.context,
				R.color.main_blue);
		goalBgColor = AppUtils.getColor(this.context,
				R.color.goal_bg);
	}

	/**
	 * Shows the change marker only for a non-zero value updated less than 5000 ms before sysTime,
	 * with the sign of plValue as the flag. With sysTime 10000, plTime 7000 and plValue -0.25, the
	 * gap is 3000, so it calls show(matchId, false). With a gap of 5000 or more, or a value of 0,
	 * it calls hide.
	 */
	private static void bindPlValue(long sysTime,String matchId, long plTime,
									double plValue, PlTextView view) {
		if (sysTime - plTime >= 5 * 1000 || plValue == 0) {
			view.hide(matchId);
		} else {
			view.show(matchId, plValue > 0);
		}
	}

	/**
	 * The window is strict. With sysTime 40000 and time 10001 the gap is 29999, so the text turns
	 * red and the method returns true. With time 10000 the gap is exactly 30000, so the text turns
	 * blue and the method returns false.
	 */
	private boolean highlightIfRecent(long sysTime, long time, TextView tv) {
		if (sysTime - time < 30 * 1000) {
			tv.setTextColor(mainRedColor);
			return true;
		} else {
			tv.setTextColor(mainBlueColor);
			return false;
		}
	}

	/**
	 * Every field is written on every call because recycled views carry the previous match's text,
	 * colours, background and click listeners. Any view left unset would show stale data. The lock
	 * is the adapter instance.
	 */
	private synchronized void bindItem(final JsItemViewHolder viewHolder,
									   final JsMatch match, View view) {
		AppUtils.setText(viewHolder.matchNameTv,
				match.getUnionName());
		AppUtils.setTextColor(viewHolder.matchNameTv,
				match.getUnionColor());
		viewHolder.matchTimeTv.setText(match.getMatchTime());
		viewHolder.matchingTimeTv
				.setText(match.getMatchingTime());
		// Match state -1 gives red, states 1 to 4 give orange, and every other state, including 0,
		// gives navbar_normal.
		if (match.getMatchState() == -1) {
			viewHolder.matchingTimeTv.setTextColor(AppUtils
					.getColor(context, R.color.main_red));
		} else if (match.getMatchState() > 0 && match.getMatchState() <= 4) {
			viewHolder.matchingTimeTv.setTextColor(AppUtils.getColor(
					context, R.color.main_orange));
		} else {
			viewHolder.matchingTimeTv.setTextColor(AppUtils.getColor(
					context, R.color.navbar_normal));
		}
		AppUtils.setTextWithAffix(viewHolder.halfScoreTv,
				match.getHalfScore(), "", "");
		AppUtils.setToggleImage(viewHolder.focusIv, match.isFocus(),
				R.drawable.ic_select_attention, R.drawable.ic_normal_attention);
		// Read once, so all the 30-second and 5-second windows below compare against the same
		// instant.
		long sysTime = System.currentTimeMillis();
		// 判定是否在进行中
		if (match.getMatchState() > 0 && match.getMatchState() <= 4) {
			boolean scoreRecent = false;
			boolean homeScoreHighlight = highlightIfRecent(sysTime,
					match.getHomeScoreUpdateTime(), viewHolder.homeScoreTv);
			// Both highlightIfRecent calls run before they are combined, so each score TextView
			// gets its own colour even when the other score is already recent.
			scoreRecent = scoreRecent || homeScoreHighlight;
			boolean guestScoreHighlight = highlightIfRecent(sysTime,
					match.getGuestScoreUpdateTime(), viewHolder.guestScoreTv);
			scoreRecent = scoreRecent || guestScoreHighlight;
			boolean redCardRecent = false;
			// A red card for either side within 30 seconds also counts, although it does not
			// change any text colour.
			if (sysTime - match.getHomeRedCardUpdateTime() < 30 * 1000
					|| sysTime - match.getGuestRedCardUpdateTime() < 30 * 1000) {
				redCardRecent = true;
			}
			// The else branch restores the selector, because a reused view may still carry
			// goalBgColor from an earlier match.
			if (scoreRecent || redCardRecent) {
				view.setBackgroundColor(goalBgColor);
			} else {
				view.setBackgroundResource(R.drawable.selector_listitem_bg);
			}

			AppUtils.setTextWithVisibility(viewHolder.homeScoreTv, match
					.getHomeScore(), true, View.INVISIBLE);
			AppUtils.setTextWithVisibility(viewHolder.guestScoreTv, match
					.getGuestScore(), true, View.INVISIBLE);
		} else if (match.getMatchState() == -1) {
			// For state -1 both scores are red whatever their update times, and the background is
			// never highlighted.
			int scoreColor = AppUtils.getColor(context,
					R.color.main_red);
			viewHolder.homeScoreTv.setTextColor(scoreColor);
			viewHolder.guestScoreTv.setTextColor(scoreColor);

			AppUtils.setTextWithVisibility(viewHolder.homeScoreTv, match
					.getHomeScore(), true, View.INVISIBLE);
			AppUtils.setTextWithVisibility(viewHolder.guestScoreTv, match
					.getGuestScore(), true, View.INVISIBLE);
			view.setBackgroundResource(R.drawable.selector_listitem_bg);
		} else {
			// Only this branch passes false as the third argument. Match states 1 to 4 and -1 both
			// pass true.
			AppUtils.setTextWithVisibility(viewHolder.homeScoreTv, match
					.getHomeScore(), false, View.INVISIBLE);
			AppUtils.setTextWithVisibility(viewHolder.guestScoreTv, match
					.getGuestScore(), false, View.INVISIBLE);

			view.setBackgroundResource(R.drawable.selector_listitem_bg);
		}

		AppUtils.setText(viewHolder.homeTeamTv, match.getHomeTeam());
		AppUtils.setText(viewHolder.guestTeamTv, match.getGuestTeam());
		AppUtils.setTextWithAffixAndVisibility(viewHolder.homeTeamRankTv,
				match.getHomeTeamRank(), "", "", View.GONE);
		AppUtils.setTextWithAffixAndVisibility(viewHolder.guestTeamRankTv,
				match.getGuestTeamRank(), "", "", View.GONE);
		AppUtils.setTextWithVisibility(viewHolder.homeYellowCardTv,
				match.getHomeYellowCard(), false, View.GONE);
		AppUtils.setTextWithVisibility(viewHolder.homeRedCardTv,
				match.getHomeRedCard(), false, View.GONE);
		AppUtils.setTextWithVisibility(viewHolder.guestYellowCardTv,
				match.getGuestYellowCard(), false, View.GONE);
		AppUtils.setTextWithVisibility(viewHolder.guestRedCardTv,
				match.getGuestRedCard(), false, View.GONE);

		// 显示隐藏主客队排名
		if (AppUtils.getBoolean(context,
				AppConfig.KEY_SHOW_RANK, true)) {
			// Re-applies the visibility that setTextWithAffixAndVisibility chose above, so only
			// the hide branch changes anything. The same holds for the yellow-card block below.
			viewHolder.homeTeamRankTv
					.setVisibility(viewHolder.homeTeamRankTv.getVisibility());
			viewHolder.guestTeamRankTv
					.setVisibility(viewHolder.guestTeamRankTv.getVisibility());
		} else {
			viewHolder.homeTeamRankTv.setVisibility(View.GONE);
			viewHolder.guestTeamRankTv.setVisibility(View.GONE);
		}

		// 显示隐藏黄牌
		if (AppUtils.getBoolean(context,
				AppConfig.KEY_SHOW_YELLOWCARD, true)) {
			viewHolder.homeYellowCardTv
					.setVisibility(viewHolder.homeYellowCardTv.getVisibility());
			viewHolder.guestYellowCardTv
					.setVisibility(viewHolder.guestYellowCardTv.getVisibility());
		} else {
			viewHolder.homeYellowCardTv.setVisibility(View.GONE);
			viewHolder.guestYellowCardTv.setVisibility(View.GONE);
		}

		// Reset on every bind, because the label colour is not otherwise restored on a reused
		// view.
		viewHolder.pkPl
				.setNormalColor(AppUtils.getColor(context,
						R.color.main_red));
		// In both modes each PlTextView gets bindPlValue with the shared sysTime and then its
		// label text. Only the getters differ between the two modes.
		if (rfpMode) {
			// 绑定让分盘盘口
			bindPlValue(sysTime, match.getMatchId(), match.getRfpkUpdateTime(), match
					.getRfpkUpdateState(), viewHolder.pkPl);
			// 绑定主队让分盘
			bindPlValue(sysTime, match.getMatchId(), match.getRfplhomeUpdateTime(), match
					.getRfplhomeUpdateState(), viewHolder.homePl);
			// 绑定客队让分盘
			bindPlValue(sysTime, match.getMatchId(), match.getRfplguestUpdateTime(),
					match.getRfplguestUpdateState(), viewHolder.guestPl);
			viewHolder.pkPl.setLabelText(match.getRfpk());
			viewHolder.homePl.setLabelText(match.getRfplhome());
			viewHolder.guestPl.setLabelText(match.getRfplguest());
		} else {
			// 绑定大小盘盘口
			bindPlValue(sysTime, match.getMatchId(), match.getDxpkUpdateTime(), match
					.getDxpkUpdateState(), viewHolder.pkPl);
			// 绑定主队大小盘
			bindPlValue(sysTime, match.getMatchId(), match.getDxplhomeUpdateTime(), match
					.getDxplhomeUpdateState(), viewHolder.homePl);
			// 绑定客队大小盘
			bindPlValue(sysTime, match.getMatchId(), match.getDxplguestUpdateTime(),
					match.getDxplguestUpdateState(), viewHolder.guestPl);
			viewHolder.pkPl.setLabelText(match.getDxpk());
			viewHolder.homePl.setLabelText(match.getDxplhome());
			viewHolder.guestPl.setLabelText(match.getDxplguest());
		}

		((View) viewHolder.focusIv.getParent()).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onFocusClick(match, viewHolder.focusIv);
				}
			}
		});
		// Builds a JcExtraBean from the captured match and opens ZsMatchActivity with it.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String unionName = AppUtils.normalize(match
						.getUnionName());
				String homeTeam = AppUtils.normalize(match
						.getHomeTeam());
				String guestTeam = AppUtils.normalize(match
						.getGuestTeam());
				String matchDate = match.getMatchDate();
				// When matchDate is empty, the first 8 characters of the half date-time are used
				// instead. That field must then hold at least 8 characters or substring throws. If
				// both are empty, matchDate stays as it was.
				if (AppUtils.isEmpty(matchDate)) {
					if (!AppUtils
							.isEmpty(match.getMatchHalfDateTime())) {
						matchDate = match.getMatchHalfDateTime().substring(0,
								8);
					}
				}
				// The result is the date, then the time with colons removed, then seconds "00". A
				// date D with time "19:30" gives D + "1930" + "00". An empty or null date still
				// passes through string concatenation.
				String matchTime = matchDate
						+ match.getMatchTime().replaceAll(":", "")
						+ "00";
				// The two scores are joined with a hyphen, so 2 and 1 give "2-1".
				String score = match.getHomeScore() + "-"
						+ match.getGuestScore();

				JcExtraBean bean = new JcExtraBean(unionName,
						match.getMatchId(), matchTime, homeTeam, guestTeam,
						match.getHomeImg(), match.getGuestImg(), match
						.getMatchState(), score);

				Intent intent = new Intent(context,
						ZsMatchActivity.class);
				intent.putExtra("JC_EXTRA_BEAN", bean);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Casts the stored entry. A position outside 0 to getCount() - 1 throws from List.get.
	 */
	public final JsMatch getMatch(int position) {
		return (JsMatch) matches.get(position);
	}

	public final void setListener(JsItemListener listener) {
		this.listener = listener;
	}

	/**
	 * A null argument is ignored and the current rows stay. Otherwise the entries are copied into
	 * the adapter's own list, so later changes to the caller's list do not show until setMatches
	 * is called again.
	 */
	public final void setMatches(List matches) {
		if (matches != null) {
			this.matches.clear();
			this.matches.addAll(matches);

			this.notifyDataSetChanged();
		}
	}

	/**
	 * This does not notify the list. The new mode appears only when rows are bound again, for
	 * example after notifyDataSetChanged.
	 */
	public final void setRfpMode(boolean rfpMode) {
		this.rfpMode = rfpMode;
	}

	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public Object getItem(int i) {
		return getMatch(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids are not tied to a match and change when
		// setMatches reorders the list.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		JsItemViewHolder viewHolder;
		// A recycled view already holds its holder in the tag, so inflation and view lookup happen
		// only for new views. The layout is inflated without a parent.
		if (view == null) {
			view = LayoutInflater.from(context)
					.inflate(R.layout.item_bf_js_layout, null);

			viewHolder = new JsItemViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (JsItemViewHolder) view.getTag();
		}
		JsMatch match = (JsMatch) matches.get(i);
		bindItem(viewHolder, match, view);
		return view;
	}

	/**
	 * Receives the clicked match and its focus ImageView, so the implementer can update the focus
	 * state and the icon.
	 */
	public static interface JsItemListener {
		void onFocusClick(JsMatch match,ImageView focusIv);
	}

	/**
	 * Holds the eighteen row views, filled by ButterKnife.bind through the matching ViewBinder.
	 * Every id is required to be present in the layout.
	 */
	public class JsItemViewHolder {
		@Bind(R.id.item_bf_js_match_name)
		TextView matchNameTv;

		@Bind(R.id.item_bf_js_match_time)
		TextView matchTimeTv;

		@Bind(R.id.item_bf_js_matching_time)
		TextView matchingTimeTv;

		@Bind(R.id.item_bf_js_half_score)
		TextView halfScoreTv;

		@Bind(R.id.item_bf_js_add_gz)
		ImageView focusIv;

		@Bind(R.id.item_bf_js_home_score)
		TextView homeScoreTv;

		@Bind(R.id.item_bf_js_guest_score)
		TextView guestScoreTv;

		@Bind(R.id.item_bf_js_home)
		TextView homeTeamTv;

		@Bind(R.id.item_bf_js_guest)
		TextView guestTeamTv;

		@Bind(R.id.item_bf_js_home_rank)
		TextView homeTeamRankTv;

		@Bind(R.id.item_bf_js_guest_rank)
		TextView guestTeamRankTv;

		@Bind(R.id.item_bf_js_home_yellow_card)
		TextView homeYellowCardTv;

		@Bind(R.id.item_bf_js_home_red_card)
		TextView homeRedCardTv;

		@Bind(R.id.item_bf_js_guest_yellow_card)
		TextView guestYellowCardTv;

		@Bind(R.id.item_bf_js_guest_red_card)
		TextView guestRedCardTv;

		@Bind(R.id.item_bf_js_pk)
		PlTextView pkPl;

		@Bind(R.id.item_bf_js_home_pl)
		PlTextView homePl;

		@Bind(R.id.item_bf_js_guest_pl)
		PlTextView guestPl;

		public JsItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
