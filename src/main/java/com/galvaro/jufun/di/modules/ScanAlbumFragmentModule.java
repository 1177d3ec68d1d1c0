/*
 * Dagger module that supplies the scan-album presenter, constructed on demand and attached to the
 * fragment given to the module's constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ScanAlbumPresenter;
import com.galvaro.jufun.view.fragment.ScanAlbumFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanAlbumFragmentModule {
    private ScanAlbumFragment scanAlbumFragment;

    public ScanAlbumFragmentModule(ScanAlbumFragment scanAlbumFragment) {
        this.scanAlbumFragment = scanAlbumFragment;
    }

    @Provides
    @PerFragment
    ScanAlbumPresenter provideScanAlbumPresenter() {
        ScanAlbumPresenter scanAlbumPresenter = new ScanAlbumPresenter();
        // The fragment stored at construction becomes the view; whatever was passed in, including
        // null, goes through unchecked.
        scanAlbumPresenter.attachView(scanAlbumFragment);
        return scanAlbumPresenter;
    }
}
