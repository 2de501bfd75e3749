/*
 * One of the user's own gambles, read from JSON by setJson through AppUtils.getString and turned
 * into display text by the getters. playType and choseSide are kept raw and only compared with
 * "1", so the text getters decide on that single value.
 */
package cn.jallevel.app.bean.jc;

import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * 我的竞猜
 */
public class Gamble {
	private String unionName;
	private String gameDate;
	private String gameTime;
	private String score;
	private String halfScore;
	private String homeTeamName;
	private String awayTeamName;
	private boolean impt;
	//玩法：1让球，-1大小
	private String playType;
	//选边：1主队或大球，-1客队或小球
	private String choseSide;
	private String handcp;
	private String odds;
	private String earnPoint;
	private String result;

	public String getUnionName() {
		return unionName;
	}
	/**
	 * Joins game_date and game_time with one space in between; neither part is reformatted.
	 */
	public String getDateTime() {
		return gameDate + " " + gameTime;
	}
	public String getScore() {
		return score;
	}
	public String getHalfScore() {
		return halfScore;
	}
	public String getHomeTeamName() {
		return homeTeamName;
	}
	public String getAwayTeamName() {
		return awayTeamName;
	}
	public boolean isImpt() {
		return impt;
	}
	/**
	 * Only "1" gives the handicap text; "-1", any other value or null gives the over/under text.
	 */
	public String getPlayTypeText() {
		return "1".equals(playType) ? "全场让分" : "全场大小";
	}
	public String getHandcp() {
		return handcp;
	}
	public String getOdds() {
		return odds;
	}
	/**
	 * For handicap play the chosen side is shown as a team name, otherwise as 大球 or 小球. For
	 * example, playType "-1" with choseSide "1" returns "大球", and playType "1" with choseSide "-1"
	 * returns the away team name.
	 */
	public String getChoseSideText() {
		if ("1".equals(playType)) {
			return "1".equals(choseSide) ? homeTeamName : awayTeamName;
		}
		return "1".equals(choseSide) ? "大球" : "小球";
	}
	public String getEarnPoint() {
		return earnPoint;
	}
	public String getResult() {
		return result;
	}

	public void setJson(JSONObject json) {
		unionName = AppUtils.getString(json, "union_name");
		gameDate = AppUtils.getString(json, "game_date");
		gameTime = AppUtils.getString(json, "game_time");
		score = AppUtils.getString(json, "score");
		halfScore = AppUtils.getString(json, "half_score");
		homeTeamName = AppUtils.getString(json, "home_team_name");
		awayTeamName = AppUtils.getString(json, "away_team_name");
		// The flag is true only for the exact string "1".
		impt = "1".equals(AppUtils.getString(json, "is_impt"));
		playType = AppUtils.getString(json, "play_type");
		choseSide = AppUtils.getString(json, "chose_side");
		handcp = AppUtils.getString(json, "handcp");
		odds = AppUtils.getString(json, "odds");
		earnPoint = AppUtils.getString(json, "earn_point");
		result = AppUtils.getString(json, "result");
	}
}
