/*
 * Carries three Strings: invite user ids, invite group ids and a password. All three are final and
 * set in one constructor call.
 */
package com.galvaro.jufun.event;

public class CreatePrivateLiveSettingEvent {
    private final String inviteUserIdString;
    private final String inviteGroupIdString;
    private final String password;

    /**
     * All three parameters are Strings, so the compiler cannot catch swapped arguments. Callers
     * must keep the order: user ids, group ids, password.
     */
    public CreatePrivateLiveSettingEvent(String inviteUserIdString, String inviteGroupIdString, String password) {
        this.inviteUserIdString = inviteUserIdString;
        this.inviteGroupIdString = inviteGroupIdString;
        this.password = password;
    }

    public String getInviteGroupIdString() {
        return inviteGroupIdString;
    }

    public String getInviteUserIdString() {
        return inviteUserIdString;
    }

    public String getPassword() {
        return password;
    }
}
