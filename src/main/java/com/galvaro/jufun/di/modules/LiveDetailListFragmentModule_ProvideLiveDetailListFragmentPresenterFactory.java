/*
 * Factory for LiveDetailListFragmentPresenter that calls the module's provider on every get().
 * That provider constructs a new presenter on each call, so repeated get() calls on this factory
 * alone give distinct presenters, each attached to the module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveDetailListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailListFragmentModule_ProvideLiveDetailListFragmentPresenterFactory implements Factory<LiveDetailListFragmentPresenter> {
  private final LiveDetailListFragmentModule module;

  public LiveDetailListFragmentModule_ProvideLiveDetailListFragmentPresenterFactory(LiveDetailListFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveDetailListFragmentPresenter get() {  
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLiveDetailListFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveDetailListFragmentPresenter> create(LiveDetailListFragmentModule module) {  
    return new LiveDetailListFragmentModule_ProvideLiveDetailListFragmentPresenterFactory(module);
  }
}
