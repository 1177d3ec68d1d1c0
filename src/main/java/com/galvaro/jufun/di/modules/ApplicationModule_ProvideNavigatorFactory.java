/*
 * Factory for the Navigator binding; each get calls provideNavigator, which builds a new
 * Navigator, so two get calls on this factory alone yield two distinct objects.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNavigatorFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    // Null results throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNavigatorFactory(module);
  }
}
