/*
 * Implements the fold callback of PlayerDrawGuessPopup, turning each fold tap into a call to the
 * fragment's _lambda$showRunningDrawGuessGame$60.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;

/**
 * Fold handler used by showRunningDrawGuessGame()
 */
final class RunningDrawGuessFoldListener implements PlayerDrawGuessPopup.OnFoldClickListener {
  private final LiveFragment fragment;

  private RunningDrawGuessFoldListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static PlayerDrawGuessPopup.OnFoldClickListener createInstance(LiveFragment fragment) {
    return new RunningDrawGuessFoldListener(fragment);
  }

  public static PlayerDrawGuessPopup.OnFoldClickListener lambdaFactory$(LiveFragment fragment) {
    return RunningDrawGuessFoldListener.createInstance(fragment);
  }

  @Override
  public void onFoldClick() {
    // The fold event carries no data, so nothing is passed; the fragment decides from its own
    // state how to respond.
    fragment._lambda$showRunningDrawGuessGame$60();
  }
}
