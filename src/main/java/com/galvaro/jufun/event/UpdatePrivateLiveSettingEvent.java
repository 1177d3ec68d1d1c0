/*
 * Carries three strings, the invited user ids, invited group ids and a password, all final and set
 * by the constructor.
 */
package com.galvaro.jufun.event;

/**
 * 当更该了私密直播设置事件
 */
public class UpdatePrivateLiveSettingEvent {

    /**
     * Argument order is users, groups, password; all three are Strings, so a swap still compiles
     * and goes unnoticed.
     */
    public UpdatePrivateLiveSettingEvent(String inviteUserIdString, String inviteGroupIdString, String password) {
        this.inviteUserIdString = inviteUserIdString;
        this.inviteGroupIdString = inviteGroupIdString;
        this.password = password;
    }

    private final String inviteUserIdString;
    private final String inviteGroupIdString;
    private final String password;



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
