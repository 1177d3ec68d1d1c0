/*
 * Factory that yields the LiveDetailListFragment by calling the module's provider method on every
 * get() and refusing a null result. The module is fixed at construction, and create() is a static
 * shortcut for the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveDetailListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailListFragmentModule_ProvideLiveDetailListFragmentFactory implements Factory<LiveDetailListFragment> {
  private final LiveDetailListFragmentModule module;

  public LiveDetailListFragmentModule_ProvideLiveDetailListFragmentFactory(LiveDetailListFragmentModule module) {  
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveDetailListFragment get() {  
    return Preconditions.checkNotNull(
        module.provideLiveDetailListFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveDetailListFragment> create(LiveDetailListFragmentModule module) {  
    return new LiveDetailListFragmentModule_ProvideLiveDetailListFragmentFactory(module);
  }
}
