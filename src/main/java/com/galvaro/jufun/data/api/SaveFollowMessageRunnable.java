package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.User;

/**
 * Captures the response, follow type and user so the save can run later.
 */
final class SaveFollowMessageRunnable implements Runnable {
    private final FollowResponse response;
    private final int type;
    private final User user;

    private SaveFollowMessageRunnable(FollowResponse response, int type, User user) {
        this.response = response;
        this.type = type;
        this.user = user;
    }

    public static Runnable create(FollowResponse response, int type, User user) {
        return new SaveFollowMessageRunnable(response, type, user);
    }

    /**
     * run() passes response first, then type and user, matching DataClient's handler.
     */
    @Override
    public void run() {
        DataClient._lambda$saveFollowMessage$4(response, type, user);
    }
}
