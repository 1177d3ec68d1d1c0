/*
 * Carries only a ShareUtils.ShareTarget, set in the constructor and read via getTarget.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.util.ShareUtils;

/**
 * Share Invite Event
 */
public class ShareInviteEvent {

    public ShareInviteEvent(ShareUtils.ShareTarget target) {
        this.target = target;
    }

    private ShareUtils.ShareTarget target;

    public ShareUtils.ShareTarget getTarget() {
        return target;
    }
}
