/*
 * Holds a JSON list of SongPojo entries plus a root string. getList hands back the held list, not
 * a copy, and returns null when the list key is absent.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SongResponse implements Serializable {

    private static final long serialVersionUID = -8443571606347825018L;

    @SerializedName("list")
    private List<SongPojo> list;

    @SerializedName("root")
    private String root;

    public List<SongPojo> getList() {
        return list;
    }

    public String getRoot() {
        return root;
    }
}
