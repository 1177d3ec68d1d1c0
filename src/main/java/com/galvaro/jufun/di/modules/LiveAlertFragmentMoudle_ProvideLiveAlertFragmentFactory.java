/*
 * Dagger factory returning the live alert fragment held by the module, the same instance on every
 * get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveAlertFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveAlertFragmentMoudle_ProvideLiveAlertFragmentFactory implements Factory<LiveAlertFragment> {
  private final LiveAlertFragmentMoudle module;

  public LiveAlertFragmentMoudle_ProvideLiveAlertFragmentFactory(LiveAlertFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveAlertFragment get() {
    // Throws NullPointerException with this message if the module stores a null fragment, so
    // injection fails instead of passing null along.
    return Preconditions.checkNotNull(
        module.provideLiveAlertFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveAlertFragment> create(LiveAlertFragmentMoudle module) {
    return new LiveAlertFragmentMoudle_ProvideLiveAlertFragmentFactory(module);
  }
}
