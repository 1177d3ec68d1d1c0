/*
 * Dagger Factory for LiveStoryEditPresenter: it keeps the LiveStoryEditFragmentModule passed in,
 * and each get() calls provideInvitePresenter, which makes a new attached presenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveStoryEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStoryEditFragmentModule_ProvideInvitePresenterFactory
    implements Factory<LiveStoryEditPresenter> {
  private final LiveStoryEditFragmentModule module;

  public LiveStoryEditFragmentModule_ProvideInvitePresenterFactory(
      LiveStoryEditFragmentModule module) {
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStoryEditPresenter get() {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStoryEditPresenter> create(LiveStoryEditFragmentModule module) {
    return new LiveStoryEditFragmentModule_ProvideInvitePresenterFactory(module);
  }
}
