/*
 * Supplies LiveThemeFragment instances to Dagger by passing each get() call on to the module's
 * provideLiveThemeFragment method and rejecting a null result. The static create method builds an
 * instance the same way as the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveThemeFragmentModule_ProvideLiveThemeFragmentFactory implements Factory<LiveThemeFragment> {
  private final LiveThemeFragmentModule module;

  public LiveThemeFragmentModule_ProvideLiveThemeFragmentFactory(LiveThemeFragmentModule module) {
    // The assert only runs when JVM assertions are enabled. Otherwise a null module surfaces
    // later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveThemeFragment get() {  
    return Preconditions.checkNotNull(
        module.provideLiveThemeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveThemeFragment> create(LiveThemeFragmentModule module) {  
    return new LiveThemeFragmentModule_ProvideLiveThemeFragmentFactory(module);
  }
}
