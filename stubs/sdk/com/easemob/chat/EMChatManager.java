// Stand-in for the Easemob chat SDK (not served by any registry): the chat manager. There is no chat server
// here; deliver(Context, EMMessage) plays the server's part: it keeps the message (for getMessage) and sends
// the ordered new-message broadcast, to the app's own package, with the extras "msgid" and "from".
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
    public static final String NEW_MESSAGE_ACTION = "com.easemob.chat.NEW_MESSAGE";
    public static final String EXTRA_MSG_ID = "msgid";
    public static final String EXTRA_FROM = "from";

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final EMChatOptions chatOptions = new EMChatOptions();
    private final Map<String, EMMessage> messages = new ConcurrentHashMap<String, EMMessage>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    // Xiaomi push is not used by the stand-in.
    public void setMipushConfig(String appId, String appKey) {
    }

    public String getNewMessageBroadcastAction() {
        return NEW_MESSAGE_ACTION;
    }

    public EMMessage getMessage(String msgId) {
        return msgId == null ? null : messages.get(msgId);
    }

    public void deliver(Context context, EMMessage message) {
        messages.put(message.getMsgId(), message);
        Intent intent = new Intent(NEW_MESSAGE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, message.getMsgId());
        intent.putExtra(EXTRA_FROM, message.getFrom());
        context.sendOrderedBroadcast(intent, null);
    }
}
