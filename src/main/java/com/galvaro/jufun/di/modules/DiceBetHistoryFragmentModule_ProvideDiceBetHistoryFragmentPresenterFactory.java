/*
 * Factory for DiceBetHistoryFragmentPresenter that holds only the module and calls its provider on
 * every get; because that provider builds a new presenter each time, this factory performs no
 * caching of its own.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiceBetHistoryFragmentModule_ProvideDiceBetHistoryFragmentPresenterFactory implements Factory<DiceBetHistoryFragmentPresenter> {
  private final DiceBetHistoryFragmentModule module;

  public DiceBetHistoryFragmentModule_ProvideDiceBetHistoryFragmentPresenterFactory(DiceBetHistoryFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DiceBetHistoryFragmentPresenter get() {
    // A null return raises NullPointerException with the message below instead of handing null
    // onward.
    return Preconditions.checkNotNull(
        module.provideDiceBetHistoryFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiceBetHistoryFragmentPresenter> create(DiceBetHistoryFragmentModule module) {
    return new DiceBetHistoryFragmentModule_ProvideDiceBetHistoryFragmentPresenterFactory(module);
  }
}
