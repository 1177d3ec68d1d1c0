/*
 * Supplies a ScanAlbumFragment with a ScanAlbumPresenter made by a ScanAlbumFragmentModule. The
 * module goes into the nested Builder, build() rejects a builder that lacks it, and the private
 * constructor calls initialize to set up the providers. A fragment passed to inject() and a caller
 * of presenter() draw on the same cached provider, so they share one presenter per component
 * instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ScanAlbumFragmentModule;
import com.galvaro.jufun.di.modules.ScanAlbumFragmentModule_ProvideScanAlbumPresenterFactory;
import com.galvaro.jufun.presenter.ScanAlbumPresenter;
import com.galvaro.jufun.view.fragment.ScanAlbumFragment;
import com.galvaro.jufun.view.fragment.ScanAlbumFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerScanAlbumFragmentComponent implements ScanAlbumFragmentComponent {
  private MembersInjector<ScanAlbumFragment> scanAlbumFragmentMembersInjector;

  private Provider<ScanAlbumPresenter> provideScanAlbumPresenterProvider;

  private DaggerScanAlbumFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No presenter exists yet at this point: DoubleCheck creates it on the first get() and returns
    // that same object on every later call.
    this.provideScanAlbumPresenterProvider =
        DoubleCheck.provider(
            ScanAlbumFragmentModule_ProvideScanAlbumPresenterFactory.create(
                builder.scanAlbumFragmentModule));

    // This depends on the provider field set just above, so the two assignments must stay in this
    // order.
    this.scanAlbumFragmentMembersInjector =
        ScanAlbumFragment_MembersInjector.create(provideScanAlbumPresenterProvider);
  }

  @Override
  public ScanAlbumFragment inject(ScanAlbumFragment fragment) {
    scanAlbumFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public ScanAlbumPresenter presenter() {
    return provideScanAlbumPresenterProvider.get();
  }

  public static final class Builder {
    private ScanAlbumFragmentModule scanAlbumFragmentModule;

    private Builder() {}

    public ScanAlbumFragmentComponent build() {
      // The module is required, so build() stops here instead of building a component that has no
      // source for its presenter.
      if (scanAlbumFragmentModule == null) {
        throw new IllegalStateException(
            ScanAlbumFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanAlbumFragmentComponent(this);
    }

    public Builder scanAlbumFragmentModule(ScanAlbumFragmentModule scanAlbumFragmentModule) {
      // A null argument is rejected right away by checkNotNull. The method returns the builder so
      // calls can be chained, and a second call replaces the earlier module.
      this.scanAlbumFragmentModule = Preconditions.checkNotNull(scanAlbumFragmentModule);
      return this;
    }
  }
}
