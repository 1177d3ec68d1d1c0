/*
 * Builds ChatGroupCreateFragmentComponent from a ChatGroupCreateFragmentModule: initialize turns
 * the module's presenter factory into a caching provider and makes a ChatGroupCreateFragment
 * injector from it. The Builder must receive the module before build, and each built component
 * owns one ChatGroupCreatePresenter, shared by presenter() and every fragment passed to inject.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ChatGroupCreateFragmentModule;
import com.galvaro.jufun.di.modules.ChatGroupCreateFragmentModule_ProvideChatGroupCreatePresenterFactory;
import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;
import com.galvaro.jufun.view.fragment.ChatGroupCreateFragment;
import com.galvaro.jufun.view.fragment.ChatGroupCreateFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatGroupCreateFragmentComponent implements ChatGroupCreateFragmentComponent {
  private Provider<ChatGroupCreatePresenter> provideChatGroupCreatePresenterProvider;

  private MembersInjector<ChatGroupCreateFragment> chatGroupCreateFragmentMembersInjector;

  private DaggerChatGroupCreateFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the factory run once per component, even if two threads ask at the same
    // time, and returns that presenter on later calls.
    this.provideChatGroupCreatePresenterProvider =
        DoubleCheck.provider(
            ChatGroupCreateFragmentModule_ProvideChatGroupCreatePresenterFactory.create(
                builder.chatGroupCreateFragmentModule));

    // Takes the provider, not a presenter, so nothing is created until inject or presenter() first
    // asks; it must be built after the provider line above.
    this.chatGroupCreateFragmentMembersInjector =
        ChatGroupCreateFragment_MembersInjector.create(provideChatGroupCreatePresenterProvider);
  }

  @Override
  public ChatGroupCreateFragment inject(ChatGroupCreateFragment chatGroupCreateFragment) {
    chatGroupCreateFragmentMembersInjector.injectMembers(chatGroupCreateFragment);
    return chatGroupCreateFragment;
  }

  @Override
  public ChatGroupCreatePresenter presenter() {
    return provideChatGroupCreatePresenterProvider.get();
  }

  public static final class Builder {
    private ChatGroupCreateFragmentModule chatGroupCreateFragmentModule;

    private Builder() {}

    public ChatGroupCreateFragmentComponent build() {
      // Throws IllegalStateException naming the module class if the setter was skipped.
      if (chatGroupCreateFragmentModule == null) {
        throw new IllegalStateException(
            ChatGroupCreateFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatGroupCreateFragmentComponent(this);
    }

    public Builder chatGroupCreateFragmentModule(ChatGroupCreateFragmentModule chatGroupCreateFragmentModule) {
      this.chatGroupCreateFragmentModule = Preconditions.checkNotNull(chatGroupCreateFragmentModule);
      return this;
    }
  }
}
