/*
 * Describes a private live room: Gson fills the room feed, a password flag and a prompt, while the
 * room key is stored separately by callers through its setter.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivateLiveInfoResponse implements Serializable {
    private static final long serialVersionUID = -1368007003928608803L;

    /**
     * JSON key "room" deserializes into a Feed object.
     */
    @SerializedName("room")
    private Feed feed;
    @SerializedName("hasPassword")
    private boolean hasPassword;

    private String privateLiveKey;

    public void setPrivateLiveKey(String privateLiveKey) {
        this.privateLiveKey = privateLiveKey;
    }

    public String getPrivateLiveKey() {
        return privateLiveKey;
    }

    public Feed getFeed() {
        return feed;
    }

    /**
     * Primitive boolean, so a missing "hasPassword" key reads as false.
     */
    public boolean isHasPassword() {
        return hasPassword;
    }

    public PrivateLivePrompt getPrivateLivePrompt() {
        return privateLivePrompt;
    }

    @SerializedName("prompt")
    private PrivateLivePrompt privateLivePrompt;
}
