/*
 * Carries a FightSendInviteReturnResponse, a payload type whose name differs from the event's; the
 * getter returns it unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightSendInviteReturnResponse;

/**
 * 邀请
 */
public class FightInvitedUserEvent {
    private final FightSendInviteReturnResponse inviteReturnResponse;

    public FightInvitedUserEvent(FightSendInviteReturnResponse inviteReturnResponse) {
        this.inviteReturnResponse = inviteReturnResponse;
    }

    public FightSendInviteReturnResponse getInviteReturnResponse() {
        return inviteReturnResponse;
    }
}
