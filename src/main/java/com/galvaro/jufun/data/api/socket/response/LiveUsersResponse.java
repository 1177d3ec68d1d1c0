/*
 * Adds to the base socket response the users array as a list of RoomInfoUserData; the getter
 * returns null if the key is absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveUsersResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -4866552707859090651L;
    @SerializedName("users")
    protected List<RoomInfoUserData> userDatas;

    public List<RoomInfoUserData> getUserDatas() {
        return userDatas;
    }
}
