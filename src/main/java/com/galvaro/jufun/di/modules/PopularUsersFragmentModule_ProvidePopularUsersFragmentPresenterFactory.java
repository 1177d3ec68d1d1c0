/*
 * Factory that connects PopularUsersFragmentModule to Dagger for PopularUsersFragmentPresenter.
 * get() has the module construct a presenter bound to its fragment and throws if the result is
 * null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.PopularUsersFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularUsersFragmentModule_ProvidePopularUsersFragmentPresenterFactory implements Factory<PopularUsersFragmentPresenter> {
  private final PopularUsersFragmentModule module;

  public PopularUsersFragmentModule_ProvidePopularUsersFragmentPresenterFactory(PopularUsersFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PopularUsersFragmentPresenter get() {  
    // Called on every get(), so the module's attachView step repeats for each presenter produced.
    return Preconditions.checkNotNull(
        module.providePopularUsersFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularUsersFragmentPresenter> create(PopularUsersFragmentModule module) {  
    return new PopularUsersFragmentModule_ProvidePopularUsersFragmentPresenterFactory(module);
  }
}
