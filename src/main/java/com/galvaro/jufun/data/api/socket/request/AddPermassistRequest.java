/*
 * Gson-mapped message with the fixed ADD_PERMASSIST type tag as "t" and a numeric user id as
 * "uid". Unlike AddAssistRequest, it carries no room id.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class AddPermassistRequest implements Serializable  {

    private static final long serialVersionUID = 4534017817234276253L;

    @SerializedName(value = "t")
    private final String type = MessageType.ADD_PERMASSIST.getContent();

    @SerializedName(value = "uid")
    private final int userId;

    public AddPermassistRequest(int userId) {
        this.userId = userId;
    }
}
