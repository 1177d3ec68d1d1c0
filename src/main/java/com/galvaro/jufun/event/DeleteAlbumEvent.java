/*
 * Carries one int album id, final and set by the constructor.
 */
package com.galvaro.jufun.event;

public class DeleteAlbumEvent {
    private final int albumId;

    public DeleteAlbumEvent(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }

}
