/*
 * Forwards Dagger's get() for LiveStorySettingPresenter to the stored
 * LiveStorySettingFragmentModule's provideInvitePresenter, so each call yields a newly made
 * presenter already attached to the module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveStorySettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStorySettingFragmentModule_ProvideInvitePresenterFactory
    implements Factory<LiveStorySettingPresenter> {
  private final LiveStorySettingFragmentModule module;

  public LiveStorySettingFragmentModule_ProvideInvitePresenterFactory(
      LiveStorySettingFragmentModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStorySettingPresenter get() {
    // Throws NullPointerException with this message if null comes back.
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStorySettingPresenter> create(LiveStorySettingFragmentModule module) {
    return new LiveStorySettingFragmentModule_ProvideInvitePresenterFactory(module);
  }
}
