/*
 * Gson-mapped notice that a participant left a fight room, giving the bout, a kickout value, and
 * the ids of the leaving user and room.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class FightCloseResponse {

    @SerializedName("t")
    public String type;
    @SerializedName("kickout")
    public int kickout;
    @SerializedName("bout")
    public int bout;
    /**
     * The JSON keys leaveUId and leaveRId fill uid and rid; type has no getter.
     */
    @SerializedName("leaveUId")
    public int uid;
    @SerializedName("leaveRId")
    public String rid;

    public int getBout() {
        return bout;
    }

    public String getRid() {
        return rid;
    }

    public int getUid() {
        return uid;
    }

    public int getKickout() {
        return kickout;
    }


}
