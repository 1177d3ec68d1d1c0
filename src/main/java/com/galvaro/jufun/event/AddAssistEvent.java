/*
 * Wraps one AddAssistResponse for listeners. The reference is set once in the constructor and
 * stays final afterward.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.AddAssistResponse;

public class AddAssistEvent {
    private final AddAssistResponse addAssistResponse;

    public AddAssistEvent(AddAssistResponse addAssistResponse) {
        this.addAssistResponse = addAssistResponse;
    }

    public AddAssistResponse getAddAssistResponse() {
        return addAssistResponse;
    }
}
