/*
 * Dagger Factory of PreBindFragmentPresenter that calls
 * PreBindFragmentModule.providePreBindFragmentPresenter() each time get() runs; create() is the
 * static alias for the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.PreBindFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreBindFragmentModule_ProvidePreBindFragmentPresenterFactory implements Factory<PreBindFragmentPresenter> {
  private final PreBindFragmentModule module;

  public PreBindFragmentModule_ProvidePreBindFragmentPresenterFactory(PreBindFragmentModule module) {
    // This is checked only with JVM assertions enabled. Otherwise a null module is stored, and the
    // failure shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PreBindFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.providePreBindFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreBindFragmentPresenter> create(PreBindFragmentModule module) {
    return new PreBindFragmentModule_ProvidePreBindFragmentPresenterFactory(module);
  }
}
