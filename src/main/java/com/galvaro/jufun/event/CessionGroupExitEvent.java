/*
 * Carries one int gid. The field is not final, but there is no setter.
 */
package com.galvaro.jufun.event;

public class CessionGroupExitEvent {

    private int gid;

    public CessionGroupExitEvent(int gid) {
        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }
}
