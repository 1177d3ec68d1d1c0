package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.User;

/**
 * A new instance is built per use because it carries the follow flag, response, user and list
 * position.
 */
final class SaveGroupFollowListRunnable implements Runnable {
    private final boolean follow;
    private final FollowResponse response;
    private final User user;
    private final int position;

    private SaveGroupFollowListRunnable(boolean follow, FollowResponse response, User user, int position) {
        this.follow = follow;
        this.response = response;
        this.user = user;
        this.position = position;
    }

    public static Runnable create(boolean follow, FollowResponse response, User user, int position) {
        return new SaveGroupFollowListRunnable(follow, response, user, position);
    }

    /**
     * The values reach DataClient in this order; reordering fields here must match the handler's
     * parameters.
     */
    @Override
    public void run() {
        DataClient._lambda$saveGroupFollowList$24(follow, response, user, position);
    }
}
