/*
 * Sets the fragment's presenter field from a Dagger Provider, taking a new value from get() at
 * each injection. injectMembers throws NullPointerException for a null fragment. The static
 * injectPresenter does the same assignment without that check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupCreateFragment_MembersInjector implements MembersInjector<ChatGroupCreateFragment> {
  private final Provider<ChatGroupCreatePresenter> presenterProvider;

  public ChatGroupCreateFragment_MembersInjector(Provider<ChatGroupCreatePresenter> presenterProvider) {  
    // The assert only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatGroupCreateFragment> create(
      Provider<ChatGroupCreatePresenter> presenterProvider) {  
      return new ChatGroupCreateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatGroupCreateFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChatGroupCreateFragment instance, Provider<ChatGroupCreatePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
