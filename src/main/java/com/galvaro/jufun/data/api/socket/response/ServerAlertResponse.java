/*
 * Socket alert for a single user, parsed by Gson from the keys uid, title, desc and icon on top of
 * what SocketBaseResponse declares; the class has getters only.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Alert pushed by the server for one user: title, description and an optional icon.
 */
public class ServerAlertResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2993521960386400474L;

    @SerializedName("uid")
    protected int userId;
    @SerializedName("title")
    protected String title;
    @SerializedName("desc")
    protected String description;
    /**
     * Null when the alert JSON has no icon key.
     */
    @SerializedName("icon")
    protected String icon;

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
