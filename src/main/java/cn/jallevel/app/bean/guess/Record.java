/*
 * Settled result counts for one period, read from a JSON object by setJson.
 */
package cn.jallevel.app.bean.guess;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一段时间（周/月/赛季）内的足球竞猜战绩
 */
public class Record {
	private int count;// 已结算场数
	private int win;// 赢
	private int half;// 赢半
	private int level;// 走
	private int transport;// 输
	private int donate;// 输半

	/**
	 * Uses getInt for all six keys, so each must be present and numeric or a numeric string.
	 * Otherwise JSONException is thrown partway, and the fields read before it stay changed.
	 */
	public void setJson(JSONObject json) throws JSONException {
		count = json.getInt("count");
		win = json.getInt("win");
		half = json.getInt("half");
		level = json.getInt("level");
		transport = json.getInt("transport");
		donate = json.getInt("donate");
	}

	public int getCount() {
		return count;
	}

	public int getWin() {
		return win;
	}

	public int getHalf() {
		return half;
	}

	public int getLevel() {
		return level;
	}

	public int getTransport() {
		return transport;
	}

	public int getDonate() {
		return donate;
	}
}
