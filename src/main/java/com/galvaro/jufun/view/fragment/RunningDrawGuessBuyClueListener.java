/*
 * Implements the buy-clue callback of ViewerShowDrawGuessImagePopup for the
 * showRunningDrawGuessGame case, forwarding each tap to the fragment's
 * _lambda$showRunningDrawGuessGame$61.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;

/**
 * Buy-clue handler used by showRunningDrawGuessGame()
 */
final class RunningDrawGuessBuyClueListener implements ViewerShowDrawGuessImagePopup.OnBuyClueClickListener {
  private final LiveFragment fragment;

  private RunningDrawGuessBuyClueListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener createInstance(LiveFragment fragment) {
    return new RunningDrawGuessBuyClueListener(fragment);
  }

  /**
   * Returns a new instance typed as the popup's callback interface, so the popup calls back into
   * the fragment without depending on it.
   */
  public static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener lambdaFactory$(LiveFragment fragment) {
    return RunningDrawGuessBuyClueListener.createInstance(fragment);
  }

  @Override
  public void onBuyClueClick() {
    fragment._lambda$showRunningDrawGuessGame$61();
  }
}
