/*
 * Fills the fragment's presenter field from a Provider. The fragment's inject(this) call in
 * initData reaches injectMembers, which asks the provider for a presenter on each call.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.EmojiListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiListFragment_MembersInjector implements MembersInjector<EmojiListFragment> {
  private final Provider<EmojiListPresenter> emojiListPresenterProvider;

  public EmojiListFragment_MembersInjector(Provider<EmojiListPresenter> emojiListPresenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider fails later,
    // at get().
    assert emojiListPresenterProvider != null;
    this.emojiListPresenterProvider = emojiListPresenterProvider;
  }

  public static MembersInjector<EmojiListFragment> create(
      Provider<EmojiListPresenter> emojiListPresenterProvider) {
    return new EmojiListFragment_MembersInjector(emojiListPresenterProvider);
  }

  @Override
  public void injectMembers(EmojiListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why emojiListPresenter cannot be
    // private.
    instance.emojiListPresenter = emojiListPresenterProvider.get();
  }

  public static void injectEmojiListPresenter(
      EmojiListFragment instance, Provider<EmojiListPresenter> emojiListPresenterProvider) {
    instance.emojiListPresenter = emojiListPresenterProvider.get();
  }
}
