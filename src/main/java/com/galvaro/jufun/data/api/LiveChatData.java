/*
 * Carries one chat line shown in a live room: the sender's id, nickname and text are fixed at
 * construction, and everything else is set afterwards through setters that return this so calls
 * can be chained. The type tag passed to LiveCommentData is always CHAT, so code holding a mixed
 * LiveCommentData list can tell these apart by getCommentType(). Instances are Serializable so
 * they can be passed or stored as a whole.
 */
package com.galvaro.jufun.data.api;

import java.io.Serializable;

/**
 * 聊天信息
 */
public class LiveChatData extends LiveCommentData implements Serializable {

    /**
     * Fixed serialization id, so a serialized instance still reads back after compatible field
     * changes to the class.
     */
    private static final long serialVersionUID = -2211992456136849724L;

    /**
     * The sender's id, nickname and text are final and come only from a constructor; no setter can
     * change them.
     */
    private final int userId;           //用户Id
    private final String userNick;      //用户昵称
    private final String content;       //评论内容
    private int grade;                  //用户等级
    private int vip;                    //用户VIP等级
    private int isAssist;               //是否为管理
    private int isPermAssist;           //是否为永久管理
    private int color;                  //发送的颜色
    private String nickColorString;     //用户昵称字符颜色
    private String circularIcon;        //背景图标(URL)
    private String toNick;              //发送对象的昵称
    private int toId;                  //发送对象的Id
    private String circularGif;         //循环动画
    /**
     * Starts at -1 rather than Java's default 0, so an instance built without setCircularType
     * reports -1.
     */
    private int circularType  = -1;         //循环动画类型
    private String avatar ;         //头像

    /**
     * Room fields are protected, not private, so subclasses and classes in this package can read
     * them directly.
     */
    protected String roomId;        //房间ID
    protected String roomPath;      //房间路径
    protected String roomCover;     //房间封面

    /**
     * Minimal form: grade, vip and both assist flags keep Java's default of 0 until a setter is
     * called.
     */
    public LiveChatData(int userId, String userNick, String content) {
        super(CommentType.CHAT);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
    }

    /**
     * Same as the minimal form plus grade and vip; isAssist and isPermAssist stay 0.
     */
    public LiveChatData(int userId, String userNick, String content, int grade, int vip) {
        super(CommentType.CHAT);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
        this.grade = grade;
        this.vip = vip;
    }

    public LiveChatData(int userId, String userNick, String content, int grade, int vip, int isAssist, int isPermAssist) {
        super(CommentType.CHAT);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
        this.grade = grade;
        this.vip = vip;
        this.isAssist = isAssist;
        this.isPermAssist = isPermAssist;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Setters on this class return this, so a caller can write new LiveChatData(id, nick,
     * text).setGrade(3).setVip(1) in one expression.
     */
    public LiveChatData setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }

    public LiveChatData setVip(int vip) {
        this.vip = vip;
        return this;
    }

    public String getContent() {
        return content;
    }

    public String getUserNick() {
        return userNick;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public LiveChatData setIsAssist(int isAssist) {
        this.isAssist = isAssist;
        return this;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public LiveChatData setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
        return this;
    }

    public int getColor() {
        return color;
    }

    public LiveChatData setColor(int color) {
        this.color = color;
        return this;
    }

    public LiveChatData setCircularIcon(String circularIcon) {
        this.circularIcon = circularIcon;
        return this;
    }

    public LiveChatData setToNick(String toNick) {
        this.toNick = toNick;
        return this;
    }

    public LiveChatData setToId(int toId) {
        this.toId = toId;
        return this;
    }

    public LiveChatData setCircularGif(String circularGif) {
        this.circularGif = circularGif;
        return this;
    }

    /**
     * Any int is accepted; no range check is made here.
     */
    public LiveChatData setCircularType(int circularType) {
        this.circularType = circularType;
        return this;
    }

    public int getCircularType() {
        return circularType;
    }

    public LiveChatData setNickColorString(String nickColorString) {
        this.nickColorString = nickColorString;
        return this;
    }

    public LiveChatData setRoomCover(String roomCover) {
        this.roomCover = roomCover;
        return this;
    }

    public LiveChatData setRoomPath(String roomPath) {
        this.roomPath = roomPath;
        return this;
    }

    public String getRoomPath() {
        return roomPath;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * setRoomId, setRoomPath and setRoomCover are independent; nothing here checks that they
     * describe the same room.
     */
    public LiveChatData setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getToNick() {
        return toNick;
    }

    public int getToId() {
        return toId;
    }

    public String getCircularIcon() {
        return circularIcon;
    }

    public String getNickColorString() {
        return nickColorString;
    }

    public String getAvatar() {
        return avatar;
    }

    public LiveChatData setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    /**
     * Builds a one-line field dump for logs; string fields print as null when never set.
     */
    @Override
    public String toString() {
        return "LiveChatData{" +
                "userId=" + userId +
                ", userNick='" + userNick + '\'' +
                ", content='" + content + '\'' +
                ", grade=" + grade +
                ", vip=" + vip +
                ", isAssist=" + isAssist +
                ", isPermAssist=" + isPermAssist +
                ", color=" + color +
                ", nickColorString='" + nickColorString + '\'' +
                ", circularIcon='" + circularIcon + '\'' +
                ", toNick='" + toNick + '\'' +
                ", toId='" + toId + '\'' +
                ", circularGif='" + circularGif + '\'' +
                ", circularType=" + circularType +
                ", roomCover='" + roomCover + '\'' +
                ", roomPath='" + roomPath + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
