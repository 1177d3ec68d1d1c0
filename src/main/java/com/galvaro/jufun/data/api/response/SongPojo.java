/*
 * Holds one song entry parsed from JSON: a count, an id, a like value and the name, singer, lrcKey
 * and songKey strings. There is no constructor or setter, so Gson fills the fields by reflection,
 * and any key missing from the JSON leaves its field at 0 or null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SongPojo implements Serializable {

    private static final long serialVersionUID = 25042908009569234L;

    @SerializedName("count")
    private int count;

    @SerializedName("id")
    private int id;

    @SerializedName("like")
    private int like;

    @SerializedName("lrcKey")
    private String lrcKey;

    @SerializedName("name")
    private String name;

    @SerializedName("singer")
    private String singer;

    @SerializedName("songKey")
    private String songKey;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public String getLrcKey() {
        return lrcKey;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getSongKey() {
        return songKey;
    }
}
