/*
 * Gson fills two tag lists: "main" as one flat list and "other" as a list of lists; the getters
 * return these field lists themselves, and a missing key leaves its field null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NearbyPeopleTagResponse implements Serializable {

    private static final long serialVersionUID = -4309442665117628319L;
    @SerializedName("main")
    private List<NearbyItemTag> mainTags;
    @SerializedName("other")
    private List<List<NearbyItemTag>> otherTags;

    public List<List<NearbyItemTag>> getOtherTags() {
        return otherTags;
    }

    public List<NearbyItemTag> getMainTags() {
        return mainTags;
    }
}
