/*
 * Carries one String uri, stored as passed with no parsing or validation.
 */
package com.galvaro.jufun.event;

public class LiveSelectCoverEvent {

    private final String selectCoverUri;

    public LiveSelectCoverEvent(String selectCoverUri) {
        this.selectCoverUri = selectCoverUri;
    }

    public String getSelectCoverUri() {
        return selectCoverUri;
    }
}
