/*
 * Chat message received over the socket. It holds a numeric room id, the message text under c, the
 * sender's avatar, id, nick, grade and vip, two assist flags and an array of ids. Gson fills the
 * private fields by reflection. Callers then read them through getters; the class has no setters
 * or explicit constructor.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AtpubMessageResponse implements Serializable {
    private static final long serialVersionUID = -2628594434309228058L;

    @SerializedName("rid")
    private int roomId;
    @SerializedName("c")
    private String chatMessage;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("from_nick")
    private String fromNick;
    @SerializedName("grade")
    private int grade;
    /**
     * A boxed Integer array, so an entry stays null when the JSON array holds a null. The getter
     * returns this same array, so a caller who changes it changes this object.
     */
    @SerializedName("ids")
    private Integer[] ids;
    /**
     * Kept as plain ints; nothing in this class turns the two assist flags or vip into booleans.
     */
    @SerializedName("is_assist")
    private int isAssist ;
    @SerializedName("is_perm_assist")
    private int isPermAssist ;
    @SerializedName("vip")
    private int vip ;

    public String getAvatar() {
        return avatar;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public int getGrade() {
        return grade;
    }

    public Integer[] getIds() {
        return ids;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getVip() {
        return vip;
    }
}
