/*
 * Carries a count in a public, non-final field that receivers can read or overwrite directly.
 */
package com.galvaro.jufun.event;

public class FansChangeEvent {
    public int fansCount;

    public FansChangeEvent(int fansCount) {
        this.fansCount = fansCount;
    }
}
