/*
 * Dagger factory that hands out the invite fragment stored in the module.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.InviteFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFragmentModule_ProvideInviteFragmentFactory implements Factory<InviteFragment> {
  private final InviteFragmentModule module;

  public InviteFragmentModule_ProvideInviteFragmentFactory(InviteFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteFragment get() {
    // Delegates to the module on every call and throws NullPointerException with this message if
    // the stored fragment is null, rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideInviteFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteFragment> create(InviteFragmentModule module) {
    return new InviteFragmentModule_ProvideInviteFragmentFactory(module);
  }
}
