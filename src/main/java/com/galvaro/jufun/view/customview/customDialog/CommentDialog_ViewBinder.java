/*
 * Binds a comment dialog: bind builds a view binding, which finds all of its views at once, and
 * returns it so they can be unbound later.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentDialog_ViewBinder implements ViewBinder<CommentDialog> {
  @Override public Unbinder bind(Finder finder, CommentDialog target, Object source) {
    return new CommentDialog_ViewBinding<>(target, finder, source);
  }
}
