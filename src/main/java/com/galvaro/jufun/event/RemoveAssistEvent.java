/*
 * Immutable event wrapping a remove-assist socket response, passed through unchanged by the
 * getter; there is no other state or behaviour.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.RemoveAssistResponse;

public class RemoveAssistEvent {
    private final RemoveAssistResponse removeAssistResponse;

    public RemoveAssistEvent(RemoveAssistResponse removeAssistResponse) {
        this.removeAssistResponse = removeAssistResponse;
    }

    public RemoveAssistResponse getRemoveAssistResponse() {
        return removeAssistResponse;
    }
}
