/*
 * Dagger factory that supplies the withdraw-detail presenter by forwarding each get() to the
 * module's providePresenter, with no caching of its own.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.WithdrawDetailFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailFragmentModule_ProvidePresenterFactory implements Factory<WithdrawDetailFragmentPresenter> {
  private final WithdrawDetailFragmentModule module;

  public WithdrawDetailFragmentModule_ProvidePresenterFactory(WithdrawDetailFragmentModule module) {
    // Enforced only with assertions enabled; a null module otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawDetailFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDetailFragmentPresenter> create(WithdrawDetailFragmentModule module) {
    return new WithdrawDetailFragmentModule_ProvidePresenterFactory(module);
  }
}
