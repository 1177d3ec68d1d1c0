/*
 * Creates the EmojiListFragment_ViewBinding that finds the fragment's views and later clears them;
 * it is returned as the Unbinder type the fragment stores.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmojiListFragment_ViewBinder implements ViewBinder<EmojiListFragment> {
  @Override
  public Unbinder bind(Finder finder, EmojiListFragment target, Object source) {
    return new EmojiListFragment_ViewBinding<>(target, finder, source);
  }
}
