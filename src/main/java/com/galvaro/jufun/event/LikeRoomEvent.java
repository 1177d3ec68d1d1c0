/*
 * Holds one LikeResponse; OldLikeRoomEvent wraps the same type, so receivers choose by event
 * class.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LikeResponse;

public class LikeRoomEvent {

    private final LikeResponse likeResponse;

    public LikeRoomEvent(LikeResponse likeResponse) {
        this.likeResponse = likeResponse;
    }

    public LikeResponse getLikeResponse() {
        return likeResponse;
    }
}
