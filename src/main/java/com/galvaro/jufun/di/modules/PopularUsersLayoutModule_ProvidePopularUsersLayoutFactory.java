/*
 * Factory that connects PopularUsersLayoutModule to Dagger, returning the module's
 * PopularUsersLayout on each get() and rejecting null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.customview.explore.PopularUsersLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersLayoutModule_ProvidePopularUsersLayoutFactory implements Factory<PopularUsersLayout> {
  private final PopularUsersLayoutModule module;

  public PopularUsersLayoutModule_ProvidePopularUsersLayoutFactory(PopularUsersLayoutModule module) {
    // Evaluated only with assertions enabled; the final field then keeps this module for the
    // factory's whole life.
    assert module != null;
    this.module = module;
  }

  @Override
  public PopularUsersLayout get() {  
    return Preconditions.checkNotNull(
        module.providePopularUsersLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the same non-null module requirement.
   */
  public static Factory<PopularUsersLayout> create(PopularUsersLayoutModule module) {  
    return new PopularUsersLayoutModule_ProvidePopularUsersLayoutFactory(module);
  }
}
