/*
 * Dagger Factory that yields an OtherUserProfileFragmentPresenter by calling
 * provideOtherUserProfileFragmentPresenter on the stored module. Each get() therefore gives a new
 * presenter attached to the module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.OtherUserProfileFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentPresenterFactory implements Factory<OtherUserProfileFragmentPresenter> {
  private final OtherUserProfileFragmentModule module;

  public OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentPresenterFactory(OtherUserProfileFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OtherUserProfileFragmentPresenter get() {  
    // checkNotNull returns its argument unchanged when it is non-null and otherwise throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideOtherUserProfileFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherUserProfileFragmentPresenter> create(OtherUserProfileFragmentModule module) {  
    return new OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentPresenterFactory(module);
  }
}
