/*
 * Wraps an existing ShareLiveEvent in a distinct type; the inner object is held by reference, so
 * its setters still affect what receivers see.
 */
package com.galvaro.jufun.event;

/**
 * broadcast the ShareLiveEvent
 */
public class SendShareLiveEvent {

    public SendShareLiveEvent(ShareLiveEvent shareLiveEvent) {
        this.shareLiveEvent = shareLiveEvent;
    }

    private final ShareLiveEvent shareLiveEvent;

    public ShareLiveEvent getShareLiveEvent() {
        return shareLiveEvent;
    }
}
