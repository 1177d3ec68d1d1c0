/*
 * Fills the presenter field of a ChatUserSetFragment from a Dagger Provider, either through an
 * injector built by create or through the static injectPresenter. Each injection calls the
 * provider's get, so the provider decides whether a fragment gets a shared or a new presenter.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ChatUserSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatUserSetFragment_MembersInjector
    implements MembersInjector<ChatUserSetFragment> {
  private final Provider<ChatUserSetPresenter> presenterProvider;

  public ChatUserSetFragment_MembersInjector(Provider<ChatUserSetPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatUserSetFragment> create(
      Provider<ChatUserSetPresenter> presenterProvider) {
    return new ChatUserSetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatUserSetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChatUserSetFragment instance, Provider<ChatUserSetPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
