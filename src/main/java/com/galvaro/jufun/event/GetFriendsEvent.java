/*
 * Carries a GetFriendsResponse from the socket response package, stored once and returned by
 * getGetFriendsResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GetFriendsResponse;

public class GetFriendsEvent {
    private final GetFriendsResponse getFriendsResponse;

    public GetFriendsEvent(GetFriendsResponse getFriendsResponse) {
        this.getFriendsResponse = getFriendsResponse;
    }

    public GetFriendsResponse getGetFriendsResponse() {
        return getFriendsResponse;
    }
}
