package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;

import java.util.List;

public interface ScanAlbumView extends MvpView {
    void setPhotoDictionaryAdapter(List<PhotoDirectory> dirs);

    /**
     * The photo list comes with its bucketId String and a separate title flag.
     */
    void setLocalPhotoAdapter(List<LocalPhotoData> images, String bucketId, boolean isNeedTitle);

    Context getContext();
}
