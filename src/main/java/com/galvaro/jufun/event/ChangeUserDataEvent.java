/*
 * Wraps a User object in a final field that holds the reference passed in, unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.User;

public class ChangeUserDataEvent {
    private final User user;

    public ChangeUserDataEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
