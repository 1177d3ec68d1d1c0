/*
 * Reports a single boolean isAdd; no setter exists, so it keeps its constructor value.
 */
package com.galvaro.jufun.event;

public class SetLiveStoryBlockResultEvent {

    public SetLiveStoryBlockResultEvent(boolean isAdd) {
        this.isAdd = isAdd;
    }

    private boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }
}
