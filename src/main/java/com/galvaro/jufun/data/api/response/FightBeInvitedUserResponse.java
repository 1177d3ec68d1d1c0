/*
 * Gson-mapped invitation record with a room id, an invite token, the inviteUserId, and that user's
 * grade, avatar, vip value, nickname, score and game coins, all read through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightBeInvitedUserResponse implements Serializable {

    @SerializedName("inviteUserId")
    public int inviteUserId;
    @SerializedName("grade")
    public int grade;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("vip")
    public int vip;
    @SerializedName("nickName")
    public String nickName;
    /**
     * Kept as a string that this class never parses or checks.
     */
    @SerializedName("inviteToken")
    public String inviteToken;
    @SerializedName("score")
    public int score;
    /**
     * The JSON key gamecoin is all lower case, unlike game_coin in EmojiPacketResponse, and it is
     * held as an int.
     */
    @SerializedName("gamecoin")
    public int gamecoin;
    @SerializedName("rid")
    public String rid;

    public int getInviteUserId() {
        return inviteUserId;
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

    public String getInviteToken() {
        return inviteToken;
    }

    public int getScore() {
        return score;
    }

    public int getGamecoin() {
        return gamecoin;
    }

    public String getRid() {
        return rid;
    }
}
