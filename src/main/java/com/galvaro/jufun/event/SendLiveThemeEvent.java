/*
 * Carries a single User, assigned once in the constructor and returned by getUser.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.User;

public class SendLiveThemeEvent {

    public SendLiveThemeEvent(User user) {
        this.user = user;
    }

    private final User user;

    public User getUser() {
        return user;
    }
}
