/*
 * Builds ChatGroupSetFragmentComponent from a ChatGroupSetFragmentModule: initialize wraps the
 * module's ChatGroupSetPresenter factory, reached through
 * ChatGroupSetFragmentModule_ProvideChatGroupCreatePresenterFactory, in a caching provider and
 * makes a ChatGroupSetFragment injector from it. presenter() and inject read the same provider, so
 * they share one presenter per component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ChatGroupSetFragmentModule;
import com.galvaro.jufun.di.modules.ChatGroupSetFragmentModule_ProvideChatGroupCreatePresenterFactory;
import com.galvaro.jufun.presenter.ChatGroupSetPresenter;
import com.galvaro.jufun.view.fragment.ChatGroupSetFragment;
import com.galvaro.jufun.view.fragment.ChatGroupSetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatGroupSetFragmentComponent implements ChatGroupSetFragmentComponent {
  private Provider<ChatGroupSetPresenter> provideChatGroupCreatePresenterProvider;

  private MembersInjector<ChatGroupSetFragment> chatGroupSetFragmentMembersInjector;

  private DaggerChatGroupSetFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Caches the first ChatGroupSetPresenter the module factory returns; all later reads from this
    // component return it.
    this.provideChatGroupCreatePresenterProvider =
        DoubleCheck.provider(
            ChatGroupSetFragmentModule_ProvideChatGroupCreatePresenterFactory.create(
                builder.chatGroupSetFragmentModule));

    // Created after the provider is assigned because create captures it; the presenter itself is
    // only made when a fragment is injected or presenter() runs.
    this.chatGroupSetFragmentMembersInjector =
        ChatGroupSetFragment_MembersInjector.create(provideChatGroupCreatePresenterProvider);
  }

  @Override
  public ChatGroupSetFragment inject(ChatGroupSetFragment chatGroupSetFragment) {
    // Fills the fragment's injected members and returns the same fragment.
    chatGroupSetFragmentMembersInjector.injectMembers(chatGroupSetFragment);
    return chatGroupSetFragment;
  }

  @Override
  public ChatGroupSetPresenter presenter() {
    return provideChatGroupCreatePresenterProvider.get();
  }

  public static final class Builder {
    private ChatGroupSetFragmentModule chatGroupSetFragmentModule;

    private Builder() {}

    public ChatGroupSetFragmentComponent build() {
      if (chatGroupSetFragmentModule == null) {
        throw new IllegalStateException(
            ChatGroupSetFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatGroupSetFragmentComponent(this);
    }

    public Builder chatGroupSetFragmentModule(ChatGroupSetFragmentModule chatGroupSetFragmentModule) {
      // Null is rejected here; build then only checks whether the setter ran.
      this.chatGroupSetFragmentModule = Preconditions.checkNotNull(chatGroupSetFragmentModule);
      return this;
    }
  }
}
