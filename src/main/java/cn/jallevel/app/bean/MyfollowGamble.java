/*
 * Today's gamble by a followed user. setJson reads it from one JSON object, and it is exposed
 * afterwards only through getters.
 */
package cn.jallevel.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我关注的用户的今日竞猜
 */
public class MyfollowGamble {
	private String face;
	private String isImpt;
	private String playType;
	private String unionName;
	private String homeTeamName;
	private String awayTeamName;
	private String gameDate;
	private String gameTime;
	private String handCp;
	private String odds;

	/**
	 * Reads every key with getString, so a missing key throws JSONException and leaves the object
	 * partly filled. Flags and numbers such as is_impt and odds are kept as the strings the server
	 * sent, and the handcp key is stored in handCp.
	 */
	public void setJson(JSONObject json) throws JSONException {
		face = json.getString("face");
		isImpt = json.getString("is_impt");
		playType = json.getString("play_type");
		unionName = json.getString("union_name");
		homeTeamName = json.getString("home_team_name");
		awayTeamName = json.getString("away_team_name");
		gameDate = json.getString("game_date");
		gameTime = json.getString("game_time");
		handCp = json.getString("handcp");
		odds = json.getString("odds");
	}

	public String getFace() {
		return face;
	}

	public String getIsImpt() {
		return isImpt;
	}

	public String getPlayType() {
		return playType;
	}

	public String getUnionName() {
		return unionName;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public String getGameDate() {
		return gameDate;
	}

	public String getGameTime() {
		return gameTime;
	}

	public String getHandCp() {
		return handCp;
	}

	public String getOdds() {
		return odds;
	}
}
