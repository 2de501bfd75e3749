/*
 * Holds one football match row for display: identifiers, teams, logos, scores, timing, and two
 * odds groups (handicap "rf" and over/under "dx"), each with three line values and three vote
 * counts. setJson fills every field from one JSON object. The derived getters compute from the
 * stored fields on each call. getMatchingTime turns matchState and the half-start time into a
 * minute label, and the percent getters turn the counts into display percentages.
 */
package cn.jallevel.app.bean.jc;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.util.common.AppUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are set one by one or all at once through setJson; the derived getters cache nothing,
 * except getMatchHalfDateTime, which rewrites its own field.
 */
public class WjcBean implements Serializable{

	// 让球盘对比差
	private String rfpk;
	// let ball home change
	private String rfplhome;
	// let ball guest change
	private String rfplguest;
	//让球总
	private int rfTotal;
	//让球主
	private int rfHome;
	//让球客
	private int rfGuest;
	
	// total , ball handicap change
	private String dxpk;
	// total, ball home change
	private String dxplhome;
	// total, ball guest change
	private String dxplguest;
	//大小球总
	private int dxTotal;
	//大球
	private int dxHome;
	//小球
	private int dxGuest;
	private String halfScore;
	private String unionId;
	private String unionName;
	private String unionColor;
	private String matchId;
	//比赛开始日期
	private String matchDate;
	//比赛开始时刻
	private String matchTime;
	//当前半场开始时间
	private String matchHalfDateTime;
	private String score;
	//进行中1，下半3
	private int matchState;
	private String homeTeam;
	private String guestTeam;
	private String homeId;
	private String guestId;
	private String homeImg;
	private String guestImg;
	
	public int getDxGuest() {
		return dxGuest;
	}
	/**
	 * Keeps the two over/under percentages summing to 100 whenever the home share is nonzero. For
	 * example, dxHome=1, dxGuest=2, dxTotal=3 gives home 33 and guest 100-33=67, not the truncated
	 * 66. With dxHome=0 it falls back to dxGuest*100/dxTotal, so 0, 3, 3 gives 100. A zero total
	 * returns 0 to avoid dividing by zero.
	 */
	public int getDxGuestPercent(){
		if(dxTotal==0)return 0;
		int homePercent = getDxHomePercent();
		return homePercent>0?100-homePercent:dxGuest*100/dxTotal;
	}
	public int getDxHome() {
		return dxHome;
	}
	/**
	 * Uses integer division, so the result is truncated: 2 of 3 gives 66. A zero total returns 0
	 * instead of throwing ArithmeticException.
	 */
	public int getDxHomePercent(){
		if(dxTotal==0)return 0;
		return dxHome*100/dxTotal;
	}
	public int getDxTotal() {
		return dxTotal;
	}
	public String getDxpk() {
		return dxpk;
	}
	public String getDxplguest() {
		return dxplguest;
	}
	public String getDxplhome() {
		return dxplhome;
	}
	public String getGuestId() {
		return guestId;
	}
	public String getGuestImg() {
		return guestImg;
	}
	public String getGuestTeam() {
		return guestTeam;
	}
	public String getHalfScore() {
		return halfScore;
	}
	public String getHomeId() {
		return homeId;
	}
	public String getHomeImg() {
		return homeImg;
	}
	public String getHomeTeam() {
		return homeTeam;
	}
	public String getMatchDate() {
		return matchDate;
	}
	/**
	 * Strips every comma and stores the stripped value back into the field, so later reads of the
	 * field also see it without commas; null is passed through unchanged.
	 */
	public String getMatchHalfDateTime() {
		if(matchHalfDateTime!=null)
			matchHalfDateTime = matchHalfDateTime.replaceAll(",", "");
		return matchHalfDateTime;
	}
	public String getMatchId() {
		return matchId;
	}
	public int getMatchState() {
		return matchState;
	}
	public String getMatchTime() {
		return matchTime;
	}
	/**
	 * Starts from the label "未知" and keeps it whenever anything inside the try block throws, so
	 * callers always get a non-null string.
	 */
	public String getMatchingTime(){
		String time = "未知";

		try {
			// The config object is fetched before the state is checked, so if this lookup fails,
			// even states 1 and 3 fall back to the default label.
			JSONObject gamestate = AppConfig.getJsonObject("game_state");
			if(matchState==1){
				// State 1 counts minutes from the stored half-start time: 30 minutes gives "30'",
				// and anything over 45 is capped as "45'+".
				long diff = AppUtils.getMinutesSince(this.matchHalfDateTime);
				if(diff>45){
					time = "45'+";
				}else{
					time = diff+"'";
				}
			} else if (matchState ==  3){
				// State 3 adds 45 to the minutes since the half started: 20 minutes gives "65'",
				// and a sum over 90 is shown as "90'+".
				long diff = AppUtils.getMinutesSince(this.matchHalfDateTime)+45;
				if(diff>90){
					time = "90'+";
				}else{
					time = diff+"'";
				}
			}else{
				// Any other state is used as a string key into the "game_state" config; a missing
				// key makes JSONObject.getString throw, which leaves the default label.
				time = gamestate.getString(""+matchState);
			}
		} catch (Exception e) {
			AppUtils.logError("获取赛事状态失败", e);
		}
		return time;
	}
	public int getRfGuest() {
		return rfGuest;
	}
	/**
	 * Same rule as the over/under pair: the guest share is 100 minus the home share unless the
	 * home share is 0, and a zero total returns 0.
	 */
	public int getRfGuestPercent(){
		if(rfTotal==0)return 0;
		int homePercent = getRfHomePercent();
		return homePercent>0?100-homePercent:rfGuest*100/rfTotal;
	}
	public int getRfHome() {
		return rfHome;
	}
	/**
	 * Integer division truncates, and a zero total returns 0 rather than dividing by zero.
	 */
	public int getRfHomePercent(){
		if(rfTotal==0)return 0;
		return rfHome*100/rfTotal;
	}
	public int getRfTotal() {
		return rfTotal;
	}
	public String getRfpk() {
		return rfpk;
	}
	public String getRfplguest() {
		return rfplguest;
	}
	public String getRfplhome() {
		return rfplhome;
	}
	public String getScore() {
		return score;
	}
	
