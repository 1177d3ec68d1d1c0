package com.galvaro.jufun.data.api.request;

/**
 * Photo to add to the album: its type (GallaryType code) and url.
 */
public class AddAlbumRequestData {
    private int type;
    private String url;

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
