/*
 * Carries one ExcerptResponse; the field is final, so the wrapped reference cannot be swapped
 * after construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ExcerptResponse;

public class ExcerptEvent {
    private final ExcerptResponse excerptResponse;

    public ExcerptEvent(ExcerptResponse excerptResponse) {
        this.excerptResponse = excerptResponse;
    }

    public ExcerptResponse getExcerptResponse() {
        return excerptResponse;
    }
}
