/*
 * Factory that connects MusclemenFragmentModule to Dagger for the presenter. On every get() the
 * module builds and attaches a new MusclemenFragmentPresenter, and a NullPointerException is
 * thrown if the module returns null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusclemenFragmentModule_ProvideMusclemenFragmentPresenterFactory implements Factory<MusclemenFragmentPresenter> {
  private final MusclemenFragmentModule module;

  public MusclemenFragmentModule_ProvideMusclemenFragmentPresenterFactory(MusclemenFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MusclemenFragmentPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideMusclemenFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers depend only on Factory and not on this class.
   */
  public static Factory<MusclemenFragmentPresenter> create(MusclemenFragmentModule module) {  
    return new MusclemenFragmentModule_ProvideMusclemenFragmentPresenterFactory(module);
  }
}
