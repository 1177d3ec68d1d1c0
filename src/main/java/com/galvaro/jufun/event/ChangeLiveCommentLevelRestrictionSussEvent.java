/*
 * Wraps a ChangeLiveCommentLevelRestrictionSussResponse in a final field, stored by the
 * constructor without checks. ChangeLiveCommentLevelRestrictionEvent carries only a plain int
 * minLevel, whereas this event carries the full response object.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ChangeLiveCommentLevelRestrictionSussResponse;

public class ChangeLiveCommentLevelRestrictionSussEvent {
    private final ChangeLiveCommentLevelRestrictionSussResponse changeLiveCommentLevelRestrictionSussResponse;

    public ChangeLiveCommentLevelRestrictionSussEvent(ChangeLiveCommentLevelRestrictionSussResponse changeLiveCommentLevelRestrictionSussResponse) {
        this.changeLiveCommentLevelRestrictionSussResponse = changeLiveCommentLevelRestrictionSussResponse;
    }

    public ChangeLiveCommentLevelRestrictionSussResponse getChangeLiveCommentLevelRestrictionSussResponse() {
        return changeLiveCommentLevelRestrictionSussResponse;
    }
}
