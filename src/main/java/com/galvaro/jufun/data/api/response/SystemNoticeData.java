/*
 * Holds a batch of notices from JSON: a sender avatar URL, a nickname, and a list of
 * SystemNoticeDetailItem entries under systemNotices.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemNoticeData implements Serializable {

    private static final long serialVersionUID = -1089550459770072390L;

    /**
     * The Java name differs from the JSON key avatar. Only the annotation value ties this field to
     * the payload, so the field can be renamed but the annotation must stay.
     */
    @SerializedName("avatar")
    private String systemAvatarUrl;

    @SerializedName("from_nick")
    private String fromNick;

    public String getFromNick() {
        return fromNick;
    }

    public String getSystemAvatarUrl() {
        return systemAvatarUrl;
    }

    @SerializedName("systemNotices")
    private List<SystemNoticeDetailItem> systemNoticeDetailItems;

    public List<SystemNoticeDetailItem> getSystemNoticeDetailItems() {
        return systemNoticeDetailItems;
    }
}
