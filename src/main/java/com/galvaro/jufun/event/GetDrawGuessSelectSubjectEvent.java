/*
 * Wraps a GetDrawGuessSelectSubjectResponse in a final field.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.GetDrawGuessSelectSubjectResponse;

public class GetDrawGuessSelectSubjectEvent {
    private final GetDrawGuessSelectSubjectResponse getDrawGuessSelectSubjectResponse;

    public GetDrawGuessSelectSubjectEvent(GetDrawGuessSelectSubjectResponse getDrawGuessSelectSubjectResponse) {
        this.getDrawGuessSelectSubjectResponse = getDrawGuessSelectSubjectResponse;
    }

    /**
     * The getter name repeats Get because it prefixes get to the field name; it returns the same
     * reference the constructor received.
     */
    public GetDrawGuessSelectSubjectResponse getGetDrawGuessSelectSubjectResponse() {
        return getDrawGuessSelectSubjectResponse;
    }
}
