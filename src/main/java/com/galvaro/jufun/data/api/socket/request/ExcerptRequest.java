/*
 * Base for excerpt messages: it fixes t to the content of MessageType.EXCERPT and stores the send
 * type (p) and excerpt type (bt) as the int codes of their enums. roomId and userId are protected
 * so subclasses such as DrawGuessExcerptRequest fill them in.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class ExcerptRequest implements Serializable {

    private static final long serialVersionUID = 438821344771683240L;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("uid")
    protected Integer userId;

    @SerializedName("t")
    private final String type = MessageType.EXCERPT.getContent();

    @SerializedName("p")
    protected int excerptSendType;

    @SerializedName("bt")
    protected int excerptType;

    /**
     * Private, so any subclass must call the typed constructor, which sets p and bt.
     */
    private ExcerptRequest() {
    }

    public ExcerptRequest(ExcerptSendType excerptSendType, ExcerptType excerptType) {
        this.excerptSendType = excerptSendType.getCode();
        this.excerptType = excerptType.getCode();
    }
}
