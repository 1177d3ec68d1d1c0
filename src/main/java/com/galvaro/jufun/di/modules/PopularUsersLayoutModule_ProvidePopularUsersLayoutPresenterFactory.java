/*
 * Factory that connects PopularUsersLayoutModule to Dagger for PopularUsersLayoutPresenter. Each
 * get() asks the module for a newly built presenter attached to its layout and throws
 * NullPointerException if none comes back.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.PopularUsersLayoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersLayoutModule_ProvidePopularUsersLayoutPresenterFactory implements Factory<PopularUsersLayoutPresenter> {
  private final PopularUsersLayoutModule module;

  public PopularUsersLayoutModule_ProvidePopularUsersLayoutPresenterFactory(PopularUsersLayoutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PopularUsersLayoutPresenter get() {  
    // Nothing is memoized here, so repeated get() calls yield separate presenters bound to the
    // same layout.
    return Preconditions.checkNotNull(
        module.providePopularUsersLayoutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularUsersLayoutPresenter> create(PopularUsersLayoutModule module) {  
    return new PopularUsersLayoutModule_ProvidePopularUsersLayoutPresenterFactory(module);
  }
}
