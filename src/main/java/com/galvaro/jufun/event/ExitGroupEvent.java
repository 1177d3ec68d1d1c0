/*
 * Pairs two int values, gid and content, in one event; both are final and returned unchanged.
 */
package com.galvaro.jufun.event;

public class ExitGroupEvent {
    private final int gid;
    private final int content;

    public ExitGroupEvent(int gid, int content) {
        this.gid = gid;
        this.content = content;
    }

    public int getGid() {
        return gid;
    }

    public int getContent() {
        return content;
    }
}
