/*
 * Fills a ScanAlbumFragment's presenter field from a Provider, either through injectMembers on an
 * instance or through the static helper.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ScanAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanAlbumFragment_MembersInjector
    implements MembersInjector<ScanAlbumFragment> {
  private final Provider<ScanAlbumPresenter> scanAlbumPresenterProvider;

  public ScanAlbumFragment_MembersInjector(
      Provider<ScanAlbumPresenter> scanAlbumPresenterProvider) {
    assert scanAlbumPresenterProvider != null;
    this.scanAlbumPresenterProvider = scanAlbumPresenterProvider;
  }

  public static MembersInjector<ScanAlbumFragment> create(
      Provider<ScanAlbumPresenter> scanAlbumPresenterProvider) {
    return new ScanAlbumFragment_MembersInjector(scanAlbumPresenterProvider);
  }

  @Override
  public void injectMembers(ScanAlbumFragment instance) {
    // A null instance is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.scanAlbumPresenter = scanAlbumPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null, and get is called again on
   * each use.
   */
  public static void injectScanAlbumPresenter(
      ScanAlbumFragment instance, Provider<ScanAlbumPresenter> scanAlbumPresenterProvider) {
    instance.scanAlbumPresenter = scanAlbumPresenterProvider.get();
  }
}
