package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;

import java.util.List;

public interface ScanAlbumView extends MvpView {
    void setPhotoDictionaryAdapter(List<PhotoDirectory> photoDirectoryList);

    /**
     * The photo list comes with its title String and a separate showCamera flag.
     */
    void setLocalPhotoAdapter(List<LocalPhotoData> localPhotoDataList, String title, boolean showCamera);

    Context getContext();
}
