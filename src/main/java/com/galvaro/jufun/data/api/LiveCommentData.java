/*
 * Base for every item in a live room's comment stream; the fixed CommentType set at construction
 * tells a consumer which subclass fields to expect.
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

public class LiveCommentData implements Serializable {

    private final CommentType commentType;

    public LiveCommentData(CommentType commentType) {
        this.commentType = commentType;
    }

    public CommentType getCommentType() {
        return commentType;
    }

    /**
     * Kinds of comment stream items; each subclass shown passes one constant to the super
     * constructor.
     */
    public enum CommentType {
        CHAT,                               //用户聊天信息
        USER_ENTER_ROOM,                    //用户进入房间
        USER_FOLLOW_ANCHOR,                 //用户关注主播
        SYSTEM_MESSAGE,                     //系统消息
        NOTICE_ME_FOLLOW_ANCHOR,            //有人关注了我
        RECEIVE_RED_PACKET,                 //主播发红包
        PROPS,                              //礼物道具
        USER_RECEIVE_RED_PACKET             //用户领取主播红包
    }
}
