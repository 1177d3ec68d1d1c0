/*
 * Immutable event wrapping one Friend object, returned unchanged by its getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.Friend;

public class SelectFriendEvent {
    private final Friend friend;

    public SelectFriendEvent(Friend friend) {
        this.friend = friend;
    }

    public Friend getFriend() {
        return friend;
    }
}
