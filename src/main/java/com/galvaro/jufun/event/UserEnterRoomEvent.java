/*
 * Wraps a UserEnterRoomResponse, stored once in a final field; receivers obtain the same response
 * object through getUserEnterRoomResponse, so they all share one instance.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;

/**
 * when user  was enter room
 */
public class UserEnterRoomEvent {

    public UserEnterRoomEvent(UserEnterRoomResponse userEnterRoomResponse) {
        this.userEnterRoomResponse = userEnterRoomResponse;
    }

    private final UserEnterRoomResponse userEnterRoomResponse;

    public UserEnterRoomResponse getUserEnterRoomResponse() {
        return userEnterRoomResponse;
    }
}
