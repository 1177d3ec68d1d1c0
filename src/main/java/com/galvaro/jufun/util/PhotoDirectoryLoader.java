/*
 * Queries MediaStore for JPEG and PNG images on external storage, returning id, file path, bucket
 * id and name, and date added.
 */
package com.galvaro.jufun.util;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

/**
 * Device images, newest first, with the columns MediaStoreHelper reads.
 */
public class PhotoDirectoryLoader extends CursorLoader {

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
    };

    public PhotoDirectoryLoader(Context context) {
        // The two ? placeholders in the selection are filled in order from the args array, so the
        // MIME filter is an OR over exactly those two types.
        super(context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
