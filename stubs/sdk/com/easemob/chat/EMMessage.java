// Stand-in for the Easemob chat SDK (not served by any registry): a received chat message.
package com.easemob.chat;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    private final Type type;
    private final String msgId;
    private final String from;
    private final MessageBody body;

    public EMMessage(Type type, String msgId, String from, MessageBody body) {
        this.type = type;
        this.msgId = msgId;
        this.from = from;
        this.body = body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public MessageBody getBody() {
        return body;
    }
}
