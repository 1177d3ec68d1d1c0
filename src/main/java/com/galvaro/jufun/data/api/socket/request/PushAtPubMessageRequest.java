/*
 * Builds a socket request with the PUSH_AT_PUB_MSG type and two integer ids. Unlike most requests
 * here, "rid" is an int, not a String.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * The fields are not final, but nothing here writes to them after construction.
 */
public class PushAtPubMessageRequest implements Serializable {

    private static final long serialVersionUID = -6289545177162608466L;

    @SerializedName("t")
    private String type = MessageType.PUSH_AT_PUB_MSG.getContent();

    @SerializedName("cid")
    private int cid;

    @SerializedName("rid")
    private int rid;

    public PushAtPubMessageRequest(int cid, int rid) {
        this.cid = cid;
        this.rid = rid;
    }
}
