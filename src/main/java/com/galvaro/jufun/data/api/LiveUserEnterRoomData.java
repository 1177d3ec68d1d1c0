/*
 * Comment item announcing that a user entered the room, tagged USER_ENTER_ROOM. Identity and rank
 * fields come from one of two constructors, and the four-argument form leaves isAssist and
 * isPermAssist at 0. Plain setters return nothing, while the setters for isAssist, isPermAssist
 * and geffect return this, so they can be chained after construction, e.g. new
 * LiveUserEnterRoomData(7, nick, 3, 0).setIsAssist(1).setGeffect(2).
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 用户进入房间
 */
public class LiveUserEnterRoomData extends LiveCommentData implements Serializable {

    /**
     * Explicit serialization id keeps stored or passed instances readable across compatible
     * changes.
     */
    private static final long serialVersionUID = 6348916944456763217L;

    private int userId;             //用户Id
    private String userNick;        //用户昵称
    private int grade;              //用户等级
    private int vip;                //用户VIP等级
    private int isAssist;           //是否为管理
    private int isPermAssist;       //是否为永久管理
    /**
     * Set only through setGeffect; neither constructor takes it, so it is 0 until that call.
     */
    private int geffect;

    public LiveUserEnterRoomData(int userId, String userNick, int grade, int vip) {
        super(CommentType.USER_ENTER_ROOM);
        this.userId = userId;
        this.userNick = userNick;
        this.grade = grade;
        this.vip = vip;
    }

    /**
     * Six-argument form fills every field except geffect.
     */
    public LiveUserEnterRoomData(int userId, String userNick, int grade, int vip, int isAssist, int isPermAssist) {
        super(CommentType.USER_ENTER_ROOM);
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

    public LiveUserEnterRoomData setIsAssist(int isAssist) {
        this.isAssist = isAssist;
        return this;
    }

    public int getGeffect() {
        return geffect;
    }

    public LiveUserEnterRoomData setGeffect(int geffect) {
        this.geffect = geffect;
        return this;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public LiveUserEnterRoomData setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
        return this;
    }
}
