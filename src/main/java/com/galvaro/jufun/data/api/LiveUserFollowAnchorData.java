/*
 * Comment item announcing that a user followed the anchor, tagged USER_FOLLOW_ANCHOR. It has the
 * enter-room item's fields minus geffect. It has two constructors, the shorter leaving isAssist
 * and isPermAssist at 0. Identity and rank use plain void setters, and the two assist flags use
 * setters that return this for chaining.
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 用户关注主播
 */
public class LiveUserFollowAnchorData extends LiveCommentData implements Serializable {

    private static final long serialVersionUID = -283490412707314810L;

    private int userId;                 //用户Id
    private String userNick;            //用户昵称
    private int grade;                  //用户等级
    private int vip;                    //用户VIP等级
    private int isAssist;               //是否为管理
    private int isPermAssist;       //是否为永久管理

    /**
     * Short form: both assist flags keep Java's default 0.
     */
    public LiveUserFollowAnchorData(int userId, String userNick, int grade, int vip) {
        super(CommentType.USER_FOLLOW_ANCHOR);
        this.userId = userId;
        this.userNick = userNick;
        this.grade = grade;
        this.vip = vip;
    }

    /**
     * Full form; use it when the sender's assist flags are known, otherwise call the chaining
     * setters afterwards.
     */
    public LiveUserFollowAnchorData(int userId, String userNick, int grade, int vip, int isAssist, int isPermAssist) {
        super(CommentType.USER_FOLLOW_ANCHOR);
        this.userId = userId;
        this.userNick = userNick;
        this.grade = grade;
        this.vip = vip;
        this.isAssist = isAssist;
        this.isPermAssist = isPermAssist;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIsAssist() {
        return isAssist;
    }

    /**
     * Returns this so it can be chained with setIsPermAssist.
     */
    public LiveUserFollowAnchorData setIsAssist(int isAssist) {
        this.isAssist = isAssist;
        return this;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public LiveUserFollowAnchorData setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
        return this;
    }
}
