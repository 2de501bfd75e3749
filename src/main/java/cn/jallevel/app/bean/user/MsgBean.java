/*
 * Holds one message with a title, body text, a read flag and a send time stored as an int, filled
 * either from a JSON object by setJson or through the setters.
 */
package cn.jallevel.app.bean.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MsgBean {
	private String title;
	private String content;
	private int isRead;
	private int sendTime;

	public String getContent() {
		return content;
	}

	public int getIsRead() {
		return isRead;
	}

	public int getSendTime() {
		return sendTime;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	/**
	 * All four keys are required, and getString or getInt throws JSONException when a key is
	 * absent. A failure partway leaves the fields read before it already set.
	 */
	public void setJson(JSONObject json) throws JSONException {
		this.setTitle(json.getString("title"));
		this.setContent(json.getString("content"));
		this.setIsRead(json.getInt("is_read"));
		this.setSendTime(json.getInt("send_time"));
	}

	public void setSendTime(int sendTime) {
		this.sendTime = sendTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
