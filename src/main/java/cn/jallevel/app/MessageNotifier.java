/*
 * Supplies the chat SDK with notification text: a text message shows its own body, and any other
 * type shows a fixed Chinese line saying there is a new message.
 */
package cn.jallevel.app;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.TextMessageBody;

final class MessageNotifier implements OnMessageNotifyListener {
	@Override
	public String onNewMessageNotify(EMMessage message) {
		if(message.getType() == EMMessage.Type.TXT){
			return ((TextMessageBody)message.getBody()).getMessage();
		}else{
			return "您有一条新的消息";
		}

	}

	@Override
	public String onLatestMessageNotify(EMMessage message, int fromUsersNum,
			int messageNum) {
		// The sender and message counts are ignored; only the latest message's type and body
		// decide the text.
		if(message.getType() == EMMessage.Type.TXT){
			return ((TextMessageBody)message.getBody()).getMessage();
		}else{
			return "您有一条新的消息";
		}
	}

	@Override
	public int onSetSmallIcon(EMMessage message) {
		return 0;
	}

	@Override
	public String onSetNotificationTitle(EMMessage message) {
		return "";
	}
}
