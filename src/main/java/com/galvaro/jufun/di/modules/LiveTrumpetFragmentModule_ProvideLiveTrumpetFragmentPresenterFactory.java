/*
 * Wraps LiveTrumpetFragmentModule as a Dagger Factory. Each get() calls
 * provideLiveTrumpetFragmentPresenter, which builds a fresh presenter attached to the module's
 * fragment, and fails with a NullPointerException if that method returns null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveTrumpetFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveTrumpetFragmentModule_ProvideLiveTrumpetFragmentPresenterFactory implements Factory<LiveTrumpetFragmentPresenter> {
  private final LiveTrumpetFragmentModule module;

  public LiveTrumpetFragmentModule_ProvideLiveTrumpetFragmentPresenterFactory(LiveTrumpetFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveTrumpetFragmentPresenter get() {  
    // This method does no caching: every call reaches the module, which builds a new presenter
    // each time.
    return Preconditions.checkNotNull(
        module.provideLiveTrumpetFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveTrumpetFragmentPresenter> create(LiveTrumpetFragmentModule module) {  
    return new LiveTrumpetFragmentModule_ProvideLiveTrumpetFragmentPresenterFactory(module);
  }
}
