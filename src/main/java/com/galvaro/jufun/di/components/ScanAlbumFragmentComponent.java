/*
 * Component over ScanAlbumFragmentModule, annotated PerFragment; inject fills a
 * ScanAlbumFragment's injected members and returns it, and presenter exposes the
 * ScanAlbumPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ScanAlbumFragmentModule;
import com.galvaro.jufun.presenter.ScanAlbumPresenter;
import com.galvaro.jufun.view.fragment.ScanAlbumFragment;

import dagger.Component;

@PerFragment
@Component(modules = ScanAlbumFragmentModule.class)
public interface ScanAlbumFragmentComponent {
    ScanAlbumFragment inject(ScanAlbumFragment fragment);

    ScanAlbumPresenter presenter();
}
