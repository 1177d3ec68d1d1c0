/*
 * Factory for LiveHappyBullGameFragmentPresenter. Every get() calls the module's provider, which
 * constructs a new presenter and attaches the module's fragment, so calls on this factory alone
 * produce distinct presenters. A null result throws NullPointerException.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentPresenterFactory implements Factory<LiveHappyBullGameFragmentPresenter> {
  private final LiveHappyBullGameFragmentModule module;

  public LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentPresenterFactory(LiveHappyBullGameFragmentModule module) {  
    assert module != null;
    // The module is final and set once; all later get() calls go through this instance.
    this.module = module;
  }

  @Override
  public LiveHappyBullGameFragmentPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideLiveHappyBullGameFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveHappyBullGameFragmentPresenter> create(LiveHappyBullGameFragmentModule module) {  
    return new LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentPresenterFactory(module);
  }
}
