/*
 * Holds a user's profile and ranking figures, filled from one JSON object by setJson or through
 * the setters. Every value except rank is kept as a string, including follower count, guess counts
 * and the weekly, monthly and season percentages. Callers must parse those strings to do
 * arithmetic on them.
 */
package cn.jallevel.app.bean.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 用户排名等实体类
 */
public class UserInfomation {
	// 用户昵称
	private String nickName;
	// 用户简介
	private String desCript;
	// 用户当前足球竞猜正确的场次
	private String currentFootballVicts;
	// 用户足球竞猜最高正确的场次
	private String maxFootballVicts;
	// 是否被当前用户关注
	private String isFollow;
	// 粉丝数
	private String fansNum;
	// 头像
	private String face;
	// 周中奖率百分比
	private String weekPercnet;
	// 月中奖率百分比
	private String monthPercnet;
	// 赛季中奖率百分比
	private String seasonPercnet;
	// 排名
	private int rank;

	public String getCurrentFootballVicts() {
		return currentFootballVicts;
	}

	public String getDesCript() {
		return desCript;
	}

	public String getFace() {
		return face;
	}

	public String getFansNum() {
		return fansNum;
	}

	public String getIsFollow() {
		return isFollow;
	}

	public String getMaxFootballVicts() {
		return maxFootballVicts;
	}

	public String getMonthPercnet() {
		return monthPercnet;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Stays 0 until setRank or setJson assigns it, so a 0 cannot be told apart from an unset rank.
	 */
	public int getRank() {
		return rank;
	}

	public String getSeasonPercnet() {
		return seasonPercnet;
	}

	public String getWeekPercnet() {
		return weekPercnet;
	}

	public void setCurrentFootballVicts(String currentFootballVicts) {
		this.currentFootballVicts = currentFootballVicts;
	}

	/**
	 * The JSON keys mix naming styles. The first four are snake_case (nick_name, descript,
	 * curr_victs_ftball, max_victs_ftball), and the rest are camelCase (fansNum, weekPercnet and
	 * so on). Every key is required, so if either side renames one, getString throws
	 * JSONException.
	 */
	public void setJson(JSONObject object) throws JSONException {
		this.setNickName(object.getString("nick_name"));
		this.setDesCript(object.getString("descript"));
		this.setCurrentFootballVicts(object.getString("curr_victs_ftball"));
		this.setMaxFootballVicts(object.getString("max_victs_ftball"));
		this.setFansNum(object.getString("fansNum"));
		this.setFace(object.getString("face"));
		this.setWeekPercnet(object.getString("weekPercnet"));
		this.setMonthPercnet(object.getString("monthPercnet"));
		this.setSeasonPercnet(object.getString("seasonPercnet"));
		// rank is the only value read with getInt. A value that cannot be read as a number raises
		// JSONException here, after the nine string fields above have been set.
		this.setRank(object.getInt("rank"));
		// isFollow is read last, so if it is missing, every other field is already set when the
		// exception leaves setJson.
		this.setIsFollow(object.getString("isFollow"));
	}

	public void setDesCript(String desCript) {
		this.desCript = desCript;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setFansNum(String fansNum) {
		this.fansNum = fansNum;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public void setMaxFootballVicts(String maxFootballVicts) {
		this.maxFootballVicts = maxFootballVicts;
	}

	public void setMonthPercnet(String monthPercnet) {
		this.monthPercnet = monthPercnet;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setSeasonPercnet(String seasonPercnet) {
		this.seasonPercnet = seasonPercnet;
	}

	public void setWeekPercnet(String weekPercnet) {
		this.weekPercnet = weekPercnet;
	}

}
