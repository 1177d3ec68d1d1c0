/*
 * Immutable event that wraps an upgrade socket response, handing it unchanged to whoever receives
 * the event.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;

public class OtherUpGradeEvent {
    private final OtherUpGradeResponse otherUpGradeResponse;

    public OtherUpGradeEvent(OtherUpGradeResponse otherUpGradeResponse) {
        this.otherUpGradeResponse = otherUpGradeResponse;
    }

    public OtherUpGradeResponse getOtherUpGradeResponse() {
        return otherUpGradeResponse;
    }
}
