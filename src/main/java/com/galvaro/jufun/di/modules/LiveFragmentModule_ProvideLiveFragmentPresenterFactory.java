/*
 * Factory for LiveFragmentPresenter. Each get() calls provideLiveFragmentPresenter on the stored
 * module, which makes a new presenter and attaches the module's LiveFragment, and then throws
 * NullPointerException if the result is null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveFragmentModule_ProvideLiveFragmentPresenterFactory implements Factory<LiveFragmentPresenter> {
  private final LiveFragmentModule module;

  public LiveFragmentModule_ProvideLiveFragmentPresenterFactory(LiveFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveFragmentPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLiveFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type, hiding the concrete class from callers.
   */
  public static Factory<LiveFragmentPresenter> create(LiveFragmentModule module) {  
    return new LiveFragmentModule_ProvideLiveFragmentPresenterFactory(module);
  }
}
