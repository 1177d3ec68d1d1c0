/*
 * Public-field Gson model whose toString lists all eight fields on one line.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnatchResponse implements Serializable {
    private static final long serialVersionUID = 6784137003027869968L;


    @SerializedName("t")
    public String t;

    @SerializedName("rid")
    public String rid;

    @SerializedName("redenvid")
    public String redenvid;

    /**
     * code is an int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("value")
    public String value;

    @SerializedName("from_id")
    public String from_id;

    @SerializedName("from_nick")
    public String from_nick;

    @SerializedName("msg")
    public String msg;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null prints as the text null, e.g. rid absent
        // and code 2 give rid='null', code=2.
        return "SnatchResponse{" +
                "t='" + t + '\'' +
                ", rid='" + rid + '\'' +
                ", redenvid='" + redenvid + '\'' +
                ", code=" + code +
                ", value='" + value + '\'' +
                ", from_id='" + from_id + '\'' +
                ", from_nick='" + from_nick + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
