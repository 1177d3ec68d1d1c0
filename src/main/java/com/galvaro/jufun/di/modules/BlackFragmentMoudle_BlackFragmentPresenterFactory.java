/*
 * Dagger Factory for BlackFragmentPresenter that defers to
 * BlackFragmentMoudle.blackFragmentPresenter on each get(), yielding a newly built presenter per
 * call; the factory itself keeps no instance.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.BlackFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackFragmentMoudle_BlackFragmentPresenterFactory implements Factory<BlackFragmentPresenter> {
  private final BlackFragmentMoudle module;

  public BlackFragmentMoudle_BlackFragmentPresenterFactory(BlackFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BlackFragmentPresenter get() {
    // Rejects a null presenter with a NullPointerException rather than letting it reach an
    // injection site.
    return Preconditions.checkNotNull(
        module.blackFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlackFragmentPresenter> create(BlackFragmentMoudle module) {
    return new BlackFragmentMoudle_BlackFragmentPresenterFactory(module);
  }
}
