/*
 * Chat message data for a room as Gson fills it from a socket payload: sender id, nick, avatar,
 * grade, vip and assist flags, a name color, the text under c, an optional addressee in to_id and
 * to_nick, circular icon, gif and type fields, and a room cover and path. Every field has a getter
 * and a setter, so code can also build or adjust a message by hand. The int flags isAssist,
 * isPermAssist and vip hold whatever numbers the server sends, and nothing here turns them into
 * booleans.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveChatResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 4210507974660874265L;
    /**
     * from_id and from_nick name the sender; the int fields grade and vip read 0 when their keys
     * are missing.
     */
    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("from_nick")
    protected String fromUserNick;

    /**
     * The message text comes from the single-letter key c; changing this annotation stops existing
     * payloads from filling message.
     */
    @SerializedName("c")
    protected String message;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("avatar")
    protected String avatar;

    @SerializedName("grade")
    protected int grade;

    @SerializedName("vip")
    protected int vip;

    @SerializedName("is_assist")
    protected int isAssist;

    @SerializedName("is_perm_assist")
    protected int isPermAssist;

    @SerializedName("color")
    protected String nickColor;

    @SerializedName("circular_icon")
    protected String circularIcon;

    @SerializedName("to_nick")
    protected String toNick;

    /**
     * to_id reads 0 and to_nick null when the payload carries no addressee keys.
     */
    @SerializedName("to_id")
    protected int toId;

    @SerializedName("circular_gif")
    protected String circularGif;

    /**
     * Starts at -1 so a message without circular_type can be told apart from type 0. This holds
     * when the instance comes from the implicit no-argument constructor, which Gson uses when one
     * is available.
     */
    @SerializedName("circular_type")
    protected int circularType = -1;

    /**
     * room_cover and room_path are plain strings with no defaults, both null when absent.
     */
    @SerializedName("room_cover")
    protected String roomCover;

    @SerializedName("room_path")
    protected String roomPath;

    /**
     * Every getter returns its field as stored, with no defaulting, so a missing string key yields
     * null.
     */
    public String getCircularIcon() {
        return circularIcon;
    }

    public void setCircularIcon(String circularIcon) {
        this.circularIcon = circularIcon;
    }

    public String getToNick() {
        return toNick;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getCircularGif() {
        return circularGif;
    }

    public void setCircularGif(String circularGif) {
        this.circularGif = circularGif;
    }

    public int getCircularType() {
        return circularType;
    }

    public void setCircularType(int circularType) {
        this.circularType = circularType;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }

    public String getMessage() {
        return message;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserNick(String fromUserNick) {
        this.fromUserNick = fromUserNick;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setIsAssist(int isAssist) {
        this.isAssist = isAssist;
    }

    public void setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
    }

    public String getNickColor() {
        return nickColor;
    }

    public void setNickColor(String nickColor) {
        this.nickColor = nickColor;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getRoomPath() {
        return roomPath;
    }

    public void setRoomPath(String roomPath) {
        this.roomPath = roomPath;
    }

    /**
     * Prints most fields, with toId wrapped in quotes like the strings; roomCover and roomPath are
     * not included.
     */
    @Override
    public String toString() {
        return "LiveChatResponse{" +
                "fromUserId=" + fromUserId +
                ", fromUserNick='" + fromUserNick + '\'' +
                ", message='" + message + '\'' +
                ", roomId='" + roomId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", grade=" + grade +
                ", vip=" + vip +
                ", isAssist=" + isAssist +
                ", isPermAssist=" + isPermAssist +
                ", nickColor='" + nickColor + '\'' +
                ", circularIcon='" + circularIcon + '\'' +
                ", toNick='" + toNick + '\'' +
                ", toId='" + toId + '\'' +
                ", circularGif='" + circularGif + '\'' +
                ", circularType=" + circularType +
                '}';
    }
}
