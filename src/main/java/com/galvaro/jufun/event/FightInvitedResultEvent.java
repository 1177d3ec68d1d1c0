/*
 * Wraps a FightInvitedResultResponse in a final field; the getter returns the same reference the
 * constructor received.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;

/**
 * 被邀用户的结果回调
 */
public class FightInvitedResultEvent {
    private final FightInvitedResultResponse invitedResultResponse;

    public FightInvitedResultEvent(FightInvitedResultResponse invitedResultResponse) {
        this.invitedResultResponse = invitedResultResponse;
    }

    public FightInvitedResultResponse getInvitedResultResponse() {
        return invitedResultResponse;
    }
}
