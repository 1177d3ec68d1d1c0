/*
 * Builds ChatDetailFragmentComponent from a ChatDetailFragmentModule: initialize wraps the
 * module's ChatDetailPresenter factory in a DoubleCheck provider and builds a ChatDetailFragment
 * injector over it. Since the provider keeps the first presenter it makes, presenter() and every
 * fragment injected through one component get the same ChatDetailPresenter; a second component
 * built from a new Builder makes its own.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ChatDetailFragmentModule;
import com.galvaro.jufun.di.modules.ChatDetailFragmentModule_ProvideChatDetailPresenterFactory;
import com.galvaro.jufun.presenter.ChatDetailPresenter;
import com.galvaro.jufun.view.fragment.ChatDetailFragment;
import com.galvaro.jufun.view.fragment.ChatDetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatDetailFragmentComponent implements ChatDetailFragmentComponent {
  private Provider<ChatDetailPresenter> provideChatDetailPresenterProvider;

  private MembersInjector<ChatDetailFragment> chatDetailFragmentMembersInjector;

  private DaggerChatDetailFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module factory runs only on the first get; later calls, from presenter() or the
    // injector, return the cached presenter.
    this.provideChatDetailPresenterProvider =
        DoubleCheck.provider(
            ChatDetailFragmentModule_ProvideChatDetailPresenterFactory.create(
                builder.chatDetailFragmentModule));

    this.chatDetailFragmentMembersInjector =
        ChatDetailFragment_MembersInjector.create(provideChatDetailPresenterProvider);
  }

  @Override
  public ChatDetailFragment inject(ChatDetailFragment chatDetailFragment) {
    chatDetailFragmentMembersInjector.injectMembers(chatDetailFragment);
    return chatDetailFragment;
  }

  @Override
  public ChatDetailPresenter presenter() {
    return provideChatDetailPresenterProvider.get();
  }

  public static final class Builder {
    private ChatDetailFragmentModule chatDetailFragmentModule;

    private Builder() {}

    public ChatDetailFragmentComponent build() {
      if (chatDetailFragmentModule == null) {
        throw new IllegalStateException(
            ChatDetailFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatDetailFragmentComponent(this);
    }

    public Builder chatDetailFragmentModule(ChatDetailFragmentModule chatDetailFragmentModule) {
      // A null module fails here with NullPointerException rather than later in build.
      this.chatDetailFragmentModule = Preconditions.checkNotNull(chatDetailFragmentModule);
      return this;
    }
  }
}
