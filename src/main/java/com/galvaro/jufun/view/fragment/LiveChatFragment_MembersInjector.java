/*
 * Supplies a LiveChatFragment with its chat presenter from one Dagger provider. injectMembers
 * rejects a null fragment, then calls get on the stored provider and writes the result into
 * liveChatPresenter. The static injectLiveChatPresenter makes the same assignment with a
 * caller-supplied provider and does no null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatFragment_MembersInjector implements MembersInjector<LiveChatFragment> {
  private final Provider<LiveChatPresenter> liveChatPresenterProvider;

  public LiveChatFragment_MembersInjector(
      Provider<LiveChatPresenter> liveChatPresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert liveChatPresenterProvider != null;
    this.liveChatPresenterProvider = liveChatPresenterProvider;
  }

  public static MembersInjector<LiveChatFragment> create(
      Provider<LiveChatPresenter> liveChatPresenterProvider) {
    return new LiveChatFragment_MembersInjector(liveChatPresenterProvider);
  }

  @Override
  public void injectMembers(LiveChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveChatPresenter = liveChatPresenterProvider.get();
  }

  public static void injectLiveChatPresenter(LiveChatFragment instance,
      Provider<LiveChatPresenter> liveChatPresenterProvider) {
    instance.liveChatPresenter = liveChatPresenterProvider.get();
  }
}
