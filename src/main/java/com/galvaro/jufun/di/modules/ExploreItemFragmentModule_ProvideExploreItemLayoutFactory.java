/*
 * Dagger Factory exposing the ExploreItemLayout stored in an ExploreItemFragmentModule. create and
 * the constructor both just wrap the module, and each get() calls provideExploreItemLayout anew.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.customview.explore.ExploreItemLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreItemFragmentModule_ProvideExploreItemLayoutFactory
    implements Factory<ExploreItemLayout> {
  private final ExploreItemFragmentModule module;

  public ExploreItemFragmentModule_ProvideExploreItemLayoutFactory(
      ExploreItemFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExploreItemLayout get() {
    // A null layout from the module becomes a NullPointerException carrying this message, since
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideExploreItemLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExploreItemLayout> create(ExploreItemFragmentModule module) {
    return new ExploreItemFragmentModule_ProvideExploreItemLayoutFactory(module);
  }
}
