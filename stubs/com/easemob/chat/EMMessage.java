// Stand-in for the Easemob (Huanxin) chat SDK 2.x (com.easemob; not served by any registry):
// only the members this app calls.
// A chat message (made only by the chat service, which is not there): its type, direction,
// sender, time, body and string/boolean attributes. A missing string attribute is an
// EaseMobException, as the callers expect.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public Direct direct;
    private final Type type;
    private final String from;
    private final long msgTime;
    private final MessageBody body;
    private final Map<String, Object> attributes;

    EMMessage(Type type, Direct direct, String from, long msgTime, MessageBody body,
            Map<String, Object> attributes) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.msgTime = msgTime;
        this.body = body;
        this.attributes = new HashMap<>(attributes);
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public MessageBody getBody() {
        return body;
    }

    public String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return (String) value;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
