/*
 * Dagger factory that yields a group presenter by calling the module's presenter method on each
 * get(), so every call builds a new presenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.GroupFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupFragmentMoudle_GroupFragmentPresenterFactory implements Factory<GroupFragmentPresenter> {
  private final GroupFragmentMoudle module;

  public GroupFragmentMoudle_GroupFragmentPresenterFactory(GroupFragmentMoudle module) {
    // Checked only when JVM assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.groupFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupFragmentPresenter> create(GroupFragmentMoudle module) {
    return new GroupFragmentMoudle_GroupFragmentPresenterFactory(module);
  }
}
