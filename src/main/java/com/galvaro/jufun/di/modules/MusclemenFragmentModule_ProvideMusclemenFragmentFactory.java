/*
 * Factory that connects MusclemenFragmentModule to Dagger: get() returns
 * provideMusclemenFragment's value after checking it is not null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.MusclemenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusclemenFragmentModule_ProvideMusclemenFragmentFactory implements Factory<MusclemenFragment> {
  private final MusclemenFragmentModule module;

  public MusclemenFragmentModule_ProvideMusclemenFragmentFactory(MusclemenFragmentModule module) {
    // Assertions are off by default in the JVM, so this check is usually skipped and a null module
    // shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MusclemenFragment get() {  
    return Preconditions.checkNotNull(
        module.provideMusclemenFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusclemenFragment> create(MusclemenFragmentModule module) {  
    return new MusclemenFragmentModule_ProvideMusclemenFragmentFactory(module);
  }
}