	public String getUnionColor() {
		return unionColor;
	}
	public String getUnionId() {
		return unionId;
	}
	public String getUnionName() {
		return unionName;
	}
	public void setDxGuest(int dxGuest) {
		this.dxGuest = dxGuest;
	}
	public void setDxHome(int dxHome) {
		this.dxHome = dxHome;
	}
	public void setDxTotal(int dxTotal) {
		this.dxTotal = dxTotal;
	}
	public void setDxpk(String dxpk) {
		this.dxpk = dxpk;
	}
	public void setDxplguest(String dxplguest) {
		this.dxplguest = dxplguest;
	}
	public void setDxplhome(String dxplhome) {
		this.dxplhome = dxplhome;
	}
	public void setGuestId(String guestId) {
		this.guestId = guestId;
	}
	public void setGuestImg(String guestImg) {
		this.guestImg = guestImg;
	}
	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}
	public void setHalfScore(String halfScore) {
		this.halfScore = halfScore;
	}
	public void setHomeId(String homeId) {
		this.homeId = homeId;
	}
	public void setHomeImg(String homeImg) {
		this.homeImg = homeImg;
	}
	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}
	
	/**
	 * Assigns fields in a fixed order. If a read throws partway through, the fields set before it
	 * keep their new values and the later ones keep their old values.
	 */
	public void setJson(JSONObject json) throws JSONException{
		setMatchId(AppUtils.getString(json,"game_id"));
		setUnionId(AppUtils.getString(json,"union_id"));
		setUnionName(AppUtils.getCleanString(json,"union_name"));
		setUnionColor(AppUtils.getString(json,"union_color"));
		setMatchDate(AppUtils.getString(json,"game_date"));
		setMatchTime(AppUtils.getString(json,"game_time"));
		setMatchHalfDateTime(AppUtils.getString(json,"game_half_time"));
		// game_state is read with JSONObject.getInt, which throws JSONException when the key is
		// absent or not numeric; the bean is then left half filled.
		setMatchState(json.getInt("game_state"));
		setHomeTeam(AppUtils.getCleanString(json,"home_team_name"));
		setHomeId(AppUtils.getString(json,"home_team_id"));
		setGuestTeam(AppUtils.getCleanString(json,"away_team_name"));
		setGuestId(AppUtils.getString(json,"away_team_id"));
		setHomeImg(AppUtils.getString(json,"homeTeamLogo"));
		setGuestImg(AppUtils.getString(json,"awayTeamLogo"));
		setScore(AppUtils.getString(json,"score"));
		setHalfScore(AppUtils.getString(json,"half_score"));
		
		// The fsw_exp* keys feed the handicap line and its home/guest values, and the fsw_ball*
		// keys feed the over/under group.
		setRfpk(AppUtils.getString(json,"fsw_exp"));
		setRfplhome(AppUtils.getString(json,"fsw_exp_home"));
		setRfplguest(AppUtils.getString(json,"fsw_exp_away"));
		setDxpk(AppUtils.getString(json,"fsw_ball"));
		setDxplhome(AppUtils.getString(json,"fsw_ball_home"));
		setDxplguest(AppUtils.getString(json,"fsw_ball_away"));
		// Counts feeding the percent getters: spreadNum/spreadHome/spreadAway go to the handicap
		// group, while totalNum/totalBig/totalSmall go to dxTotal, dxHome and dxGuest.
		setRfTotal(AppUtils.getInt(json,"spreadNum"));
		setRfHome(AppUtils.getInt(json,"spreadHome"));
		setRfGuest(AppUtils.getInt(json,"spreadAway"));
		setDxTotal(AppUtils.getInt(json,"totalNum"));
		setDxHome(AppUtils.getInt(json,"totalBig"));
		setDxGuest(AppUtils.getInt(json,"totalSmall"));
	}
	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}
	public void setMatchHalfDateTime(String matchHalfDateTime) {
		this.matchHalfDateTime = matchHalfDateTime;
	}
	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}
	public void setMatchState(int matchState) {
		this.matchState = matchState;
	}
	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}
	public void setRfGuest(int rfGuest) {
		this.rfGuest = rfGuest;
	}
	public void setRfHome(int rfHome) {
		this.rfHome = rfHome;
	}
	public void setRfTotal(int rfTotal) {
		this.rfTotal = rfTotal;
	}
	public void setRfpk(String rfpk) {
		this.rfpk = rfpk;
	}
	public void setRfplguest(String rfplguest) {
		this.rfplguest = rfplguest;
	}
	public void setRfplhome(String rfplhome) {
		this.rfplhome = rfplhome;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setUnionColor(String unionColor) {
		this.unionColor = unionColor;
	}
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
	public void setUnionName(String unionName) {
		this.unionName = unionName;
	}
}
