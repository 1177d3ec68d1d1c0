/*
 * Groups one page of a past live session's history into three separate lists: comments, props and
 * effects, each entry extending HisLiveData. A maxId value comes with them. Only getters exist, so
 * instances are filled by Gson, and a list is null when its key is absent from the JSON.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HisLiveCommentAndPropDatas implements Serializable {

    private static final long serialVersionUID = 3093057859583413751L;


    @SerializedName("maxId")
    private int maxId;

    @SerializedName("comments")
    private List<HisLiveCommentData> comments;

    @SerializedName("props")
    private List<HisLivePropData> props;

    @SerializedName("effects")
    private List<HisLiveEffectData> effects;

    public List<HisLiveCommentData> getComments() {
        return comments;
    }

    public List<HisLivePropData> getProps() {
        return props;
    }

    public int getMaxId() {
        return maxId;
    }

    public List<HisLiveEffectData> getEffects() {
        return effects;
    }
}
