/*
 * Stores a FightBeInvitedUserResponse in a final field and returns that same reference from its
 * single getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightBeInvitedUserResponse;

/**
 * 房间被邀
 */
public class FightBeInvitedUserEvent {
    private final FightBeInvitedUserResponse beInvitedUserResponse;

    public FightBeInvitedUserEvent(FightBeInvitedUserResponse beInvitedUserResponse) {
        this.beInvitedUserResponse = beInvitedUserResponse;
    }

    public FightBeInvitedUserResponse getBeInvitedUserResponse() {
        return beInvitedUserResponse;
    }
}
