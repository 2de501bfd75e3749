/*
 * Holds one betting pick on a match, with every value kept as a string: league, teams, date, time,
 * scores, points earned, play type, chosen side, handicap, odds, trade flag and result. setJson
 * fills the object from a JSON object. In setJson, three fields are left unset when their value is
 * empty, and one key may be missing entirely. Two getters and two setters all reach the same
 * isTraded field.
 */
package cn.jallevel.app.bean.user;

import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 今日一赌实体类
 */
public class TodayGamble {
	/*
	 * 博彩ID 赛事名称 盘赔的客队 盘赔的主队 日期 时间 比分 半场比分 赢得积分 是否重点赛事 玩法 选边
	 * 让球数 赔率 是否交易
	 */
	private String gambleId;
	/**
	 * setIsTraded and setTraded both write this field, and getIsTraded and isTraded() both read
	 * it. It stays null when setJson finds no is_trade key.
	 */
	private String isTraded;
	private String result;

	/**
	 * setJson fills this from the union_name key.
	 */
	private String UnitonName;
	private String awayTeamName;// 盘赔的客队
	private String homeTeamName;// 盘赔的主队

	private String gameDate;// 日期
	private String gameTime;// 时间

	private String score; // 比分

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public String getChoseSide() {
		return choseSide;
	}

	public String getEarnPoint() {
		return earnPoint;
	}

	public String getGambleId() {
		return gambleId;
	}

	public String getGameDate() {
		return gameDate;
	}

	public String getGameTime() {
		return gameTime;
	}

	public String getHalfScore() {
		return halfScore;
	}

	public String getHandcp() {
		return handcp;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public String getIsImport() {
		return isImport;
	}

	public String getIsTraded() {
		return isTraded;
	}

	public String getOdds() {
		return odds;
	}

	public String getPlayType() {
		return playType;
	}

	public String getResult() {
		return result;
	}

	public String getScore() {
		return score;
	}

	public String getUnitonName() {
		return UnitonName;
	}

	/**
	 * Returns the same String as getIsTraded, not a boolean, despite the is- prefix.
	 */
	public String isTraded() {
		return isTraded;
	}

	public void setAwayTeamName(String awayTeamName) {
		this.awayTeamName = awayTeamName;
	}

	public void setChoseSide(String choseSide) {
		this.choseSide = choseSide;
	}

	public void setEarnPoint(String earnPoint) {
		this.earnPoint = earnPoint;
	}

	public void setGambleId(String gambleId) {
		this.gambleId = gambleId;
	}

	public void setGameDate(String gameDate) {
		this.gameDate = gameDate;
	}

	public void setGameTime(String gameTime) {
		this.gameTime = gameTime;
	}

	public void setHalfScore(String halfScore) {
		this.halfScore = halfScore;
	}

	public void setHandcp(String handcp) {
		this.handcp = handcp;
	}

	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public void setIsImport(String isImport) {
		this.isImport = isImport;
	}

	public void setIsTraded(String isTraded) {
		this.isTraded = isTraded;
	}

	/**
	 * Every key except is_trade is required, because getString throws JSONException when a key is
	 * missing. The fields set before the failing key keep their new values.
	 */
	public void setJson(JSONObject json) throws JSONException {
		this.setGambleId(json.getString("gamble_id"));
		this.setUnitonName(json.getString("union_name"));
		this.setGameDate(json.getString("game_date"));
		this.setGameTime(json.getString("game_time"));
		this.setHomeTeamName(json.getString("home_team_name"));
		this.setAwayTeamName(json.getString("away_team_name"));
		// The score key must still exist, since getString runs before the emptiness test. When
		// AppUtils.isEmpty returns true, score is skipped and keeps its previous value, which is
		// null on a new object. half_score and earn_point below follow the same rule.
		if (!AppUtils.isEmpty(json.getString("score"))) {
			this.setScore(json.getString("score"));
		}
		if (!AppUtils.isEmpty(json.getString("half_score"))) {
			this.setHalfScore(json.getString("half_score"));
		}
		if (!AppUtils.isEmpty(json.getString("earn_point"))) {
			this.setEarnPoint(json.getString("earn_point"));
		}
		// The JSON key is is_impt, while the field is isImport.
		this.setIsImport(json.getString("is_impt"));
		this.setPlayType(json.getString("play_type"));
		this.setChoseSide(json.getString("chose_side"));
		this.setHandcp(json.getString("handcp"));
		this.setOdds(json.getString("odds"));
		// has() makes is_trade the only optional key. When the key is absent, isTraded is left as
		// it was.
		if (json.has("is_trade")) {
			this.setTraded(json.getString("is_trade"));
		}
		this.setResult(json.getString("result"));
	}

	public void setOdds(String odds) {
		this.odds = odds;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setTraded(String isTraded) {
		this.isTraded = isTraded;
	}

	public void setUnitonName(String unitonName) {
		UnitonName = unitonName;
	}

	/**
	 * These instance fields are declared after the methods. Java lets the methods above use them
	 * regardless of where they are declared.
	 */
	private String earnPoint; // 赢得积分
	private String isImport; // 是否重点赛事
	private String playType; // 玩法
	private String choseSide;// 选边
	private String handcp; // 让球数
	private String odds; // 赔率
	private String halfScore; // 半场比分
}
