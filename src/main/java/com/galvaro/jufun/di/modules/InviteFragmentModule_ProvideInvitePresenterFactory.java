/*
 * Dagger factory for the invite presenter; each get() builds a new presenter through the module,
 * attached to the module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.InvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFragmentModule_ProvideInvitePresenterFactory implements Factory<InvitePresenter> {
  private final InviteFragmentModule module;

  public InviteFragmentModule_ProvideInvitePresenterFactory(InviteFragmentModule module) {
    // Only checked with assertions enabled; without them a null module fails with
    // NullPointerException on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public InvitePresenter get() {
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitePresenter> create(InviteFragmentModule module) {
    return new InviteFragmentModule_ProvideInvitePresenterFactory(module);
  }
}
