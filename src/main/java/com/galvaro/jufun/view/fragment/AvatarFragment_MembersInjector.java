/*
 * Dagger injector that fills AvatarFragment's avatarFragmentPresenter field from a Provider.
 * create wraps a provider, and injectMembers or the static injectAvatarFragmentPresenter put the
 * provider's result into the field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.AvatarFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarFragment_MembersInjector implements MembersInjector<AvatarFragment> {
  private final Provider<AvatarFragmentPresenter> avatarFragmentPresenterProvider;

  public AvatarFragment_MembersInjector(Provider<AvatarFragmentPresenter> avatarFragmentPresenterProvider) {  
    // This assert only takes effect when Java assertions are enabled; otherwise a null provider is
    // stored and fails on the first injection.
    assert avatarFragmentPresenterProvider != null;
    this.avatarFragmentPresenterProvider = avatarFragmentPresenterProvider;
  }

  public static MembersInjector<AvatarFragment> create(Provider<AvatarFragmentPresenter> avatarFragmentPresenterProvider) {  
      return new AvatarFragment_MembersInjector(avatarFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(AvatarFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again for each injection, so each fragment receives whatever the provider
    // hands out at that call.
    instance.avatarFragmentPresenter = avatarFragmentPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check for a null instance.
   */
  public static void injectAvatarFragmentPresenter(AvatarFragment instance, Provider<AvatarFragmentPresenter> avatarFragmentPresenterProvider) {  
    instance.avatarFragmentPresenter = avatarFragmentPresenterProvider.get();
  }
}
