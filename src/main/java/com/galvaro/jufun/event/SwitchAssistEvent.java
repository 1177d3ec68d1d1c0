/*
 * Wraps a SwitchAssistResponse; the field is not final but has no setter, so only the constructor
 * assigns it.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.SwitchAssistResponse;

/**
 * Assist
 */
public class SwitchAssistEvent {

    public SwitchAssistEvent(SwitchAssistResponse assistResponse) {
        this.assistResponse = assistResponse;
    }

    private SwitchAssistResponse assistResponse;

    public SwitchAssistResponse getAssistResponse() {
        return assistResponse;
    }
}
