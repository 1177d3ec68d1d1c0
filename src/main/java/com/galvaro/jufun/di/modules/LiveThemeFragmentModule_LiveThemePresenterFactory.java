/*
 * Dagger Factory for LiveThemePresenter: it keeps a LiveThemeFragmentModule and answers every
 * get() by calling liveThemePresenter(), which makes and attaches a new presenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveThemePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveThemeFragmentModule_LiveThemePresenterFactory
    implements Factory<LiveThemePresenter> {
  private final LiveThemeFragmentModule module;

  public LiveThemeFragmentModule_LiveThemePresenterFactory(final LiveThemeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveThemePresenter get() {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.liveThemePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<LiveThemePresenter> create(final LiveThemeFragmentModule module) {
    return new LiveThemeFragmentModule_LiveThemePresenterFactory(module);
  }
}
