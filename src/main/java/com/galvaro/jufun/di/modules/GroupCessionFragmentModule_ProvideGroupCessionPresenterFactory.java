/*
 * Dagger Factory for GroupCessionPresenter that calls provideGroupCessionPresenter on each get(),
 * so every call constructs and attaches another presenter. Sharing one instance relies on the
 * scoped binding above this factory.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.GroupCessionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory
    implements Factory<GroupCessionPresenter> {
  private final GroupCessionFragmentModule module;

  public GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory(
      GroupCessionFragmentModule module) {
    // Enforced only when JVM assertions are on. Without them a null module is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupCessionPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGroupCessionPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupCessionPresenter> create(GroupCessionFragmentModule module) {
    return new GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory(module);
  }
}
