/*
 * Gson fills one sound material from id, icon, grade and name and exposes them through getters
 * only. icon is kept as the raw String sent, and grade is a plain int with no range check.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sound material of the field center.
 */
public class MaterialListResponse implements Serializable {
    private static final long serialVersionUID = 755732712884309299L;

    @SerializedName("id")
    private int id;

    @SerializedName("icon")
    private String icon;

    @SerializedName("grade")
    private int grade;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public int getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

}
