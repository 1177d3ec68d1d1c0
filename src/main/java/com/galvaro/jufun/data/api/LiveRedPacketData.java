/*
 * Comment item for the anchor sending a red packet, tagged RECEIVE_RED_PACKET; it holds only the
 * sender's id and nickname as public strings.
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 主播发送红包
 */
public class LiveRedPacketData extends LiveCommentData implements  Serializable{
    public static final long serialVersionUID = -2162381374355940890L;

    public String userId;
    public String userNick;

    public LiveRedPacketData(String userId, String userNick) {
        super(CommentType.RECEIVE_RED_PACKET);
        this.userId = userId;
        this.userNick = userNick;
    }
}
