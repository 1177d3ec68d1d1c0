/*
 * Wraps one SessionDetail in a final field, assigned at construction and returned unchanged by
 * getSessionDetail.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.SessionDetail;

public class DeleteSessionEvent {
    private final SessionDetail sessionDetail;

    public DeleteSessionEvent(SessionDetail sessionDetail) {
        this.sessionDetail = sessionDetail;
    }

    public SessionDetail getSessionDetail() {
        return sessionDetail;
    }
}
