/*
 * Carries either a SessionDetail or a User with a share flag, depending on which constructor built
 * it.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;

public class MoveToChatDetailEvent {

    private SessionDetail sessionDetail;

    private User user;

    private boolean isShareLiveRoom;

    /**
     * Leaves user null and isShareLiveRoom false.
     */
    public MoveToChatDetailEvent(SessionDetail sessionDetail) {
        this.sessionDetail = sessionDetail;
    }

    /**
     * Leaves sessionDetail null, so a receiver must check which getter holds a value.
     */
    public MoveToChatDetailEvent(User user,boolean isShareLiveRoom) {
        this.user = user;
        this.isShareLiveRoom = isShareLiveRoom;
    }

    public SessionDetail getSessionDetail() {
        return sessionDetail;
    }

    public User getUser() {
        return user;
    }

    public boolean isShareLiveRoom() {
        return isShareLiveRoom;
    }
}
