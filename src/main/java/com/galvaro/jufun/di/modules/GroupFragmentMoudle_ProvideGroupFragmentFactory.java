/*
 * Dagger factory that returns the fragment the module was built with, rejecting a null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.GroupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupFragmentMoudle_ProvideGroupFragmentFactory implements Factory<GroupFragment> {
  private final GroupFragmentMoudle module;

  public GroupFragmentMoudle_ProvideGroupFragmentFactory(GroupFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupFragment get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module was
    // constructed with a null fragment; otherwise the same instance comes back on every call.
    return Preconditions.checkNotNull(
        module.provideGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupFragment> create(GroupFragmentMoudle module) {
    return new GroupFragmentMoudle_ProvideGroupFragmentFactory(module);
  }
}
