/*
 * Base of most socket responses here: it holds the raw type string and int code read by Gson, and
 * its getters convert them to MessageType and ResponseCode on each call while the setters store
 * raw values.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class SocketBaseResponse implements Serializable {
    private static final long serialVersionUID = 3605347885357611188L;

    @SerializedName("t")
    protected String type;

    @SerializedName("code")
    protected int code;

    public ResponseCode getCode() {
        return ResponseCode.codeValueOf(code);
    }

    public MessageType getType() {
        return MessageType.contentValueOf(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
