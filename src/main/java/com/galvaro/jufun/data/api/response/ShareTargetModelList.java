/*
 * Wraps the JSON "list" array of share targets; getList returns the list Gson built, or null when
 * the key is absent.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareTargetModelList implements Serializable {

    private static final long serialVersionUID = -1799577490931554510L;

    @SerializedName("list")
    private List<ShareTargetModel> list;


    public List<ShareTargetModel> getList() {
        return list;
    }
}
