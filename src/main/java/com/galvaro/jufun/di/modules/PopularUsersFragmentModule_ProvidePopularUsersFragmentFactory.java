/*
 * Factory that connects PopularUsersFragmentModule to Dagger: get() returns the module's
 * PopularUsersFragment after a null check.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.PopularUsersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersFragmentModule_ProvidePopularUsersFragmentFactory implements Factory<PopularUsersFragment> {
  private final PopularUsersFragmentModule module;

  public PopularUsersFragmentModule_ProvidePopularUsersFragmentFactory(PopularUsersFragmentModule module) {
    // With assertions disabled, a null module gets through, and get() then throws
    // NullPointerException when it dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public PopularUsersFragment get() {  
    // The message states the rule being broken: a provider without @Nullable must not return null.
    return Preconditions.checkNotNull(
        module.providePopularUsersFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularUsersFragment> create(PopularUsersFragmentModule module) {  
    return new PopularUsersFragmentModule_ProvidePopularUsersFragmentFactory(module);
  }
}
