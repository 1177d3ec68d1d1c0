/*
 * Factory that produces a LiveEndPresenter by delegating each get() to the module's
 * provideLiveEndViewerPresenter. That method builds and attaches a new presenter on every call,
 * and a null return becomes a NullPointerException.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveEndPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveEndFragmentModule_ProvideLiveEndViewerPresenterFactory implements Factory<LiveEndPresenter> {
  private final LiveEndFragmentModule module;

  public LiveEndFragmentModule_ProvideLiveEndViewerPresenterFactory(LiveEndFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveEndPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLiveEndViewerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as the Factory interface.
   */
  public static Factory<LiveEndPresenter> create(LiveEndFragmentModule module) {  
    return new LiveEndFragmentModule_ProvideLiveEndViewerPresenterFactory(module);
  }
}
