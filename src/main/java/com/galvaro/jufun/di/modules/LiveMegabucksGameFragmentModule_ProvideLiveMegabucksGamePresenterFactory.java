/*
 * Wraps LiveMegabucksGameFragmentModule.provideLiveMegabucksGamePresenter() as a Dagger Factory of
 * LiveMegabucksGameFragmentPresenter, keeping only the module reference set at construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveMegabucksGameFragmentModule_ProvideLiveMegabucksGamePresenterFactory implements Factory<LiveMegabucksGameFragmentPresenter> {
  private final LiveMegabucksGameFragmentModule module;

  public LiveMegabucksGameFragmentModule_ProvideLiveMegabucksGamePresenterFactory(LiveMegabucksGameFragmentModule module) {
    // This is checked only when assertions are enabled. With them off, a null module is stored and
    // the first get() fails with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveMegabucksGameFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLiveMegabucksGamePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveMegabucksGameFragmentPresenter> create(LiveMegabucksGameFragmentModule module) {
    return new LiveMegabucksGameFragmentModule_ProvideLiveMegabucksGamePresenterFactory(module);
  }
}
