/*
 * Dagger factory whose get() returns the scan-album presenter from the wrapped module, calling the
 * provider method again on every call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ScanAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanAlbumFragmentModule_ProvideScanAlbumPresenterFactory implements Factory<ScanAlbumPresenter> {
  private final ScanAlbumFragmentModule module;

  public ScanAlbumFragmentModule_ProvideScanAlbumPresenterFactory(ScanAlbumFragmentModule module) {
    // A Java assert, so this null check does nothing when assertions are disabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScanAlbumPresenter get() {
    return Preconditions.checkNotNull(
        module.provideScanAlbumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanAlbumPresenter> create(ScanAlbumFragmentModule module) {
    return new ScanAlbumFragmentModule_ProvideScanAlbumPresenterFactory(module);
  }
}
