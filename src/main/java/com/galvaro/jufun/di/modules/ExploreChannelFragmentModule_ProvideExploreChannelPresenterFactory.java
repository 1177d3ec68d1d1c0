/*
 * Bridges ExploreChannelFragmentModule.provideExploreChannelPresenter() into a Dagger Factory. The
 * module is fixed at construction, and create() is the static entry point.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ExploreChannelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreChannelFragmentModule_ProvideExploreChannelPresenterFactory implements Factory<ExploreChannelPresenter> {
  private final ExploreChannelFragmentModule module;

  public ExploreChannelFragmentModule_ProvideExploreChannelPresenterFactory(ExploreChannelFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExploreChannelPresenter get() {
    // No caching happens here: each call re-runs the provider method, and a null result raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideExploreChannelPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExploreChannelPresenter> create(ExploreChannelFragmentModule module) {
    return new ExploreChannelFragmentModule_ProvideExploreChannelPresenterFactory(module);
  }
}
