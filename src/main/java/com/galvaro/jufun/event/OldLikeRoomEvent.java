/*
 * Holds a LikeResponse, the same payload type as LikeRoomEvent, so only the class tells them
 * apart.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.LikeResponse;

public class OldLikeRoomEvent {

    private final LikeResponse likeResponse;

    public OldLikeRoomEvent(LikeResponse likeResponse) {
        this.likeResponse = likeResponse;
    }

    public LikeResponse getLikeResponse() {
        return likeResponse;
    }
}
