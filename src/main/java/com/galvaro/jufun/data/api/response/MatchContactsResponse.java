/*
 * Describes one matched contact: a user id, a contact string, a status and a follow value. All
 * four are set once, by the constructor or by Gson, and are only read through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchContactsResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private int userId;
    @SerializedName("userContact")
    private String userContact;
    @SerializedName("userStatus")
    private int userStatus;
    @SerializedName("follow")
    private int follow;

    /**
     * The arguments follow the field order, so swapping userStatus and follow, both int, still
     * compiles.
     */
    public MatchContactsResponse(int userId, String userContact, int userStatus, int follow) {
        this.userId = userId;
        this.userContact = userContact;
        this.userStatus = userStatus;
        this.follow = follow;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserContact() {
        return userContact;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getFollow() {
        return follow;
    }
}
