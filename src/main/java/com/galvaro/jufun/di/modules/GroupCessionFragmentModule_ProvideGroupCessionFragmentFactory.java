/*
 * Dagger Factory that hands out the GroupCessionFragment held by the module, calling
 * provideGroupCessionFragment on every get() and keeping no copy itself.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.GroupCessionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupCessionFragmentModule_ProvideGroupCessionFragmentFactory
    implements Factory<GroupCessionFragment> {
  private final GroupCessionFragmentModule module;

  public GroupCessionFragmentModule_ProvideGroupCessionFragmentFactory(
      GroupCessionFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupCessionFragment get() {
    // If the module was built with a null fragment, this throws NullPointerException with the
    // message below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideGroupCessionFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupCessionFragment> create(GroupCessionFragmentModule module) {
    return new GroupCessionFragmentModule_ProvideGroupCessionFragmentFactory(module);
  }
}
