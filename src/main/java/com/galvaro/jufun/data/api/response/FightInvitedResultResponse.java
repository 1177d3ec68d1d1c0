/*
 * Holds the outcome of a fight invitation as Gson reads it from JSON. Each field is bound to its
 * key by @SerializedName, and the short keys "t" and "c" land in type and content. The inviter and
 * the invitee each arrive as a nested FightUserInfo object. The getters only return the stored
 * fields, so a key absent from the payload leaves the Java default of 0 or null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightInvitedResultResponse implements Serializable{

    @SerializedName("uid")
    public int uid;
    @SerializedName("rid")
    public String rid;
    @SerializedName("guide")
    public long guide;
    @SerializedName("bout")
    public int bout;
    @SerializedName("result")
    public int result;
    @SerializedName("inviteToken")
    public String inviteToken;
    /**
     * The JSON key is the single letter "t", so renaming the Java field leaves parsing unchanged,
     * while editing the annotation value changes which key is read.
     */
    @SerializedName("t")
    public String type;
    @SerializedName("c")
    public String content;
    @SerializedName("code")
    public int code;
    @SerializedName("inviteUserId")
    public int inviteUserId;//邀请别人得userid
    @SerializedName("inviteUserInfo")
    public FightUserInfo inviteUserInfo;
    @SerializedName("inviteeUserInfo")
    public FightUserInfo inviteeUserInfo;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getUid() {
        return uid;
    }


    public String getRid() {
        return rid;
    }

    public long getGuide() {
        return guide;
    }

    public int getBout() {
        return bout;
    }

    public int getInviteUserId() {
        return inviteUserId;
    }

    public int getResult() {
        return result;
    }

    public FightUserInfo getInviteUserInfo() {
        return inviteUserInfo;
    }

    public FightUserInfo getInviteeUserInfo() {
        return inviteeUserInfo;
    }

    /**
     * One shape serves both the inviter and the invitee fields; gamecoin and score are long so
     * large balances fit without int overflow.
     */
    public class FightUserInfo implements Serializable {

        @SerializedName("userId")
        public int userId;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("vip")
        public int vip;
        @SerializedName("grade")
        public int grade;
        @SerializedName("role")
        public int role;
        @SerializedName("gamecoin")
        public long gamecoin;//游戏币
        @SerializedName("score")
        public long score;//积分

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getVip() {
            return vip;
        }

        public int getGrade() {
            return grade;
        }

        public int getRole() {
            return role;
        }

        public long getScore() {
            return score;
        }

        public long getGamecoin() {
            return gamecoin;
        }
    }
}
