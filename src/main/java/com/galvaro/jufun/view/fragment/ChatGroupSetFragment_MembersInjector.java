/*
 * Fills the presenter field of a ChatGroupSetFragment from a Provider. The constructor or create
 * keeps the provider. injectMembers, or the static injectPresenter, then calls get() once per
 * injection and assigns the result straight to the field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ChatGroupSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupSetFragment_MembersInjector implements MembersInjector<ChatGroupSetFragment> {
  private final Provider<ChatGroupSetPresenter> presenterProvider;

  public ChatGroupSetFragment_MembersInjector(Provider<ChatGroupSetPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatGroupSetFragment> create(
      Provider<ChatGroupSetPresenter> presenterProvider) {
    return new ChatGroupSetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatGroupSetFragment instance) {
    // A null fragment fails at once with a NullPointerException here. The static injectPresenter
    // does not perform this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChatGroupSetFragment instance, Provider<ChatGroupSetPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
