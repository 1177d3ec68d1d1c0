/*
 * Carries two final Strings, a user id and an avatar URI. The id is kept as a String here, unlike
 * the int user ids in other events.
 */
package com.galvaro.jufun.event;

public class ClickDanmakuEvent {
    private final String userId;
    private final String avatarUriString;

    public ClickDanmakuEvent(String userId, String avatarUriString) {
        this.userId = userId;
        this.avatarUriString = avatarUriString;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }
}
