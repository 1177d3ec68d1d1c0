/*
 * Standalone reply, not a SocketBaseResponse, with public fields for a numeric room id, a type
 * tag, a seconds value kept as a double and a sound link; t has no getter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AssistMaterialResponse {

    @SerializedName("rid")
    public int rid;
    @SerializedName("t")
    public String t;
    @SerializedName("seconds")
    public double seconds;
    @SerializedName("sound_link")
    public String sound_link;


    public int getRid() {
        return rid;
    }

    public String getSound_link() {
        return sound_link;
    }

    public double getSeconds() {
        return seconds;
    }
}
