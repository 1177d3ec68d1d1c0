/*
 * Dagger Factory for MoreAvatarFragmentPresenter. get() calls provideMoreAvatarFragmentPresenter
 * on the stored module, which creates a presenter attached to the module's fragment, and rejects a
 * null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.MoreAvatarFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreAvatarFragmentModule_ProvideMoreAvatarFragmentPresenterFactory implements Factory<MoreAvatarFragmentPresenter> {
  private final MoreAvatarFragmentModule module;

  public MoreAvatarFragmentModule_ProvideMoreAvatarFragmentPresenterFactory(MoreAvatarFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoreAvatarFragmentPresenter get() {  
    // No result is cached here, so two get() calls give two distinct presenters unless the caller
    // reuses one.
    return Preconditions.checkNotNull(
        module.provideMoreAvatarFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreAvatarFragmentPresenter> create(MoreAvatarFragmentModule module) {  
    return new MoreAvatarFragmentModule_ProvideMoreAvatarFragmentPresenterFactory(module);
  }
}
