package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.User;

/**
 * Takes the same values as the first follow callback, but the FollowResponse goes to a separate
 * DataClient handler.
 */
final class ToFollowUserSecondCallback implements DataSuccessCallback {
    private final int type;
    private final User user;
    private final int position;
    private final DataSuccessCallback callback;

    private ToFollowUserSecondCallback(int type, User user, int position, DataSuccessCallback callback) {
        this.type = type;
        this.user = user;
        this.position = position;
        this.callback = callback;
    }

    public static DataSuccessCallback create(int type, User user, int position, DataSuccessCallback callback) {
        return new ToFollowUserSecondCallback(type, user, position, callback);
    }

    /**
     * A result that is not a FollowResponse fails the cast with ClassCastException before
     * DataClient is reached.
     */
    @Override
    public void success(Object object) {
        DataClient._lambda$toFollowUser$5(type, user, position, callback, (FollowResponse) object);
    }
}
