/*
 * Factory yielding the Context binding by calling provideApplicationContext on the given
 * ApplicationModule at each get; it stores only the module, and create is a static shortcut for
 * the constructor.
 */
package com.galvaro.jufun.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module makes checkNotNull throw NullPointerException carrying the message
    // below, rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
