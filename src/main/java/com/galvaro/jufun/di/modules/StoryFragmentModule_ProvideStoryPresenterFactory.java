/*
 * Supplies a StoryPresenter to Dagger by calling StoryFragmentModule's presenter method on each
 * get. The module is fixed at construction, and a null result is rejected.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.StoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryFragmentModule_ProvideStoryPresenterFactory
    implements Factory<StoryPresenter> {
  private final StoryFragmentModule module;

  public StoryFragmentModule_ProvideStoryPresenterFactory(StoryFragmentModule module) {
    // Enforced only with assertions enabled; a null module otherwise fails in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public StoryPresenter get() {
    // Each get reaches the module, which builds and attaches a new presenter, so calls return
    // distinct instances.
    return Preconditions.checkNotNull(
        module.provideStoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<StoryPresenter> create(StoryFragmentModule module) {
    return new StoryFragmentModule_ProvideStoryPresenterFactory(module);
  }
}
