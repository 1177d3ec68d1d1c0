/*
 * Lets ButterKnife bind a DrawGuessShowAnswerTimerProgressBar by building the view binding below,
 * which does all lookups at once.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawGuessShowAnswerTimerProgressBar_ViewBinder implements ViewBinder<DrawGuessShowAnswerTimerProgressBar> {
  @Override public Unbinder bind(Finder finder, DrawGuessShowAnswerTimerProgressBar target,
      Object source) {
    return new DrawGuessShowAnswerTimerProgressBar_ViewBinding<>(target, finder, source);
  }
}
