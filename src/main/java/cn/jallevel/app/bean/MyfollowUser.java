/*
 * One followed user, filled from a JSON object by setJson. The win rates and today's gamble count
 * stay strings for display.
 */
package cn.jallevel.app.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我关注的用户
 */
public class MyfollowUser {
	private String userId;
	private String nickName;
	private String face;
	private String ftballPct;// 足球胜率
	private String bktallPct;// 篮球胜率
	private String todayNum;// 今日竞猜数

	/**
	 * All six keys are required: getString throws JSONException on the first missing one, and the
	 * fields after it stay unset.
	 */
	public void setJson(JSONObject json) throws JSONException {
		userId = json.getString("user_id");
		nickName = json.getString("nick_name");
		face = json.getString("face");
		ftballPct = json.getString("ftball_pct");
		bktallPct = json.getString("bktall_pct");
		todayNum = json.getString("today_num");
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getFace() {
		return face;
	}

	public String getFtballPct() {
		return ftballPct;
	}

	public String getBktallPct() {
		return bktallPct;
	}

	public String getTodayNum() {
		return todayNum;
	}
}
