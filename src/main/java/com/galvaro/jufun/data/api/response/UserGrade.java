/*
 * Holds one user grade entry that Gson decodes from JSON, with each public field bound to the key
 * in its annotation, and toString renders the values as text.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes it.
 */
public class UserGrade implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("level")
    public int level;
    @SerializedName("needCount")
    public int needCount;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("medal")
    public String medal;
    @SerializedName("medalUrl")
    public String medalUrl;
    @SerializedName("copyWriter")
    public String copyWriter;

    @Override
    public String toString() {
        return "UserGrade{" +
                "id=" + id +
                ", level=" + level +
                ", needCount=" + needCount +
                ", logoUrl='" + logoUrl + '\'' +
                ", medal='" + medal + '\'' +
                ", medalUrl='" + medalUrl + '\'' +
                '}';
    }
}
