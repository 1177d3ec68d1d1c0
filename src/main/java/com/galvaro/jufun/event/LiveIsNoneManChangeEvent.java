/*
 * Carries a single int, isNoneman, stored without range checks and returned unchanged.
 */
package com.galvaro.jufun.event;

public class LiveIsNoneManChangeEvent {

    private final int isNoneman;

    public LiveIsNoneManChangeEvent(int isNoneman){
        this.isNoneman = isNoneman;
    }

    public int getIsNoneman() {
        return isNoneman;
    }
}
