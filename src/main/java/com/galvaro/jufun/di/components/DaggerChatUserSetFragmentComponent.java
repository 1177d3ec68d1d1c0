/*
 * Wires a ChatUserSetFragment to its ChatUserSetPresenter through Dagger. The Builder must be
 * given a ChatUserSetFragmentModule before build(). The constructor then passes that module to
 * initialize, which wraps the module's presenter factory in a memoizing provider and builds a
 * members injector on top of it. Both inject() and presenter() draw from that one provider, so one
 * component instance gives the same presenter to every caller.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ChatUserSetFragmentModule;
import com.galvaro.jufun.di.modules.ChatUserSetFragmentModule_ProvideChatUserSetPresenterFactory;
import com.galvaro.jufun.presenter.ChatUserSetPresenter;
import com.galvaro.jufun.view.fragment.ChatUserSetFragment;
import com.galvaro.jufun.view.fragment.ChatUserSetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatUserSetFragmentComponent implements ChatUserSetFragmentComponent {
  /**
   * Wrapped by DoubleCheck, so the module's factory runs at most once per component, and every
   * later get() returns the cached presenter.
   */
  private Provider<ChatUserSetPresenter> provideChatUserSetPresenterProvider;

  private MembersInjector<ChatUserSetFragment> chatUserSetFragmentMembersInjector;

  private DaggerChatUserSetFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideChatUserSetPresenterProvider =
        DoubleCheck.provider(
            ChatUserSetFragmentModule_ProvideChatUserSetPresenterFactory.create(
                builder.chatUserSetFragmentModule));

    // This must run after the provider is assigned, because the injector keeps the provider
    // reference passed here; built first, it would hold null.
    this.chatUserSetFragmentMembersInjector =
        ChatUserSetFragment_MembersInjector.create(provideChatUserSetPresenterProvider);
  }

  @Override
  public ChatUserSetFragment inject(ChatUserSetFragment chatUserSetFragment) {
    chatUserSetFragmentMembersInjector.injectMembers(chatUserSetFragment);
    return chatUserSetFragment;
  }

  @Override
  public ChatUserSetPresenter presenter() {
    return provideChatUserSetPresenterProvider.get();
  }

  public static final class Builder {
    private ChatUserSetFragmentModule chatUserSetFragmentModule;

    private Builder() {}

    public ChatUserSetFragmentComponent build() {
      if (chatUserSetFragmentModule == null) {
        throw new IllegalStateException(
            ChatUserSetFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatUserSetFragmentComponent(this);
    }

    public Builder chatUserSetFragmentModule(ChatUserSetFragmentModule chatUserSetFragmentModule) {
      this.chatUserSetFragmentModule = Preconditions.checkNotNull(chatUserSetFragmentModule);
      return this;
    }
  }
}
