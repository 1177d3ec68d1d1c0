/*
 * Factory over EmojiListFragmentModule.emojiListPresenter(): each get() invokes the module method
 * and returns its result after a null check.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.EmojiListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmojiListFragmentModule_EmojiListPresenterFactory implements Factory<EmojiListPresenter> {
  private final EmojiListFragmentModule module;

  public EmojiListFragmentModule_EmojiListPresenterFactory(EmojiListFragmentModule module) {
    // This guard exists only under assertions. With assertions off, a null module is stored and
    // the failure appears later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EmojiListPresenter get() {
    return Preconditions.checkNotNull(
        module.emojiListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmojiListPresenter> create(EmojiListFragmentModule module) {
    return new EmojiListFragmentModule_EmojiListPresenterFactory(module);
  }
}
