/*
 * Dagger factory for the live alert presenter; each get() calls the module's
 * liveAlertFragmentPresenter method, which builds and attaches a new presenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveAlertPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveAlertFragmentMoudle_LiveAlertFragmentPresenterFactory implements Factory<LiveAlertPresenter> {
  private final LiveAlertFragmentMoudle module;

  public LiveAlertFragmentMoudle_LiveAlertFragmentPresenterFactory(LiveAlertFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveAlertPresenter get() {
    // The shown provider returns a freshly constructed object, so this check passes; it would
    // throw NullPointerException on a null result.
    return Preconditions.checkNotNull(
        module.liveAlertFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveAlertPresenter> create(LiveAlertFragmentMoudle module) {
    return new LiveAlertFragmentMoudle_LiveAlertFragmentPresenterFactory(module);
  }
}
