/*
 * Gson model for a JSON object whose "covers" array becomes a list of strings, with a fixed
 * serialVersionUID for Java serialization.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveCoverResponse implements Serializable {

    private static final long serialVersionUID = -7967117561872879010L;

    @SerializedName("covers")
    private List<String> covers;

    public List<String> getCovers() {
        return covers;
    }

}
