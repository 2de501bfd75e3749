/*
 * Builds the match-analysis screen as stacked, collapsible tables: head-to-head history, each
 * side's recent form, league standings, handicap record, upcoming fixtures, plus free-text
 * viewpoints. A load runs on the first show and again on each pull-to-refresh; it posts the match
 * id, and AnalysisCallback parses the JSON reply. The callback clears every table, then hands each
 * named section of "data" to a static builder. Each builder appends a team row, a header row and
 * data rows through shared cell helpers that read the sizes cached in createView. The hasRows flag
 * decides at the end whether the content or the no-data view is shown.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SjFragment extends LoadFragment implements XRefreshView.XRefreshViewListener {
	/**
	 * Loading spinner animation, created lazily by AnalysisCallback on the first request and
	 * reused by every later one.
	 */
	Animation animation;

	/**
	 * Text sizes, margin and row heights are in pixels, read from dimension resources in
	 * createView, so the cell helpers must not run before it.
	 */
	float smallTextSize;
	private float textSize;
	private int smallMargin;
	private int headerRowHeight;
	private int teamRowHeight;
	int rowHeight;
	/**
	 * Set on the first onShow so that only one load happens automatically; later loads come from
	 * pull-to-refresh.
	 */
	private boolean dataLoaded;
	@Bind(R.id.zs_match_history_table)
	TableLayout historyTable;
	@Bind(R.id.zs_match_recent_table)
	TableLayout recentTable;
	@Bind(R.id.zs_match_integral_table)
	TableLayout integralTable;
	@Bind(R.id.zs_match_panlu_table)
	TableLayout panluTable;
	@Bind(R.id.zs_match_future_table)
	TableLayout futureTable;
	@Bind(R.id.zs_match_history_title)
	View historyTitle;
	@Bind(R.id.zs_match_recent_title)
	View recentTitle;
	@Bind(R.id.zs_match_integral_title)
	View integralTitle;
	@Bind(R.id.zs_match_panlu_title)
	View panluTitle;
	@Bind(R.id.zs_match_future_title)
	View futureTitle;
	@Bind(R.id.zs_match_recommend_title)
	View recommendTitle;
	@Bind(R.id.zs_match_recommend_layout)
	LinearLayout recommendLayout;
	@Bind(R.id.xrefreshview)
	XRefreshView refreshView;
	@Bind(R.id.zs_content)
	View contentLayout;
	@Bind(R.id.zs_nodata)
	View noDataView;
	@Bind(R.id.loding)
	View loadingView;
	@Bind(R.id.load_iv)
	View loadImage;

	@Bind(R.id.zs_match_integral_btn)
	View integralButton;
	@Bind(R.id.zs_match_history_btn)
	View historyButton;
	@Bind(R.id.zs_match_recent_btn)
	View recentButton;
	@Bind(R.id.zs_match_panlu_btn)
	View panluButton;
	@Bind(R.id.zs_match_future_btn)
	View futureButton;
	@Bind(R.id.zs_match_recommend_btn)
	View recommendButton;

	/**
	 * These strings go straight into HTML font tags: red marks a "1" (win) code or the featured
	 * team, blue a neutral code, green a "-1" (loss) code.
	 */
	String redColor = "#eb0000";
	String blueColor = "#1490d8";
	String greenColor = "#01af63";
	/**
	 * Reset at the start of each successful reply and set by any section that adds rows; if it is
	 * still false at the end, the no-data view is shown.
	 */
	boolean hasRows = false;
	private String pageName = "指数-数据";
	JcExtraBean matchBean;

	/**
	 * Rotations of the section buttons when a table collapses (0 to -90 degrees) and expands (-90
	 * back to 0), pivoting on the view centre; fillAfter keeps the end angle in place after the
	 * 180 ms run.
	 */
	public SjFragment() {
		RotateAnimation rotation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotation.setDuration(180);
		rotation.setFillAfter(true);
		hideAnimation = rotation;
		rotation = new RotateAnimation(-90, 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotation.setDuration(180);
		rotation.setFillAfter(true);
		showAnimation = rotation;
	}

	/**
	 * createView reads the bean back from these arguments, so the fragment must be built with this
	 * constructor or given the same "JC_EXTRA_BEAN" argument some other way.
	 */
	public SjFragment(JcExtraBean matchBean) {
		this();
		Bundle args = new Bundle();
		args.putSerializable("JC_EXTRA_BEAN", matchBean);
		setArguments(args);
	}

	// 近期战绩表,返回列数
	static int addRecentTable(SjFragment fragment, JSONArray matches,
			boolean isHomeTeam) throws JSONException {
		// Six columns: the team row, the header, every divider and the summary row all span
		// titles.length. The table returns this count so the callback can size the divider it adds
		// between the two teams' tables.
		String[] titles = { "日期", "赛事", "主队", "比分", "客队", "盘路" };
		// The heading team name comes from the first element of the first match; an empty array
		// makes this throw, and AnalysisCallback's catch then shows the no-data view.
		String teamName = matches.getJSONArray(0).getString(0);
		fragment.addTeamRow(teamName, isHomeTeam, titles.length,
				fragment.recentTable);
		fragment.addHeaderRow(titles, fragment.recentTable,
				AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
				R.color.zs_sj_header_bg);
		// Counts of wins, draws and losses in slots 0, 1 and 2, filled from the result code in
		// element 15.
		int[] results = new int[3];
		// Fixed from the first match only, as whichever of its two side names shares more
		// characters with the heading name; every later row highlights the side that contains or
		// is contained by it.
		String matchedName = null;
		for (int index = 0; index < matches.length(); index++) {
			JSONArray match = matches.getJSONArray(index);
			String homeName = match.getString(6);
			String guestName = match.getString(8);
			if (matchedName == null) {
				matchedName = pickBetterName(teamName, homeName, guestName);
			}
			fragment.hasRows = true;
			TableRow row = new TableRow(fragment.activity);
			// Element 1 gives a two-digit year before one separator; for a value like "21-05-03"
			// the top line reads "2021" and the bottom "05-03".
			fragment.addDoubleTextCell("20" + match.getString(1).substring(0, 2),
					match.getString(1).substring(3), true, true, -1, -1, row);
			fragment.addTextCell(match.getString(3), row);
			// The featured team is coloured by element 14: red for "1", green for "-1", blue
			// otherwise. The other side stays plain text.
			if (containsEitherWay(matchedName, homeName)) {
				String fontColor = fragment.blueColor;
				if ("1".equals(match.getString(14))) {
					fontColor = fragment.redColor;
				} else if ("-1".equals(match.getString(14))) {
					fontColor = fragment.greenColor;
				}
				fragment.addSpannedCell(Html.fromHtml("<font color='" + fontColor
						+ "'>" + homeName + "</font>"), 0, row);
			} else {
				fragment.addTextCell(homeName, row);
			}
			fragment.addDoubleTextCell(
					match.getString(9) + "-" + match.getString(10),
					"(" + match.getString(11) + "-" + match.getString(12) + ")",
					true, false, -1,
					AppUtils.getColor(fragment.activity, R.color.zs_sj_half_tv),
					row);
			if (containsEitherWay(matchedName, guestName)) {
				String fontColor = fragment.blueColor;
				if ("1".equals(match.getString(14))) {
					fontColor = fragment.redColor;
				} else if ("-1".equals(match.getString(14))) {
					fontColor = fragment.greenColor;
				}
				fragment.addSpannedCell(Html.fromHtml("<font color='" + fontColor
						+ "'>" + guestName + "</font>"), 0, row);
			} else {
				fragment.addTextCell(guestName, row);
			}
			// With no "1" or "-1" in element 15, the row counts as a draw and keeps the draw
			// colour and label.
			String result = "走";
			int resultColor = AppUtils.getColor(fragment.activity, R.color.zs_sj_draw);
			if ("1".equals(match.getString(15))) {
				results[0]++;
				result = "赢";
				resultColor = AppUtils.getColor(fragment.activity, R.color.zs_sj_win);
			} else if ("-1".equals(match.getString(15))) {
				results[2]++;
				result = "輸";
				resultColor = AppUtils.getColor(fragment.activity, R.color.zs_sj_loss);
			} else {
				results[1]++;
			}
			// Handicap text from element 13 with every backslash removed, shown above the result
			// in the result colour.
			fragment.addDoubleTextCell(match.getString(13).replaceAll("\\\\", ""),
					result, false, false, resultColor, resultColor, row);
			fragment.recentTable.addView(row);
			fragment.addDividerRow(fragment.recentTable, titles.length);
		}
		TableRow row = new TableRow(fragment.activity);
		TextView summary = fragment.newCell(false);
		// For example, 3 wins out of 10 matches gives 30.0, printed as "30.00%". The length is
		// never zero here, because reading element 0 above would already have thrown.
		float winRate = results[0] * 100f / matches.length();
		summary.setText(Html.fromHtml(String.format(
				"共%d场，<font color='%s'>%d胜</font> <font color='%s'>%d平</font> <font color='%s'>%d负</font> 胜率<font color='%s'>%.2f%%</font>",
				matches.length(), fragment.redColor, results[0],
				fragment.blueColor, results[1], fragment.greenColor,
				results[2], fragment.redColor, winRate)));
		// A single cell spans all six columns, so the summary line runs the full width of the
		// table.
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, fragment.rowHeight);
		lp.span = titles.length;
		row.addView(summary, lp);
		fragment.recentTable.addView(row);
		return titles.length;
	}

	/**
	 * The caller then changes gravity and the line limit itself, as the viewpoint list in
	 * AnalysisCallback does.
	 */
	static TextView createTextView(SjFragment fragment, boolean bold, float size) {
		return fragment.newTextView(false);
	}

	/**
	 * Counts every pair of equal characters between origin and each candidate and returns the
	 * candidate with more pairs; a tie returns name2. For example, origin "AB", name1 "AX" and
	 * name2 "AB" give 1 against 2, so "AB" wins.
	 */
	private static String pickBetterName(String origin, String name1,
			String name2) {
		String[] originChars = origin.split("");
		String[] chars1 = name1.split("");
		String[] chars2 = name2.split("");
		int count1 = 0, count2 = 0;
		for (String oc : originChars) {
			for (String char1 : chars1) {
				if (oc.equals(char1))
					++count1;
			}
		}
		for (String oc : originChars) {
			for (String char2 : chars2) {
				if (oc.equals(char2))
					++count2;
			}
		}
		return count1 > count2 ? name1 : name2;
	}

	/**
	 * A colspan of 0 or less keeps the default single column; addPanluTable passes 4 so that two
	 * such cells plus one text cell fill its nine columns.
	 */
	private void addSpannedCell(Spanned span, int colspan, TableRow row) {
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		if (colspan > 0) {
			lp.span = colspan;
		}
		TextView txt = newCell(false);
		txt.setText(span);
		row.addView(txt, lp);
	}

	/**
	 * Each click flips the table between VISIBLE and GONE. The title view's running animation is
	 * cleared first so the new rotation starts from a clean state.
	 */
	private void toggleGroup(View titleView, ViewGroup targetView) {
		if (targetView.getVisibility() == View.VISIBLE) {
			targetView.setVisibility(View.GONE);
			titleView.clearAnimation();
			titleView.startAnimation(hideAnimation);
		} else {
			targetView.setVisibility(View.VISIBLE);
			titleView.clearAnimation();
			titleView.startAnimation(showAnimation);
		}
	}

	// 1dp高的分隔线行
	private void addDividerRow(TableLayout tbl, int colspan) {
		// The divider is a single View spanning colspan columns, so it draws one unbroken line
		// under the row above.
		TableRow row = new TableRow(activity);
		int height = (int) AppUtils.getDimension(activity, R.dimen.dip_1);
		View divider = new View(activity);
		divider.setBackgroundResource(R.color.zs_sj_line);
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);
		lp.span = colspan;
		row.addView(divider, lp);
		tbl.addView(row);
	}

	/**
	 * Static entry point that lets AnalysisCallback add the divider between the home and away
	 * recent-form tables.
	 */
	static void addDividerRow(SjFragment fragment, TableLayout tbl, int colspan) {
		fragment.addDividerRow(tbl, colspan);
	}

	// 历史交锋表
	static void addHistoryTable(SjFragment fragment, JSONArray matches)
			throws JSONException {
		// Unlike the recent table, there is no team row here; the featured side is found by
		// matching names against the match's home team.
		String[] titles = { "日期", "赛事", "主队", "比分", "客队", "盘路" };
		fragment.addHeaderRow(titles, fragment.historyTable,
				AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
				R.color.zs_sj_header_bg);
		int[] results = new int[3];
		String matchedName = null;
		for (int index = 0; index < matches.length(); index++) {
			JSONArray match = matches.getJSONArray(index);
			String homeName = match.getString(5);
			String guestName = match.getString(7);
			// Worked out once from the first match, with the home team from matchBean as the name
			// to compare against.
			if (matchedName == null) {
				matchedName = pickBetterName(fragment.matchBean.getHomeTeam(),
						homeName, guestName);
			}
			fragment.hasRows = true;
			TableRow row = new TableRow(fragment.activity);
			// Element 0 holds a four-digit year, one separator and the rest; "2021-05-03" shows as
			// "2021" above "05-03".
			fragment.addDoubleTextCell(match.getString(0).substring(0, 4),
					match.getString(0).substring(5), true, true, -1, -1, row);
			fragment.addTextCell(match.getString(2), row);
			// The field layout is shifted one place down from the recent table: names sit at
			// elements 5 and 7, the score at 8 to 11, the colour code at 13, the result at 14 and
			// the handicap at 12.
			if (containsEitherWay(homeName, matchedName)) {
				String fontColor = fragment.blueColor;
				if ("1".equals(match.getString(13))) {
					fontColor = fragment.redColor;
				} else if ("-1".equals(match.getString(13))) {
					fontColor = fragment.greenColor;
				}
				fragment.addSpannedCell(Html.fromHtml("<font color='" + fontColor
						+ "'>" + homeName + "</font>"), 0, row);
			} else {
				fragment.addTextCell(homeName, row);
			}
			fragment.addDoubleTextCell(
					match.getString(8) + "-" + match.getString(9),
					"(" + match.getString(10) + "-" + match.getString(11) + ")",
					true, false, -1,
					AppUtils.getColor(fragment.activity, R.color.zs_sj_half_tv),
					row);
			if (containsEitherWay(guestName, matchedName)) {
				String fontColor = fragment.blueColor;
				if ("1".equals(match.getString(13))) {
					fontColor = fragment.redColor;
				} else if ("-1".equals(match.getString(13))) {
					fontColor = fragment.greenColor;
				}
				fragment.addSpannedCell(Html.fromHtml("<font color='" + fontColor
						+ "'>" + guestName + "</font>"), 0, row);
			} else {
				fragment.addTextCell(guestName, row);
			}
			String result = "走";
			int resultColor = AppUtils.getColor(fragment.activity, R.color.zs_sj_draw);
			if ("1".equals(match.getString(14))) {
				results[0]++;
				result = "赢";
				resultColor = AppUtils.getColor(fragment.activity, R.color.zs_sj_win);
			} else if ("-1".equals(match.getString(14))) {
				results[2]++;
				result = "輸";
				resultColor = AppUtils.getColor(fragment.activity, R.color.zs_sj_loss);
			} else {
				results[1]++;
			}
			// Unlike the recent table, the handicap text is shown as it is, with no backslashes
			// removed.
			fragment.addDoubleTextCell(match.getString(12), result, false,
					false, resultColor, resultColor, row);
			fragment.historyTable.addView(row);
			fragment.addDividerRow(fragment.historyTable, titles.length);
		}
		TableRow row = new TableRow(fragment.activity);
		TextView summary = fragment.newCell(false);
		// This always runs after at least one row, because the callback only calls this method
		// when content is not empty.
		float winRate = results[0] * 100f / matches.length();
		summary.setText(Html.fromHtml(String.format(
				"共%d场，<font color='%s'>%d胜</font> <font color='%s'>%d平</font> <font color='%s'>%d负</font> 胜率<font color='%s'>%.2f%%</font>",
				matches.length(), fragment.redColor, results[0],
				fragment.blueColor, results[1], fragment.greenColor,
				results[2], fragment.redColor, winRate)));
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, fragment.rowHeight);
		lp.span = titles.length;
		row.addView(summary, lp);
		fragment.historyTable.addView(row);
	}

	/**
	 * Every plain cell has the fixed row height plus a small margin above and below, so cells in a
	 * row line up with the two-line cells.
	 */
	private void addTextCell(String txt, TableRow row) {
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight);
		lp.setMargins(0, smallMargin, 0, smallMargin);
		TextView view = newCell(false);
		view.setText(txt);
		row.addView(view, lp);
	}

	/**
	 * 上下两行文本的cell
	 * 
	 * @param topBold
	 *            顶部文字是否加粗
	 * @param bottomBold
	 *            底部文字是否加粗
	 * @param topColor
	 *            顶部文字颜色,-1为默认颜色
	 * @param bottomColor
	 *            底部文字颜色,-1为默认颜色
	 */
	final void addDoubleTextCell(String topTxt, String bottomTxt,
			boolean topBold, boolean bottomBold, int topColor, int bottomColor,
			TableRow row) {
		// The top line uses the normal text size and the bottom line the smaller size. Because
		// opaque white is the int -1, passing that colour leaves the default colour in place.
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight);
		LinearLayout psLayout = new LinearLayout(activity);
		psLayout.setGravity(Gravity.CENTER_VERTICAL);
		psLayout.setOrientation(LinearLayout.VERTICAL);

		TextView topTxtView = newCell(topBold);
		if (topColor != -1)
			topTxtView.setTextColor(topColor);
		topTxtView.setText(topTxt);
		psLayout.addView(topTxtView);

		TextView txtBottom = newTextView(bottomBold);
		txtBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
		if (bottomColor != -1)
			txtBottom.setTextColor(bottomColor);
		txtBottom.setText(bottomTxt);
		psLayout.addView(txtBottom);
		row.addView(psLayout, lp);
	}

	/**
	 * 队名行,附带球队logo
	 */
	private void addTeamRow(String teamName, boolean isHomeTeam, int colspan,
			TableLayout tbl) {
		// The home logo URL and drawable are used by default; a false isHomeTeam switches both to
		// the guest ones.
		String teamLogoUrl = matchBean.getHomeTeamPic();
		int id = R.drawable.ic_hometeam_biglogo;
		if (!isHomeTeam) {
			teamLogoUrl = matchBean.getGuestTeamPic();
			id = R.drawable.ic_awayteam_biglogo;
		}

		View logoView = activity.getLayoutInflater().inflate(
				R.layout.comp_zs_sj_team_layout, null);
		ImageView logoImg = (ImageView) logoView
				.findViewById(R.id.zs_sj_team_logo);
		// The image request is made first, and then the bundled team drawable is set on the same
		// view.
		ImageLoader.getInstance().displayImage(teamLogoUrl, logoImg);
		logoImg.setImageResource(id);
		TextView txTeamName = (TextView) logoView
				.findViewById(R.id.zs_sj_team_name);
		txTeamName.setText(teamName);
		TableRow row = new TableRow(activity);
		TableRow.LayoutParams rowLp = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, teamRowHeight);
		rowLp.span = colspan;
		row.addView(logoView, rowLp);
		tbl.addView(row);
	}

	/**
	 * 表头行
	 */
	private void addHeaderRow(String[] titles, TableLayout tbl,
			int auxWordColor, int bgColor) {
		// One header cell per title at the header height; the row has a header background and the
		// cells use the given text colour.
		TableRow row1 = new TableRow(activity);
		row1.setBackgroundResource(R.color.zs_sj_header_bg);
		for (String title : titles) {
			TableRow.LayoutParams lp = new TableRow.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, headerRowHeight);
			TextView txTitle = newCell(false);
			txTitle.setTextColor(auxWordColor);
			txTitle.setText(title);
			row1.addView(txTitle, lp);
		}
		tbl.addView(row1);
	}

	/**
	 * 双向包含检查
	 */
	private static boolean containsEitherWay(String token1, String token2) {
		// Tests whether the shorter string appears inside the longer one, so "Ajax" and "Ajax FC"
		// match in either order. Strings of equal length match only when they are identical.
		boolean rtn = false;
		if (token1.length() > token2.length()) {
			rtn = token1.indexOf(token2) != -1;
		} else {
			rtn = token2.indexOf(token1) != -1;
		}
		return rtn;
	}

	final TextView newCell(boolean bold) {
		return newTextView(bold);
	}

	// 积分表
	static void addIntegralTable(SjFragment fragment, JSONArray rows)
			throws JSONException {
		// The eleven columns are filled from elements 1 to 8, a computed goal difference, an
		// optional rank and a computed win rate.
		String[] titles = { "全场", "赛", "胜", "平", "负", "得", "失", "净", "得分",
				"排名", "胜率" };
		// The first row's name opens the home block. Any later row whose name does not contain the
		// current name opens a new block with the guest logo and a repeated header.
		String teamName = rows.getJSONArray(0).getString(0);
		fragment.addTeamRow(teamName, true, titles.length, fragment.integralTable);
		fragment.addHeaderRow(titles, fragment.integralTable,
				AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
				R.color.zs_sj_header_bg);
		for (int index = 0; index < rows.length(); index++) {
			JSONArray item = rows.getJSONArray(index);
			if (item.getString(0).indexOf(teamName) == -1) {
				teamName = item.getString(0);
				fragment.addTeamRow(teamName, false, titles.length,
						fragment.integralTable);
				fragment.addHeaderRow(titles, fragment.integralTable,
						AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
						R.color.zs_sj_header_bg);
			}
			TableRow row = new TableRow(fragment.activity);
			// Alternate shading follows the overall row index, so it does not restart within each
			// team's block.
			if (index % 2 == 1) {
				row.setBackgroundResource(R.color.zs_sj_odds_bg);
			}
			fragment.addTextCell(item.getString(1), row);
			fragment.addTextCell(item.getString(2), row);
			fragment.addTextCell(item.getString(3), row);
			fragment.addTextCell(item.getString(4), row);
			fragment.addTextCell(item.getString(5), row);
			fragment.addTextCell(item.getString(6), row);
			fragment.addTextCell(item.getString(7), row);
			// The goal difference is goals for minus goals against, e.g. 20 - 12 = 8. A value that
			// is not a number throws NumberFormatException, which AnalysisCallback catches and
			// then shows the no-data view.
			int goalDiff = Integer.parseInt(item.getString(6))
					- Integer.parseInt(item.getString(7));
			fragment.addTextCell(String.valueOf(goalDiff), row);
			fragment.addTextCell(item.getString(8), row);
			// The rank exists only when the row has exactly ten elements; otherwise an empty cell
			// keeps the columns aligned.
			if (item.length() == 10) {
				fragment.addTextCell(item.getString(9), row);
			} else {
				fragment.addTextCell("", row);
			}
			// Wins (element 3) over games played (element 2) with one decimal place, e.g. 5 of 8
			// gives "62.5%". Float division means zero games gives NaN rather than an exception.
			fragment.addTextCell(String.format("%.1f%%",
					Integer.parseInt(item.getString(3)) * 100f
							/ Integer.parseInt(item.getString(2))), row);
			fragment.integralTable.addView(row);
		}
	}

	/**
	 * All cells are single-line and centred, with text sized in pixels from createView; bold is
	 * drawn as fake bold on the paint.
	 */
	final TextView newTextView(boolean bold) {
		TextView txt = new TextView(activity);
		txt.setMaxLines(1);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		txt.setTextColor(AppUtils.getColor(activity, R.color.bf_gq_item_normal));
		txt.setGravity(Gravity.CENTER);
		if (bold)
			txt.getPaint().setFakeBoldText(true);
		return txt;
	}

	// 盘路表
	static void addPanluTable(SjFragment fragment, JSONArray rows)
			throws JSONException {
		String[] titles = { "全场", "赢盘", "走水", "输盘", "赢盘率", "大球", "大球率",
				"小球", "小球率" };
		// Team blocks split the rows the same way as in the standings table: a change of name in
		// element 0 starts a new team row and header.
		String teamName = rows.getJSONArray(0).getString(0);
		fragment.addTeamRow(teamName, true, titles.length, fragment.panluTable);
		fragment.addHeaderRow(titles, fragment.panluTable,
				AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
				R.color.zs_sj_header_bg);
		for (int index = 0; index < rows.length(); index++) {
			JSONArray item = rows.getJSONArray(index);
			if (item.getString(0).indexOf(teamName) == -1) {
				teamName = item.getString(0);
				fragment.addTeamRow(teamName, false, titles.length,
						fragment.panluTable);
				fragment.addHeaderRow(titles, fragment.panluTable,
						AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
						R.color.zs_sj_header_bg);
			}
			TableRow row = new TableRow(fragment.activity);
			// When element 5 is "查看", element 3 holds a sequence of win/draw/loss marks and
			// element 6 holds big/small marks. Each mark is wrapped in its colour, and the two
			// spanned cells of 4 plus the first cell fill the nine columns.
			if ("查看".equals(item.getString(5))) {
				fragment.addTextCell(item.getString(1), row);
				String panlu = item.getString(3)
						.replaceAll("贏", "<font color='" + fragment.redColor + "'>贏</font>")
						.replaceAll("走", "<font color='" + fragment.blueColor + "'>走</font>")
						.replaceAll("輸", "<font color='" + fragment.greenColor + "'>輸</font>");
				String bigSmall = item.getString(6)
						.replaceAll("大", "<font color='" + fragment.redColor + "'>大</font>")
						.replaceAll("小", "<font color='" + fragment.greenColor + "'>小</font>");
				fragment.addSpannedCell(Html.fromHtml(panlu), 4, row);
				fragment.addSpannedCell(Html.fromHtml(bigSmall), 4, row);
			} else {
				// A full statistics row uses elements 1 and 3 to 10, with element 2 left out, one
				// per column.
				fragment.addTextCell(item.getString(1), row);
				fragment.addTextCell(item.getString(3), row);
				fragment.addTextCell(item.getString(4), row);
				fragment.addTextCell(item.getString(5), row);
				fragment.addTextCell(item.getString(6), row);
				fragment.addTextCell(item.getString(7), row);
				fragment.addTextCell(item.getString(8), row);
				fragment.addTextCell(item.getString(9), row);
				fragment.addTextCell(item.getString(10), row);
			}
			fragment.panluTable.addView(row);
			fragment.addDividerRow(fragment.panluTable, titles.length);
		}
	}

	// 未来赛事表
	static void addFutureTable(SjFragment fragment, JSONArray rows)
			throws JSONException {
		String[] titles = { "日期", "赛事", "主队", "客队", "间隔" };
		// Element 0 is the featured team, element 4 the opponent, and element 3 says whether the
		// featured team plays at home.
		String teamName = rows.getJSONArray(0).getString(0);
		fragment.addTeamRow(teamName, true, titles.length, fragment.futureTable);
		fragment.addHeaderRow(titles, fragment.futureTable,
				AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
				R.color.zs_sj_header_bg);
		for (int index = 0; index < rows.length(); index++) {
			JSONArray item = rows.getJSONArray(index);
			if (item.getString(0).indexOf(teamName) == -1) {
				teamName = item.getString(0);
				fragment.addTeamRow(teamName, false, titles.length,
						fragment.futureTable);
				fragment.addHeaderRow(titles, fragment.futureTable,
						AppUtils.getColor(fragment.activity, R.color.zs_sj_header_tv),
						R.color.zs_sj_header_bg);
			}
			TableRow row = new TableRow(fragment.activity);
			fragment.addTextCell(item.getString(2), row);
			fragment.addTextCell(item.getString(1), row);
			// Element 3 equal to "主" puts the red featured team in the home column; any other
			// value puts it in the away column, with the opponent taking the remaining slot.
			if ("主".equals(item.getString(3))) {
				fragment.addSpannedCell(Html.fromHtml("<font color='"
						+ fragment.redColor + "'>" + item.getString(0)
						+ "</font>"), 0, row);
				fragment.addTextCell(item.getString(4), row);
			} else {
				fragment.addTextCell(item.getString(4), row);
				fragment.addSpannedCell(Html.fromHtml("<font color='"
						+ fragment.redColor + "'>" + item.getString(0)
						+ "</font>"), 0, row);
			}
			// Every "]" is removed from the interval text before it is shown.
			fragment.addTextCell(item.getString(5).replaceAll("\\]", ""), row);
			fragment.futureTable.addView(row);
			fragment.addDividerRow(fragment.futureTable, titles.length);
		}
	}

	// 重新加载前清除已有的表格内容
	final void clearTables() {
		// Without this, each refresh would append a second copy of every table under the old one.
		historyTable.removeAllViews();
		recentTable.removeAllViews();
		integralTable.removeAllViews();
		panluTable.removeAllViews();
		futureTable.removeAllViews();
		recommendLayout.removeAllViews();
	}

	/**
	 * Posts the match id to the analysis endpoint under AppConfig.baseUrl; all parsing and view
	 * updates happen in AnalysisCallback.
	 */
	private void loadAnalysis() {
		RequestParams params = AppUtils.createParams();
		params.put("key", "no");
		params.put("gameId", matchBean.getMatchId());
		AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/analysis", params,
				new AnalysisCallback(this));
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		// The views must be bound before the fields below are used, and matchBean must be read
		// before any load, since loadAnalysis and the table builders depend on it.
		View view = inflater.inflate(R.layout.fragment_zs_sj_layout, null);
		ButterKnife.bind(this, view);
		matchBean = (JcExtraBean) getArguments().getSerializable("JC_EXTRA_BEAN");

		// Dimension values are kept as pixels; newTextView and addDoubleTextCell apply them with
		// COMPLEX_UNIT_PX so they are not scaled again.
		smallTextSize = AppUtils.getDimension(activity, R.dimen.sp_11);
		textSize = AppUtils.getDimension(activity, R.dimen.sp_12);
		smallMargin = (int) AppUtils.getDimension(activity, R.dimen.dip_5);
		headerRowHeight = (int) AppUtils.getDimension(activity, R.dimen.dip_28);
		teamRowHeight = (int) AppUtils.getDimension(activity, R.dimen.dip_36);
		rowHeight = (int) AppUtils.getDimension(activity, R.dimen.dip_40);
		// Pulling down calls onRefresh, which reloads; the callback's onFinish ends the refresh
		// indicator.
		refreshView.setPullRefreshEnable(true);
		refreshView.setXRefreshViewListener(this);
		return view;
	}

	@OnClick(R.id.zs_match_integral_btn)
	public final void onIntegralButtonClick() {
		toggleGroup(integralButton, integralTable);
	}

	@Override
	public final void setContentVisibility(int vis) {
	}

	@OnClick(R.id.zs_match_history_btn)
	public final void onHistoryButtonClick() {
		toggleGroup(historyButton, historyTable);
	}

	@OnClick(R.id.zs_match_recent_btn)
	public final void onRecentButtonClick() {
		toggleGroup(recentButton, recentTable);
	}

	@OnClick(R.id.zs_match_panlu_btn)
	public final void onPanluButtonClick() {
		toggleGroup(panluButton, panluTable);
	}

	@Override
	public final void onRefresh() {
		loadAnalysis();
	}

	@Override
	public final void onLoadMore() {

	}

	@Override
	public final void onShow() {
		// rootView is null until the view exists; page tracking starts here and ends in onHide.
		if (null != rootView) {
			MobclickAgent.onPageStart(pageName);
			if (!dataLoaded) {
				dataLoaded = true;
				loadAnalysis();
			}
		}
	}

	@Override
	public final void onHide() {
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public final boolean hasData() {
		return false;
	}

	@OnClick(R.id.zs_match_future_btn)
	public final void onFutureButtonClick() {
		toggleGroup(futureButton, futureTable);
	}

	@OnClick(R.id.zs_match_recommend_btn)
	public final void onRecommendButtonClick() {
		toggleGroup(recommendButton, recommendLayout);
	}

	private Animation hideAnimation;
	private Animation showAnimation;

	/**
	 * Handles one analysis request: it shows the spinner at the start, rebuilds every section on
	 * success, and shows either the content or the no-data view.
	 */
	static class AnalysisCallback
		extends HttpCallback
	{
		private SjFragment fragment;

		AnalysisCallback(SjFragment sjFragment)
		{
			this.fragment = sjFragment;
		}

		@Override
		public final void onStart()
		{
			fragment.loadingView.setVisibility(View.VISIBLE);
			// The animation is created once and stored on the fragment, so repeated refreshes
			// reuse it.
			if (fragment.animation == null) {
				fragment.animation = AppUtils.createLoadingAnimation();
			}
			fragment.loadImage.startAnimation(fragment.animation);
			fragment.contentLayout.setVisibility(View.GONE);
		}

		@Override
		public final void onFailure(Throwable error)
		{
			// A network failure only logs and shows a toast; the content stays hidden from
			// onStart, and the no-data view is not changed.
			AppUtils.logError("", error);
			AppUtils.showToast(fragment.activity, R.string.net_error);
		}

		@Override
		public final void onFinish()
		{
			// Undoes what onStart shows and also ends any pull-to-refresh in progress.
			fragment.loadImage.clearAnimation();
			fragment.loadingView.setVisibility(View.GONE);
			fragment.refreshView.stopRefresh();
		}

		@Override
		public final void onSuccess(String response)
		{
			try
			{
				JSONObject json = new JSONObject(response);
				if (json.getInt("status") == 1 && !json.isNull("data"))
				{
					// Both resets must happen before parsing, so the result of an earlier reply
					// cannot leak into this one.
					fragment.hasRows = false;
					// Every table and the viewpoint list are emptied before any section is
					// rebuilt.
					fragment.clearTables();
					JSONArray dataArray = json.getJSONArray("data");
					for (int i = 0; i < dataArray.length(); i++)
					{
						JSONObject item = dataArray.getJSONObject(i);
						if ("match_fight".equals(item.getString("name")))
						{
							JSONArray content = item.getJSONArray("content");
							if ((content != null) && (content.length() > 0))
							{
								fragment.historyTitle.setVisibility(View.VISIBLE);
								fragment.historyTable.setVisibility(View.VISIBLE);
								SjFragment.addHistoryTable(fragment, content);
							}
						}
						else if ("recent_fight".equals(item.get("name")))
						{
							JSONArray content = item.getJSONArray("content");
							if ((content != null) && (content.length() > 0))
							{
								fragment.recentTitle.setVisibility(View.VISIBLE);
								fragment.recentTable.setVisibility(View.VISIBLE);
								JSONObject first = content.getJSONObject(0);
								// The first object is the home team's form. Its column count sizes
								// the divider that separates it from the optional second object,
								// which is the guest's form.
								int columns = SjFragment.addRecentTable(fragment, first.getJSONArray("content"), true);
								SjFragment.addDividerRow(fragment, fragment.recentTable, columns);
								if (content.length() > 1)
								{
									JSONObject second = content.getJSONObject(1);
									SjFragment.addRecentTable(fragment, second.getJSONArray("content"), false);
								}
							}
						}
						else if ("match_integral".equals(item.get("name")))
						{
							JSONArray content = item.getJSONArray("content");
							if ((content != null) && (content.length() > 0))
							{
								// hasRows is set here as well as inside the builders, so these
								// sections count as data even before any row is added.
								fragment.hasRows = true;
								fragment.integralTitle.setVisibility(View.VISIBLE);
								fragment.integralTable.setVisibility(View.VISIBLE);
								SjFragment.addIntegralTable(fragment, content);
							}
						}
						else if ("match_panlu".equals(item.get("name")))
						{
							JSONArray content = item.getJSONArray("content");
							if ((content != null) && (content.length() > 0))
							{
								fragment.hasRows = true;
								fragment.panluTitle.setVisibility(View.VISIBLE);
								fragment.panluTable.setVisibility(View.VISIBLE);
								SjFragment.addPanluTable(fragment, content);
							}
						}
						else if ("match_three".equals(item.get("name")))
						{
							JSONArray content = item.getJSONArray("content");
							if ((content != null) && (content.length() > 0))
							{
								fragment.hasRows = true;
								fragment.futureTitle.setVisibility(View.VISIBLE);
								fragment.futureTable.setVisibility(View.VISIBLE);
								SjFragment.addFutureTable(fragment, content);
							}
						}
						else if ("match_Recommend".equals(item.get("name")) && item.has("content"))
						{
							// Viewpoints do not set hasRows, so a reply with only this section
							// still ends on the no-data view.
							JSONObject recommend = item.getJSONObject("content");
							if (recommend.has("viewpoint"))
							{
								JSONArray viewpoints = recommend.getJSONArray("viewpoint");
								if (viewpoints.length() > 0)
								{
									fragment.recommendTitle.setVisibility(View.VISIBLE);
									fragment.recommendLayout.setVisibility(View.VISIBLE);
								}
								for (int k = 0; k < viewpoints.length(); k++)
								{
									LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									// Each viewpoint becomes a full-width text block on a white
									// background. It is left-aligned and has no line limit,
									// overriding the single-line default of newTextView.
									TextView textView = SjFragment.createTextView(fragment, false, fragment.smallTextSize);
									textView.setBackgroundResource(R.color.main_white);
									textView.setText(viewpoints.getString(k));
									textView.setGravity(Gravity.LEFT);
									textView.setMaxLines(Integer.MAX_VALUE);
									fragment.recommendLayout.addView(textView, param);
								}
							}
						}
					}
					// Content is shown only when at least one section added data; the early return
					// skips the no-data view below.
					if (fragment.hasRows)
					{
						fragment.contentLayout.setVisibility(View.VISIBLE);
						fragment.noDataView.setVisibility(View.GONE);
						return;
					}
				}
			}
			catch (Exception e)
			{
				AppUtils.logError("", e);
			}
			// Reached when the status is not 1, the data is missing, no section added rows, or
			// parsing threw. Content stays hidden from onStart, so any partly built tables are not
			// shown.
			fragment.noDataView.setVisibility(View.VISIBLE);
		}
	}

}
