/*
 * Sound-switch message for a user in a room. The t tag is filled from MessageType.RASOUND_SWITCH
 * when the object is built, so callers pass only the status, room and user.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

public class SoundSwitchRequest {

    @SerializedName("status")
    public int status;
    @SerializedName("rid")
    public String rid;
    @SerializedName("uid")
    public int uid;
    @SerializedName("t")
    public String t = MessageType.RASOUND_SWITCH.getContent();

    public SoundSwitchRequest(int status, String rid, int uid) {
        this.status = status;
        this.rid = rid;
        this.uid = uid;
    }
}
