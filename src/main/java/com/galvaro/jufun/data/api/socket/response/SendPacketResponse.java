/*
 * Gson model built on SendRedPacketRequest, so it carries that class's fields plus the sender and
 * result fields below; the fields are public and each also has a matching getter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.SendRedPacketRequest;

import java.io.Serializable;

public class SendPacketResponse extends SendRedPacketRequest implements Serializable {
    private static final long serialVersionUID = -64565456448357880L;
    @SerializedName("from_nick")
    public String fromNick;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("redenvid")
    public String redenvid;

    /**
     * code is a String here, unlike the int code in SocketBaseResponse, so compare it as text.
     */
    @SerializedName("code")
    public String code;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("from_id")
    public String fromId;

    /**
     * grade and vip are ints and read as 0 when their keys are absent.
     */
    @SerializedName("grade")
    public int grade;

    @SerializedName("vip")
    public int vip;

    public String getFromId() {
        return fromId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRedenvid() {
        return redenvid;
    }

    public String getCode() {
        return code;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }
}
