/*
 * Supplies ConstellationSettingFragment's presenter field through Dagger. create wraps a provider
 * in an injector, and injectMembers or the static injectPresenter copy the provider's current
 * value into the fragment. The provider is kept for the injector's lifetime, so each injection
 * asks it again.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ConstellationSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstellationSettingFragment_MembersInjector implements MembersInjector<ConstellationSettingFragment> {
  private final Provider<ConstellationSettingPresenter> presenterProvider;

  public ConstellationSettingFragment_MembersInjector(Provider<ConstellationSettingPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConstellationSettingFragment> create(Provider<ConstellationSettingPresenter> presenterProvider) {  
      return new ConstellationSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConstellationSettingFragment instance) {  
    // A null target fails at once with an explicit message, before any field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ConstellationSettingFragment instance, Provider<ConstellationSettingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
