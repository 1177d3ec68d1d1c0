/*
 * Wraps a single PhotoDirectory, set once in the constructor and returned by getPhotoDirectory as
 * the same reference that was passed in.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.lcoal.PhotoDirectory;

/**
 * 选择照片目录事件
 */
public class SelectPhotoDirectoryEvent {

    public SelectPhotoDirectoryEvent(PhotoDirectory photoDirectory) {
        this.photoDirectory = photoDirectory;
    }

    private final PhotoDirectory photoDirectory;

    public PhotoDirectory getPhotoDirectory() {
        return photoDirectory;
    }
}
