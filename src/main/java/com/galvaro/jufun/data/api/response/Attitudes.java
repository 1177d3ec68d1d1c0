package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reaction to a live story: attitude type and who gave it.
 */
public class Attitudes implements Serializable {
    private static final long serialVersionUID = 2405612478875672143L;

    @SerializedName("attitude")
    private int attitude;

    @SerializedName("nickName")
    private String nickName;

    public int getAttitude() {
        return attitude;
    }

    public String getNickName() {
        return nickName;
    }

}
