/*
 * Immutable event carrying a music file path and whether it should loop; both are fixed at
 * construction.
 */
package com.galvaro.jufun.event;

public class FieldMusicEvent {
    private final String path;
    private final boolean loop;

    public FieldMusicEvent(String path, boolean loop) {
        this.path = path;
        this.loop = loop;
    }

    public String getPath() {
        return path;
    }

    public boolean isLoop() {
        return loop;
    }
}
