/*
 * Dagger Factory that delegates to AvatarFragmentModule.avatarFragmentPresenter; because that
 * method builds a presenter each time, every get() here yields a fresh presenter attached to the
 * module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.AvatarFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarFragmentModule_AvatarFragmentPresenterFactory implements Factory<AvatarFragmentPresenter> {
  private final AvatarFragmentModule module;

  public AvatarFragmentModule_AvatarFragmentPresenterFactory(AvatarFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AvatarFragmentPresenter get() {
    // A null from the module raises a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.avatarFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarFragmentPresenter> create(AvatarFragmentModule module) {
    return new AvatarFragmentModule_AvatarFragmentPresenterFactory(module);
  }
}
