/*
 * Gson-mapped message with the ASSIST_MATERIAL tag, a room id, a sound link and a duration in
 * seconds. Its fields are public and mutable, and it is not Serializable.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

public class AssistMaterialRequest {

    @SerializedName(value = "t")
    public String t = MessageType.ASSIST_MATERIAL.getContent();

    @SerializedName(value = "rid")
    public String rid;
    @SerializedName(value = "sound_link")
    public String sound_link;
    @SerializedName(value = "seconds")
    public double seconds;

    /**
     * This form leaves rid and sound_link null and seconds at 0 until they are assigned directly.
     */
    public AssistMaterialRequest() {
    }

    public AssistMaterialRequest(String rid, String sound_link, double seconds) {
        this.rid = rid;
        this.sound_link = sound_link;
        this.seconds = seconds;
    }
}
