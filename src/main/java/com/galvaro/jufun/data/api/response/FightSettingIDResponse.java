/*
 * Gson target holding a status code, role and guide; only code has a getter, so the other two are
 * read as public fields.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSettingIDResponse implements Serializable{

    @SerializedName("code")
    public int code;
    @SerializedName("role")
    public int role;
    @SerializedName("guide")
    public long guide;

    public int getCode() {
        return code;
    }
}
