/*
 * One viewing record. setJson passes the same JSON object to a new TodayGamble and then reads the
 * face, nickname and view time that sit beside the gamble fields.
 */
package cn.jallevel.app.bean;

import cn.jallevel.app.bean.user.TodayGamble;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看记录：购买查看的竞猜及其竞猜者
 */
public class TradeBean {
	private TodayGamble todayGamble;
	private String face;
	private String nickName;
	private String logTime;// 查看时间（秒）

	public void setJson(JSONObject json) throws JSONException {
		// A fresh TodayGamble is made on each call. If its parsing throws, face, nickName and
		// logTime keep their old values.
		todayGamble = new TodayGamble();
		todayGamble.setJson(json);
		face = json.getString("face");
		nickName = json.getString("nick_name");
		logTime = json.getString("log_time");
	}

	public TodayGamble getTodayGamble() {
		return todayGamble;
	}

	public String getFace() {
		return face;
	}

	public String getNickName() {
		return nickName;
	}

	public String getLogTime() {
		return logTime;
	}
}
