/*
 * Builds the JSON body for one outgoing chat message and turns the same data into a RealmMessage
 * for local storage. Callers fill a Builder, whose build passes every collected value to the
 * constructor. The constructor sets the "t" field from the group id. getRealmMessage then maps the
 * fields onto a RealmMessage and adds the sender id and a create time. Each field is final except
 * themeName and themeImageUrl, so a built request does not change afterwards.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.MessageType;
import com.galvaro.jufun.view.adapter.MessageAdapter;

import java.io.Serializable;

public class MessageRequest implements Serializable {
    /**
     * Both Expose flags are false, so a Gson set to honour Expose leaves this out of the JSON. The
     * value still reaches the stored RealmMessage through getRealmMessage.
     */
    @Expose(serialize = false,deserialize = false)
    private final SendState sendState;
    @SerializedName("c")
    private final String message;
    /**
     * This field is never passed in by callers. The constructor picks it from gid, choosing the
     * chat or group-chat content string.
     */
    @SerializedName("t")
    private final String type;
    /**
     * Holds a ChatType code written by Builder.setMessageType. getRealmMessage turns it back into
     * a ChatType with valueOfFromCode, so the two must agree.
     */
    @SerializedName("chattype")
    private final int messageType;
    @SerializedName("uid")
    private final int userToId;
    @SerializedName("local_id")
    private final String localId;
    @SerializedName("pwidth")
    private final int imageWidth;
    @SerializedName("pheight")
    private final int imageHeight;
    @SerializedName("vsecond")
    private final int audioSecond;
    @SerializedName("liveavatarurl")
    private final String liveAvatarUrl;
    /**
     * The nickname goes out under the JSON key "title", not "nick".
     */
    @SerializedName("title")
    private final String nick;
    @SerializedName("linkurl")
    private final String linkUrl;
    @SerializedName("facePackageId")
    private final int facePackageId;
    @SerializedName("gid")
    private final int gid;
    @SerializedName("buyType")
    private final int buyType;
    @SerializedName("themeId")
    private final int themeId;
    @SerializedName("themeName")
    private String themeName;
    @SerializedName("themeImageUrl")
    private String themeImageUrl;
    private static final long serialVersionUID = 5517011744429733803L;

    /**
     * Every argument is stored as it is, with no checks, so null strings and zero sizes go through
     * unchanged.
     */
    public MessageRequest(String message, int messageType, int userToId, int imageWidth, int imageHeight,
                          int audioSecond, String localId, String liveAvatarUrl, String nick, String linkUrl, SendState sendState, int facePackageId, int gid, int buyType, int themeId, String themeName, String themeImageUrl) {
        this.message = message;
        this.messageType = messageType;
        this.userToId = userToId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.audioSecond = audioSecond;
        this.localId = localId;
        this.sendState = sendState;
        this.liveAvatarUrl = liveAvatarUrl;
        this.nick = nick;
        this.linkUrl = linkUrl;
        this.facePackageId = facePackageId;
        this.gid = gid;
        this.buyType = buyType;
        this.themeId = themeId;
        this.themeName = themeName;
        this.themeImageUrl = themeImageUrl;
        // A zero or negative gid counts as a one-to-one chat. For example, a Builder that never
        // calls setGid leaves gid at 0, which gives CHAT, while gid 7 gives GROUP_CHAT.
        if (gid <= 0) {
            this.type = MessageType.CHAT.getContent();
        } else {
            this.type = MessageType.GROUP_CHAT.getContent();
        }
    }

    /**
     * The create time is preMessageTime + 1, so the new message sorts straight after the one
     * before it. The id joins the current milliseconds and userToId as text: at 1000 ms with
     * userToId 42 it is "100042". Two calls for the same user in the same millisecond therefore
     * give the same id. buyType is not carried over.
     */
    public RealmMessage getRealmMessage(int currentUserId, long preMessageTime) {
        return new RealmMessage.Builder()
                .setUserToId(userToId)
                .setUserFromId(currentUserId)
                .setCreateTime(preMessageTime + 1)
                .setContent(message)
                .setId("" + System.currentTimeMillis() + userToId)
                .setLocalId(localId)
                .setType(ChatType.valueOfFromCode(messageType))
                .setSendState(sendState)
                .setImageWidth(imageWidth)
                .setImageHeight(imageHeight)
                .setAudioSecond(audioSecond)
                .setLinkUrl(linkUrl)
                .setLiveAvatarUrl(liveAvatarUrl)
                .setNick(nick)
                .setFacePackageId(facePackageId)
                .setGid(gid)
                .setLiveThemeId(themeId)
                .setLiveThemeName(themeName)
                .setLiveThemeImageUrl(themeImageUrl)
                .build();
    }


    /**
     * A field that is never set stays at its Java default, 0 for numbers and null for objects. A
     * request built without setGid is therefore a one-to-one chat.
     */
    public static class Builder {
        private String message;
        private int messageType;
        private int userToId;
        private int imageWidth;
        private int imageHeight;
        private int audioSecond;
        private String localId;
        private String liveAvatarUrl;
        private String nick;
        private String linkUrl;
        private SendState sendState;
        private MessageAdapter.UserChatType chatType;
        private int facePackageId;
        private int gid;
        private int buyType;
        private int themeId;
        private String themeName;
        private String themeImageUrl;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setUserToId(int userToId) {
            this.userToId = userToId;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setAudioSecond(int audioSecond) {
            this.audioSecond = audioSecond;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        /**
         * Only the numeric code of the ChatType is kept. A null argument throws
         * NullPointerException here, not later.
         */
        public Builder setMessageType(ChatType chatType) {
            this.messageType = chatType.getCode();
            return this;
        }

        public Builder setSendState(SendState sendState) {
            this.sendState = sendState;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder setLiveAvatarUrl(String liveAvatarUrl) {
            this.liveAvatarUrl = liveAvatarUrl;
            return this;
        }

        public Builder setNick(String nick) {
            this.nick = nick;
            return this;
        }

        public Builder setFacePackageId(int facePackageId) {
            this.facePackageId = facePackageId;
            return this;
        }

        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        public Builder setChatType(MessageAdapter.UserChatType chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder setBuyType(int buyType) {
            this.buyType = buyType;
            return this;
        }

        public Builder setThemeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setThemeImageUrl(String themeImageUrl) {
            this.themeImageUrl = themeImageUrl;
            return this;
        }

        public Builder setThemeName(String themeName) {
            this.themeName = themeName;
            return this;
        }

        /**
         * Each call makes a new request from the Builder's current values. The Builder can be
         * reused and changed between calls.
         */
        public MessageRequest build() {
            return new MessageRequest(message, messageType, userToId, imageWidth, imageHeight, audioSecond, localId, liveAvatarUrl, nick, linkUrl, sendState, facePackageId, gid, buyType, themeId, themeName, themeImageUrl);
        }
    }
}
