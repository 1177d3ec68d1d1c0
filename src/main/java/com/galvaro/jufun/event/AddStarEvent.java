/*
 * Carries a User with three independent flags: add, success and refresh. The constructor sets all
 * of them, and since there are no setters they keep their constructed values.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.User;

public class AddStarEvent {
    private User user;
    private boolean isAdd;
    private boolean isSuccess;
    private boolean isRefresh;

    /**
     * The flags are positional in the order add, success, refresh. Swapping two booleans still
     * compiles but quietly changes their meaning.
     */
    public AddStarEvent(User user, boolean add, boolean success, boolean refresh) {
        this.user = user;
        isAdd = add;
        isSuccess = success;
        isRefresh = refresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public User getUser() {
        return user;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
