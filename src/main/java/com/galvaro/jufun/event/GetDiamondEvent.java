/*
 * Pairs an InviteFriend with an int position; the InviteFriend field is final, while position is
 * not but is assigned only in the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.InviteFriend;

public class GetDiamondEvent {
    private final InviteFriend inviteFriend;
    private int position;

    public GetDiamondEvent(InviteFriend inviteFriend, int position) {
        this.inviteFriend = inviteFriend;
        this.position=position;
    }

    public int getPosition() {
        return position;
    }

    public InviteFriend getInviteFriend() {
        return inviteFriend;
    }
}
