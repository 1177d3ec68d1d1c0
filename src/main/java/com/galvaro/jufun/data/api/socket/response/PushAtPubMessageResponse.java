/*
 * Wraps an int room id and a nested AtpubMessageResponse that Gson parses from the content object;
 * getContent returns null when that key is absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushAtPubMessageResponse implements Serializable {
    private static final long serialVersionUID = 6301783321355334219L;
    @SerializedName("rid")
    private int rid;
    @SerializedName("content")
    private AtpubMessageResponse content;

    public AtpubMessageResponse getContent() {
        return content;
    }

    public int getRid() {
        return rid;
    }
}
