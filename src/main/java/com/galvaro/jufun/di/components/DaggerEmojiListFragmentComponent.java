/*
 * Builds the object graph for EmojiListFragment from a single EmojiListFragmentModule. The builder
 * collects the module, build() rejects a missing one, and initialize() wires a cached presenter
 * provider into a members injector. inject() fills a fragment's injection points from that
 * provider, and presenter() hands out the same provider's instance, so within one component both
 * see one presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.EmojiListFragmentModule;
import com.galvaro.jufun.di.modules.EmojiListFragmentModule_EmojiListPresenterFactory;
import com.galvaro.jufun.presenter.EmojiListPresenter;
import com.galvaro.jufun.view.fragment.EmojiListFragment;
import com.galvaro.jufun.view.fragment.EmojiListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmojiListFragmentComponent implements EmojiListFragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the module's presenter is created on the first get() and that
   * instance is returned on every later call.
   */
  private Provider<EmojiListPresenter> emojiListPresenterProvider;

  private MembersInjector<EmojiListFragment> emojiListFragmentMembersInjector;

  private DaggerEmojiListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the injector below because the injector captures this provider when it is
    // created; reversing the two would hand it null.
    this.emojiListPresenterProvider =
        DoubleCheck.provider(
            EmojiListFragmentModule_EmojiListPresenterFactory.create(
                builder.emojiListFragmentModule));

    this.emojiListFragmentMembersInjector =
        EmojiListFragment_MembersInjector.create(emojiListPresenterProvider);
  }

  @Override
  public EmojiListFragment inject(EmojiListFragment EmojiListFragment) {
    emojiListFragmentMembersInjector.injectMembers(EmojiListFragment);
    return EmojiListFragment;
  }

  @Override
  public EmojiListPresenter presenter() {
    return emojiListPresenterProvider.get();
  }

  public static final class Builder {
    private EmojiListFragmentModule emojiListFragmentModule;

    private Builder() {}

    public EmojiListFragmentComponent build() {
      // Only reached when emojiListFragmentModule(...) was never called, because that setter
      // refuses null.
      if (emojiListFragmentModule == null) {
        throw new IllegalStateException(
            EmojiListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmojiListFragmentComponent(this);
    }

    public Builder emojiListFragmentModule(EmojiListFragmentModule emojiListFragmentModule) {
      this.emojiListFragmentModule = Preconditions.checkNotNull(emojiListFragmentModule);
      return this;
    }
  }
}
