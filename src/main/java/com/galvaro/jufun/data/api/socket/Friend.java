/*
 * Holds one friend's profile (avatar, grade, id, nickname, vip) as a plain data object. Gson fills
 * the fields from the JSON keys named in each @SerializedName, so renaming a field does not change
 * the wire format. Getters and setters only read and write the fields, without checks.
 */
package com.galvaro.jufun.data.api.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 朋友类
 */
public class Friend implements Serializable {
    /**
     * A fixed serialVersionUID lets already-serialized instances still load after unrelated
     * changes to this class.
     */
    private static final long serialVersionUID = 6226976514642009907L;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("grade")
    private int grade;
    @SerializedName("id")
    private int id;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("vip")
    private int vip;

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getNickName() {
        return nickName;
    }

    public int getVip() {
        return vip;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
