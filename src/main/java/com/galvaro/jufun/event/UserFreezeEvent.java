/*
 * Holds a UserFreezeResponse in a final field set by the constructor; the getter returns that
 * reference without copying or checking it.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.UserFreezeResponse;

/**
 * when the anchor  freeze
 */
public class UserFreezeEvent {

    public UserFreezeEvent(UserFreezeResponse userFreezeResponse) {
        this.userFreezeResponse = userFreezeResponse;
    }

    private final UserFreezeResponse userFreezeResponse;

    public UserFreezeResponse getUserFreezeResponse() {
        return userFreezeResponse;
    }
}
