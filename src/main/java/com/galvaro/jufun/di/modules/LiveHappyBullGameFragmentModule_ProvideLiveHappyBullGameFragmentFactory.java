/*
 * Factory yielding the LiveHappyBullGameFragment the module was built with. Each get() forwards to
 * provideLiveHappyBullGameFragment, so repeated calls return that one stored fragment. A null
 * stored value causes a NullPointerException instead of an injected null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentFactory implements Factory<LiveHappyBullGameFragment> {
  private final LiveHappyBullGameFragmentModule module;

  public LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentFactory(LiveHappyBullGameFragmentModule module) {  
    // Enforced only when the JVM has assertions turned on.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveHappyBullGameFragment get() {  
    return Preconditions.checkNotNull(
        module.provideLiveHappyBullGameFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveHappyBullGameFragment> create(LiveHappyBullGameFragmentModule module) {  
    return new LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentFactory(module);
  }
}
