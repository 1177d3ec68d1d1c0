/*
 * Wraps a UserLevelUpgradeResponse, assigned once into a final field and returned by
 * getUserLevelUpgradeResponse; the event adds no data of its own beyond that response.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.UserLevelUpgradeResponse;

/**
 * UserLevelUpgrade
 */
public class UserLevelUpgradeEvent {

    public UserLevelUpgradeEvent(UserLevelUpgradeResponse userLevelUpgradeResponse) {
        this.userLevelUpgradeResponse = userLevelUpgradeResponse;
    }

    private final UserLevelUpgradeResponse userLevelUpgradeResponse;

    public UserLevelUpgradeResponse getUserLevelUpgradeResponse() {
        return userLevelUpgradeResponse;
    }
}
