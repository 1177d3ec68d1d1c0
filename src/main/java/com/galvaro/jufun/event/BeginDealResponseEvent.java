/*
 * Carries a raw String rather than a parsed response object, so receivers must interpret its
 * contents themselves.
 */
package com.galvaro.jufun.event;

public class BeginDealResponseEvent {
    private final String beginDealResponse;

    public BeginDealResponseEvent(String beginDealResponse) {
        this.beginDealResponse = beginDealResponse;
    }

    public String getBeginDealResponse() {
        return beginDealResponse;
    }
}
