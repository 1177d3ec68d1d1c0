package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.User;

/**
 * Carries the follow type, user, list position and the caller's callback so they reach DataClient
 * together with the response.
 */
final class ToFollowUserFirstCallback implements DataSuccessCallback {
    private final int type;
    private final User user;
    private final int position;
    private final DataSuccessCallback callback;

    private ToFollowUserFirstCallback(int type, User user, int position, DataSuccessCallback callback) {
        this.type = type;
        this.user = user;
        this.position = position;
        this.callback = callback;
    }

    public static DataSuccessCallback create(int type, User user, int position, DataSuccessCallback callback) {
        return new ToFollowUserFirstCallback(type, user, position, callback);
    }

    /**
     * The result object is cast to FollowResponse; any other type throws ClassCastException.
     */
    @Override
    public void success(Object object) {
        DataClient._lambda$toFollowUser$3(type, user, position, callback, (FollowResponse) object);
    }
}
