/*
 * Holds a List of Album. The constructor stores the given list reference, and the getter returns
 * that same reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.Album;

import java.util.List;

public class DeleteAvatarAlbumEvent {

    private List<Album> albumList;

    public DeleteAvatarAlbumEvent(List<Album> albumList) {
        this.albumList = albumList;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }
}
