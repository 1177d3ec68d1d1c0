/*
 * Wraps LiveTrumpetFragmentModule as a Dagger Factory for LiveTrumpetFragment, returning the
 * fragment the module stored at construction on every get() call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveTrumpetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveTrumpetFragmentModule_ProvideTrumpetListFragmentFactory implements Factory<LiveTrumpetFragment> {
  private final LiveTrumpetFragmentModule module;

  public LiveTrumpetFragmentModule_ProvideTrumpetListFragmentFactory(LiveTrumpetFragmentModule module) {
    // Checked only when JVM assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveTrumpetFragment get() {  
    // A module built with a null fragment makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideTrumpetListFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveTrumpetFragment> create(LiveTrumpetFragmentModule module) {  
    return new LiveTrumpetFragmentModule_ProvideTrumpetListFragmentFactory(module);
  }
}
