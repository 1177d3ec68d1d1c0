package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 系统消息: the sender's nick, the text and its color as a hex string.
 */
public class LiveSystemMessageData extends LiveCommentData implements Serializable {

    private static final long serialVersionUID = -6040364406127622470L;

    private final String userNick;              //发送者昵称
    private final String content;               //消息内容
    private final String contentColorResId;     //内容颜色

    public LiveSystemMessageData(String userNick, String content, String contentColorResId) {
        super(CommentType.SYSTEM_MESSAGE);
        this.userNick = userNick;
        this.content = content;
        this.contentColorResId = contentColorResId;
    }

    public String getContent() {
        return content;
    }

    public String getContentColorResId() {
        return contentColorResId;
    }
}
