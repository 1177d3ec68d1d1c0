/*
 * Adapts a LiveSelectCoverFragmentModule to Dagger's Factory interface so the fragment it provides
 * can be requested through get(). The module is held from construction on and is asked again on
 * every call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveSelectCoverFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentFactory
    implements Factory<LiveSelectCoverFragment> {
  private final LiveSelectCoverFragmentModule module;

  public LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentFactory(
      LiveSelectCoverFragmentModule module) {
    // This check runs only when the JVM has assertions enabled; otherwise a null module gets past
    // here and fails with NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveSelectCoverFragment get() {
    // If the module returns null, this throws NullPointerException with the message below, so
    // callers never receive a null fragment.
    return Preconditions.checkNotNull(
        module.provideLiveSelectCoverFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveSelectCoverFragment> create(LiveSelectCoverFragmentModule module) {
    return new LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentFactory(module);
  }
}
