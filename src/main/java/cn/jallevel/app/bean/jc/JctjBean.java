/*
 * Another user's gamble on the current match, read from JSON by setJson together with that user's
 * profile, win rates and recent results for one list row. Every field except traded is set only by
 * setJson; traded also has a setter.
 */
package cn.jallevel.app.bean.jc;

import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * 竞猜推荐：其他用户对本场比赛的竞猜
 */
public class JctjBean {
	//竞猜记录ID（查看时作为gamble_id提交）
	private String matchId;
	private String userId;
	private String nickName;
	private String userPic;
	//是否重点
	private boolean isImport;
	//玩法：1让球，-1大小
	private String playType;
	//选边：1主队或大球，-1客队或小球
	private String choseSide;
	//结算结果，0为未结算
	private double result;
	private boolean traded;
	//排名，999999为未上榜
	private int rank;
	private String weekPercnet;
	private String monthPercent;
	private String seasonPercent;
	//近期结算结果
	private String[] matchResults;

	public String getMatchId() {
		return matchId;
	}
	public String getUserId() {
		return userId;
	}
	public String getNickName() {
		return nickName;
	}
	public String getUserPic() {
		return userPic;
	}
	public boolean isImport() {
		return isImport;
	}
	public double getResult() {
		return result;
	}
	public boolean isTraded() {
		return traded;
	}
	public void setTraded(boolean traded) {
		this.traded = traded;
	}
	public int getRank() {
		return rank;
	}
	public String getWeekPercnet() {
		return weekPercnet;
	}
	public String getMonthPercent() {
		return monthPercent;
	}
	public String getSeasonPercent() {
		return seasonPercent;
	}
	public String[] getMatchResults() {
		return matchResults;
	}
	/** 主胜、客胜、大球或小球 */
	public String getChoseSideText() {
		// Follows the same rule as Gamble's text getter but with fixed labels. Only "1" counts as
		// handicap play or as the home or over side; every other value falls to 客胜 or 小球.
		if ("1".equals(playType)) {
			return "1".equals(choseSide) ? "主胜" : "客胜";
		}
		return "1".equals(choseSide) ? "大球" : "小球";
	}

	public void setJson(JSONObject json) {
		// The gamble_id key is stored in matchId.
		matchId = AppUtils.getString(json, "gamble_id");
		userId = AppUtils.getString(json, "user_id");
		nickName = AppUtils.getString(json, "nick_name");
		userPic = AppUtils.getString(json, "face");
		isImport = "1".equals(AppUtils.getString(json, "is_impt"));
		playType = AppUtils.getString(json, "play_type");
		choseSide = AppUtils.getString(json, "chose_side");
		// A missing or non-numeric result reads as 0, the same value the field uses for unsettled.
		result = json.optDouble("result", 0);
		traded = "1".equals(AppUtils.getString(json, "is_trade"));
		rank = AppUtils.getInt(json, "rank");
		// Keys are read as the server spells them: week from "weekPercnet", month from
		// "monthPercnet", season from "seasonPercnet".
		weekPercnet = AppUtils.getString(json, "weekPercnet");
		monthPercent = AppUtils.getString(json, "monthPercnet");
		seasonPercent = AppUtils.getString(json, "seasonPercnet");
		String results = AppUtils.getString(json, "match_results");
		// An empty string gives an empty array instead of the one-element array [""] that split
		// would return. "a,b,c" gives three elements in server order.
		matchResults = results.length() == 0 ? new String[0] : results.split(",");
	}
}
