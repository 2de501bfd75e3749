/*
 * Pairs a chat message with its sender and the view that shows it; the constructor leaves
 * toastView null until it is assigned.
 */
package cn.jallevel.app.ui.activity;

import android.widget.RelativeLayout;

import cn.jallevel.app.bean.User;

import com.easemob.chat.EMMessage;

/**
 * 主界面底部显示的一条聊天消息提示
 */
public class ToastMessage {
	/** 发送者 */
	public User user;
	/** 消息 */
	public EMMessage message;
	/** 显示该消息的视图 */
	public RelativeLayout toastView;

	public ToastMessage(User user, EMMessage message) {
		this.user = user;
		this.message = message;
	}
}
