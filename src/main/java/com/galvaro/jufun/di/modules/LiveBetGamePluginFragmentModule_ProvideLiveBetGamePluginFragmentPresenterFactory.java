/*
 * Dagger factory for the live bet game plugin presenter; get() delegates to the module's presenter
 * method, which constructs a new presenter and attaches the module's fragment on every call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentPresenterFactory implements Factory<LiveBetGamePluginFragmentPresenter> {
  private final LiveBetGamePluginFragmentModule module;

  public LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentPresenterFactory(
      LiveBetGamePluginFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveBetGamePluginFragmentPresenter get() {
    // That method returns a newly constructed object, so this check only guards the binding's
    // non-null contract and does not fail with the shown module.
    return Preconditions.checkNotNull(
        module.provideLiveBetGamePluginFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveBetGamePluginFragmentPresenter> create(
      LiveBetGamePluginFragmentModule module) {
    return new LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentPresenterFactory(module);
  }
}
