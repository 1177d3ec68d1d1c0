/*
 * Comment item for a user claiming the anchor's red packet, tagged USER_RECEIVE_RED_PACKET. Unlike
 * most other items its userId is a String, and its fields are public, so they can be read or
 * written directly as well as through the setters.
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 用户领取主播红包
 */
public class LiveRecRedPacketData extends LiveCommentData implements Serializable{

    private static final long serialVersionUID = 5298083475853974996L;
    public String content;
    public String userId;
    public String userNick;
    public int grade;
    public int vip;

    /**
     * Argument order is userId, userNick, content, then grade and vip.
     */
    public LiveRecRedPacketData(String userId, String userNick, String content, int grade, int vip) {
        super(CommentType.USER_RECEIVE_RED_PACKET);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
        this.grade = grade;
        this.vip = vip;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }


}
