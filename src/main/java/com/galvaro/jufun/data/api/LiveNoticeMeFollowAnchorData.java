/*
 * Comment item telling the current viewer that someone in this room followed the anchor, tagged
 * NOTICE_ME_FOLLOW_ANCHOR. The constructor sets all four fields, and plain setters let any of them
 * be replaced later; unlike LiveChatData's setters, none of these return this.
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.RelationType;

import java.io.Serializable;

/**
 * 当前正在观看的直播房间有用户关注了主播(在这个直播间),要显示这个信息给自己
 */
public class LiveNoticeMeFollowAnchorData extends LiveCommentData implements Serializable {

    /**
     * Explicit id keeps serialized instances readable while the class stays compatible.
     */
    private static final long serialVersionUID = -5368799882927648389L;

    private int userId;                                             //用户Id
    private String userNick;                                        //用户昵称
    private String roomId;                                          //房间Id
    /**
     * RelationType comes from the response package; a null value is stored as given, since the
     * constructor does no checks.
     */
    private RelationType relationType;                              //关注关系

    public LiveNoticeMeFollowAnchorData(int userId, String userNick, String roomId, RelationType relationType) {
        super(CommentType.NOTICE_ME_FOLLOW_ANCHOR);
        this.userId = userId;
        this.userNick = userNick;
        this.roomId = roomId;
        this.relationType = relationType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getRoomId() {
        return roomId;
    }

    public RelationType getRelationType() {
        return relationType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRelationType(RelationType relationType) {
        this.relationType = relationType;
    }
}
