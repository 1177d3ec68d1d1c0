/*
 * Implements the buy-clue callback of ViewerShowDrawGuessImagePopup by calling the fragment's
 * _lambda$addViewerDrawGuessPoints$59, so the popup can report a buy-clue tap without knowing the
 * fragment type.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;

/**
 * Buy-clue handler used by addViewerDrawGuessPoints()
 */
final class AddViewerDrawGuessPointsBuyClueListener implements ViewerShowDrawGuessImagePopup.OnBuyClueClickListener {
  private final LiveFragment fragment;

  private AddViewerDrawGuessPointsBuyClueListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener createInstance(
      LiveFragment fragment) {
    return new AddViewerDrawGuessPointsBuyClueListener(fragment);
  }

  public static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener lambdaFactory$(LiveFragment fragment) {
    return AddViewerDrawGuessPointsBuyClueListener.createInstance(fragment);
  }

  @Override
  public void onBuyClueClick() {
    // The callback carries no arguments, so the fragment has to read any state it needs from its
    // own fields.
    fragment._lambda$addViewerDrawGuessPoints$59();
  }
}
