/*
 * Holds one gift line for the live chat list: the giver's id and nick and the line's text, each
 * fixed at construction.
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 礼物道具: a gift line in the live chat.
 */
public class LivePropChatData extends LiveCommentData implements Serializable {

    private static final long serialVersionUID = 1532684419830522714L;

    private final String userId;        //用户Id
    private final String userNick;      //用户昵称
    private final String content;       //内容

    public LivePropChatData(String userId, String userNick, String content) {
        // The comment type is set here, so every instance is a PROPS comment.
        super(CommentType.PROPS);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getContent() {
        return content;
    }
}
