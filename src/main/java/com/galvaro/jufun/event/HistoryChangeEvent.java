/*
 * Carries one boolean in a public, non-final field that receivers can read or write directly.
 */
package com.galvaro.jufun.event;

public class HistoryChangeEvent {
    public boolean isRefresh;

    public HistoryChangeEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
