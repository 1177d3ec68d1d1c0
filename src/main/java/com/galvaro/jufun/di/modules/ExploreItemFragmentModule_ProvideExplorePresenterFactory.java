/*
 * Dagger Factory that produces ExploreItemFragmentPresenter instances by calling the module's
 * provideExplorePresenter on every get(). That method constructs and attaches a new presenter each
 * time, so two get() calls on this factory return two distinct presenters.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreItemFragmentModule_ProvideExplorePresenterFactory
    implements Factory<ExploreItemFragmentPresenter> {
  private final ExploreItemFragmentModule module;

  public ExploreItemFragmentModule_ProvideExplorePresenterFactory(
      ExploreItemFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExploreItemFragmentPresenter get() {
    // This check cannot fire with the current module, whose method returns a newly constructed
    // object.
    return Preconditions.checkNotNull(
        module.provideExplorePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExploreItemFragmentPresenter> create(ExploreItemFragmentModule module) {
    return new ExploreItemFragmentModule_ProvideExplorePresenterFactory(module);
  }
}
