/*
 * Event carrying a public int refresh type whose values are not checked.
 */
package com.galvaro.jufun.event;

public class RefreshEvent {
    public int refreshType;

    public RefreshEvent(int refreshType) {
        this.refreshType = refreshType;
    }
}
