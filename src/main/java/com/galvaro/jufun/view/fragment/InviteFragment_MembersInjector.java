/*
 * Sets InviteFragment's injected presenter field from a Provider, either through an instance built
 * by create or through the static injectInvitePresenter.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.InvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector
    implements MembersInjector<InviteFragment> {
  private final Provider<InvitePresenter> invitePresenterProvider;

  public InviteFragment_MembersInjector(Provider<InvitePresenter> invitePresenterProvider) {  
    // The assert checks the provider only when JVM assertions are enabled.
    assert invitePresenterProvider != null;
    this.invitePresenterProvider = invitePresenterProvider;
  }

  public static MembersInjector<InviteFragment> create(Provider<InvitePresenter> invitePresenterProvider) {  
      return new InviteFragment_MembersInjector(invitePresenterProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.invitePresenter = invitePresenterProvider.get();
  }

  public static void injectInvitePresenter(InviteFragment instance, Provider<InvitePresenter> invitePresenterProvider) {  
    instance.invitePresenter = invitePresenterProvider.get();
  }
}
