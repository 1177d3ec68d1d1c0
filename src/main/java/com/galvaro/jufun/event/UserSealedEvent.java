/*
 * Carries a UserSealedResponse in a final field set by the constructor and returned unchanged by
 * getUserSealedResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.UserSealedResponse;

public class UserSealedEvent {

    public UserSealedEvent(UserSealedResponse userSealedResponse) {
        this.userSealedResponse = userSealedResponse;
    }

    private final UserSealedResponse userSealedResponse;

    public UserSealedResponse getUserSealedResponse() {
        return userSealedResponse;
    }
}
