/*
 * Wraps a NewLikeResponse, a different payload type from the LikeResponse carried by LikeRoomEvent
 * and OldLikeRoomEvent.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.NewLikeResponse;

public class NewLikeRoomEvent {

    private final NewLikeResponse likeResponse;

    public NewLikeRoomEvent(NewLikeResponse likeResponse) {
        this.likeResponse = likeResponse;
    }

    public NewLikeResponse getLikeResponse() {
        return likeResponse;
    }
}
