/*
 * Holds one page of entries tied to a redenvid value, each with a nick, avatar, value string and
 * luck int. Gson fills the fields, and both classes implement Serializable.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PacketListResponse implements Serializable{
    private static final long serialVersionUID = 7730432368544555308L;
    @SerializedName("redenvid")
    public String redenvid;
    @SerializedName("t")
    public String t;
    public List<ListEntity> list;
    @SerializedName("size")
    public int size;
    @SerializedName("page")
    public int page;
    @SerializedName("rid")
    public String rid;
    public static class ListEntity implements Serializable {
        @SerializedName("from_nick")
        public String from_nick;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("value")
        public String value;
        @SerializedName("luck")
        public int luck;
    }
}
