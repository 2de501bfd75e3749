// Stand-in for the Easemob chat SDK (not served by any registry): chat options; keeps the notification listener.
package com.easemob.chat;

public class EMChatOptions {
    private OnMessageNotifyListener notifyListener;

    public void setNotifyText(OnMessageNotifyListener listener) {
        notifyListener = listener;
    }

    public OnMessageNotifyListener getNotifyListener() {
        return notifyListener;
    }
}
