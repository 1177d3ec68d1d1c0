/*
 * Factory for LiveGameFragmentPresenter. Each get() calls the module's
 * provideLiveGameFragmentPresenter, which constructs a new presenter and attaches the module's
 * fragment before returning. Callers therefore receive an attached presenter, or a
 * NullPointerException if the result is null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGameFragmentModule_ProvideLiveGameFragmentPresenterFactory implements Factory<LiveGameFragmentPresenter> {
  private final LiveGameFragmentModule module;

  public LiveGameFragmentModule_ProvideLiveGameFragmentPresenterFactory(LiveGameFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveGameFragmentPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLiveGameFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveGameFragmentPresenter> create(LiveGameFragmentModule module) {  
    // Equivalent to calling the constructor directly.
    return new LiveGameFragmentModule_ProvideLiveGameFragmentPresenterFactory(module);
  }
}
