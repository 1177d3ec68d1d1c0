/*
 * Implements the buy-clue callback of ViewerShowDrawGuessImagePopup by calling the fragment's
 * _lambda$viewerShowDrawGuessImage$56; it is one of three such callbacks here, each routing to a
 * different fragment method.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;

/**
 * Event handler class for ViewerShowDrawGuessImagePopup.OnBuyClueClickListener
 */
final class ViewerDrawGuessImageBuyClueListener implements ViewerShowDrawGuessImagePopup.OnBuyClueClickListener {
  private final LiveFragment fragment;

  private ViewerDrawGuessImageBuyClueListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener createInstance(
      LiveFragment fragment) {
    return new ViewerDrawGuessImageBuyClueListener(fragment);
  }

  /**
   * The fragment is the only state, fixed at construction, so the listener holds no per-tap data.
   */
  public static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener lambdaFactory$(LiveFragment fragment) {
    return ViewerDrawGuessImageBuyClueListener.createInstance(fragment);
  }

  @Override
  public void onBuyClueClick() {
    fragment._lambda$viewerShowDrawGuessImage$56();
  }
}
