/*
 * Holds one user's grade, avatar, vip level and id as parsed by Gson from the room payload. On
 * each call, the two getUser methods build a new User from these values through User.Builder.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.User;

import java.io.Serializable;

public class RoomInfoUserData implements Serializable {
    private static final long serialVersionUID = 3803642864505250828L;

    @SerializedName("grade")
    protected int grade;
    @SerializedName("avatar")
    protected String avatarUri;
    @SerializedName("vip")
    protected int vip;
    @SerializedName("userId")
    protected int userId;

    public int getGrade() {
        return grade;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public int getVip() {
        return vip;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The id comes from the argument and the stored userId is ignored. For example, getUser(7) on
     * data whose userId is 5 yields a User with id 7.
     */
    public User getUser(int userId) {
        User user = new User.Builder()
                .setUserId(userId)
                .setAvatar(avatarUri)
                .setVip(vip)
                .setGrade(grade)
                .build();
        return user;
    }

    /**
     * This method uses the stored userId, which is 0 when the JSON had no "userId" key.
     */
    public User getUser() {
        User user = new User.Builder()
                .setUserId(userId)
                .setAvatar(avatarUri)
                .setVip(vip)
                .setGrade(grade)
                .build();
        return user;
    }
}
