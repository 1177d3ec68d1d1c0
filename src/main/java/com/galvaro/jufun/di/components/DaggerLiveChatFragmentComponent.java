/*
 * Builds a dependency graph around one LiveChatModule. The Builder collects the module, build()
 * checks that it is present and hands it to the private constructor, and initialize() wires
 * memoizing providers from it. inject() fills a LiveChatFragment's injected members using the
 * presenter provider, and presenter() returns the fragment held by the fragment provider. Every
 * presenter or fragment obtained from one component instance is the same object, because both
 * providers are memoized per component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveChatModule;
import com.galvaro.jufun.di.modules.LiveChatModule_ProvideFragmentFactory;
import com.galvaro.jufun.di.modules.LiveChatModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.LiveChatPresenter;
import com.galvaro.jufun.view.fragment.LiveChatFragment;
import com.galvaro.jufun.view.fragment.LiveChatFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveChatFragmentComponent implements LiveChatFragmentComponent {
  private Provider<LiveChatPresenter> providePresenterProvider;

  private MembersInjector<LiveChatFragment> liveChatFragmentMembersInjector;

  private Provider<LiveChatFragment> provideFragmentProvider;

  private DaggerLiveChatFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before the members injector is created, because create receives the field's
    // current value; swapping the order would pass null.
    this.providePresenterProvider =
        DoubleCheck.provider(LiveChatModule_ProvidePresenterFactory.create(builder.liveChatModule));

    this.liveChatFragmentMembersInjector =
        LiveChatFragment_MembersInjector.create(providePresenterProvider);

    this.provideFragmentProvider =
        DoubleCheck.provider(
            LiveChatModule_ProvideFragmentFactory.create(builder.liveChatModule));
  }

  @Override
  public LiveChatFragment inject(LiveChatFragment fragment) {
    liveChatFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveChatFragment presenter() {
    return provideFragmentProvider.get();
  }

  public static final class Builder {
    private LiveChatModule liveChatModule;

    private Builder() {}

    public LiveChatFragmentComponent build() {
      // Fails fast with IllegalStateException naming the module class when liveChatModule(...) was
      // never called.
      if (liveChatModule == null) {
        throw new IllegalStateException(
            LiveChatModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveChatFragmentComponent(this);
    }

    public Builder liveChatModule(LiveChatModule liveChatModule) {
      this.liveChatModule = Preconditions.checkNotNull(liveChatModule);
      return this;
    }
  }
}
