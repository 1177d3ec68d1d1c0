/*
 * Carries a red-packet send message: a type tag t, room rid, a numeric type and the strings tv,
 * num and title, sent under the same JSON keys. Its fields are public and also readable through
 * getters, but there are no setters.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendRedPacketRequest implements Serializable {
    private static final long serialVersionUID = -66565456448357880L;

    /**
     * Leaves every field null or zero; callers must assign the public fields before the object is
     * sent.
     */
    public SendRedPacketRequest(){

    }

    public SendRedPacketRequest(String t, String rid, int type, String tv, String num, String title) {
        this.t = t;
        this.rid = rid;
        this.type = type;
        this.tv = tv;
        this.num = num;
        this.title = title;

    }

    @SerializedName("t")
    public String t;
    @SerializedName("rid")
    public String rid;
    @SerializedName("type")
    public int type;
    @SerializedName("tv")
    public String tv;
    @SerializedName("num")
    public String num;
    @SerializedName("title")
    public String title;



    public String getT() {
        return t;
    }

    public int getType() {
        return type;
    }

    public String getRid() {
        return rid;
    }

    public String getTv() {
        return tv;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

}
