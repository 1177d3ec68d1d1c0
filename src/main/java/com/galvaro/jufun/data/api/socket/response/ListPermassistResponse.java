/*
 * Adds to the base socket response a map from string keys to entries that each hold desc, nick,
 * avatar and grade, read from the JSON object under map.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ListPermassistResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -6361067819332832351L;

    @SerializedName("map")
    protected Map<String, PermassistInfoData> permassists;

    public Map<String, PermassistInfoData> getPermassists() {
        return permassists;
    }


    /**
     * Its fields are public and read directly; it is Serializable so the map's values can go along
     * when the whole response is serialized.
     */
    public static class PermassistInfoData implements Serializable {
        private static final long serialVersionUID = 4334695997696466514L;
        @SerializedName("desc")
        public String desc;

        @SerializedName("nick")
        public String nick;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("grade")
        public int grade;
    }

}
