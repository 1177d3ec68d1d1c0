/*
 * Carries a UserFollowAnchorResponse assigned once by the constructor into a final field;
 * getUserFollowAnchorResponse returns that same reference to every receiver of the event.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.UserFollowAnchorResponse;

/**
 * 当关注主播时
 */
public class UserFollowAnchorEvent {

    public UserFollowAnchorEvent(UserFollowAnchorResponse userFollowAnchorResponse) {
        this.userFollowAnchorResponse = userFollowAnchorResponse;
    }

    private final UserFollowAnchorResponse userFollowAnchorResponse;

    public UserFollowAnchorResponse getUserFollowAnchorResponse() {
        return userFollowAnchorResponse;
    }
}
