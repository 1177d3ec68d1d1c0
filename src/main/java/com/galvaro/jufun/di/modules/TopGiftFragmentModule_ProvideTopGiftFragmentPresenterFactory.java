/*
 * Factory over TopGiftFragmentModule that produces TopGiftFragmentPresenter instances by
 * forwarding each get() to provideTopGiftFragmentPresenter().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.TopGiftFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopGiftFragmentModule_ProvideTopGiftFragmentPresenterFactory
    implements Factory<TopGiftFragmentPresenter> {
  private final TopGiftFragmentModule module;

  public TopGiftFragmentModule_ProvideTopGiftFragmentPresenterFactory(
      TopGiftFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopGiftFragmentPresenter get() {
    // The module method builds a new presenter each time and nothing is stored here, so two get()
    // calls return two different presenters; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTopGiftFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopGiftFragmentPresenter> create(TopGiftFragmentModule module) {
    return new TopGiftFragmentModule_ProvideTopGiftFragmentPresenterFactory(module);
  }
}
