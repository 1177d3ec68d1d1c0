/*
 * Injects the presenter dependency into a MessageFragment's field through Dagger's MembersInjector
 * contract. A Provider is stored at construction, and each injection calls `get()` on it and
 * assigns the result to `messageFragmentPresenter`.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.MessageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageFragmentPresenter> messageFragmentPresenterProvider;

  public MessageFragment_MembersInjector(
      Provider<MessageFragmentPresenter> messageFragmentPresenterProvider) {
    // The assert only runs when JVM assertions are enabled.
    assert messageFragmentPresenterProvider != null;
    this.messageFragmentPresenterProvider = messageFragmentPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageFragmentPresenter> messageFragmentPresenterProvider) {
    return new MessageFragment_MembersInjector(messageFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new `get()` per call means each injection receives whatever instance the provider's scope
    // supplies.
    instance.messageFragmentPresenter = messageFragmentPresenterProvider.get();
  }

  /**
   * This static variant assigns the same field without the null check on the instance.
   */
  public static void injectMessageFragmentPresenter(
      MessageFragment instance, Provider<MessageFragmentPresenter> messageFragmentPresenterProvider) {
    instance.messageFragmentPresenter = messageFragmentPresenterProvider.get();
  }
}
