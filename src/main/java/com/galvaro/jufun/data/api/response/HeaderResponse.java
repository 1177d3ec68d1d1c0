/*
 * Plain Gson mapping of one header entry. The fields are public and have no accessors, so callers
 * read and write them directly, and createTime is kept as the long sent in the JSON.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HeaderResponse {
    @SerializedName("position")
    public int position;

    @SerializedName("id")
    public int id;

    @SerializedName("module")
    public int module;

    @SerializedName("description")
    public String description;

    @SerializedName("content")
    public String content;

    @SerializedName("type")
    public int type;

    @SerializedName("createTime")
    public long createTime;
}
