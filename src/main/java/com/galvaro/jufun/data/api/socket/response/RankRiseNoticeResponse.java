/*
 * Holds a title, subtitle, seq number and bighot value, either parsed by Gson or built in code
 * through the four-argument constructor. There are no setters, so the values change only through
 * deserialization.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RankRiseNoticeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2184636323061841318L;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is subTitle with a capital T, while the field and getter use subtitle.
     */
    @SerializedName("subTitle")
    private String subtitle;
    @SerializedName("seq")
    private int seq;
    @SerializedName("bighot")
    private int bigHot;

    public RankRiseNoticeResponse(String title, String subtitle, int seq, int bigHot) {
        this.title = title;
        this.subtitle = subtitle;
        this.seq = seq;
        this.bigHot = bigHot;
    }

    public String getTitle() {
        return title;
    }

    public int getBigHot() {
        return bigHot;
    }

    public int getSeq() {
        return seq;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
