/*
 * One leaderboard row, read from JSON by setJson. Counts and rates stay strings for display, and
 * the two flags become booleans. follow is the only field with a setter, so it is the only one
 * that can change after parsing.
 */
package cn.jallevel.app.bean.jc;

import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * 排行榜用户
 */
public class PhbBean {
	private String userId;
	private String nickName;
	private String face;
	//名次
	private String ranking;
	//竞猜场数
	private String gameCount;
	//赢、走、输
	private String win;
	private String level;
	private String transport;
	//胜率
	private String winrate;
	//今日是否有竞猜
	private boolean todayGamble;
	//是否已关注
	private boolean follow;

	public String getUserId() {
		return userId;
	}
	public String getNickName() {
		return nickName;
	}
	public String getFace() {
		return face;
	}
	public String getRanking() {
		return ranking;
	}
	public String getGameCount() {
		return gameCount;
	}
	public String getWin() {
		return win;
	}
	public String getLevel() {
		return level;
	}
	public String getTransport() {
		return transport;
	}
	public String getWinrate() {
		return winrate;
	}
	public boolean isTodayGamble() {
		return todayGamble;
	}
	public boolean isFollow() {
		return follow;
	}
	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	/**
	 * Each flag is true only for the exact string "1". ranking comes from the "rank" key, and the
	 * remaining fields come from their snake-case keys.
	 */
	public void setJson(JSONObject json) {
		userId = AppUtils.getString(json, "user_id");
		nickName = AppUtils.getString(json, "nick_name");
		face = AppUtils.getString(json, "face");
		ranking = AppUtils.getString(json, "rank");
		gameCount = AppUtils.getString(json, "game_count");
		win = AppUtils.getString(json, "win");
		level = AppUtils.getString(json, "level");
		transport = AppUtils.getString(json, "transport");
		winrate = AppUtils.getString(json, "winrate");
		todayGamble = "1".equals(AppUtils.getString(json, "is_today_gamble"));
		follow = "1".equals(AppUtils.getString(json, "is_follow"));
	}
}
