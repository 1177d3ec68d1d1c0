/*
 * Implements the fold callback of PlayerDrawGuessPopup, turning each fold tap into a call to the
 * fragment's _lambda$addViewerDrawGuessPoints$58.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;

/**
 * Fold handler used by addViewerDrawGuessPoints()
 */
final class AddViewerDrawGuessPointsFoldListener implements PlayerDrawGuessPopup.OnFoldClickListener {
  private final LiveFragment fragment;

  private AddViewerDrawGuessPointsFoldListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static PlayerDrawGuessPopup.OnFoldClickListener createInstance(LiveFragment fragment) {
    return new AddViewerDrawGuessPointsFoldListener(fragment);
  }

  /**
   * Returns a new listener per call, typed as the popup's own callback interface, so the popup
   * never sees the fragment type.
   */
  public static PlayerDrawGuessPopup.OnFoldClickListener lambdaFactory$(LiveFragment fragment) {
    return AddViewerDrawGuessPointsFoldListener.createInstance(fragment);
  }

  @Override
  public void onFoldClick() {
    fragment._lambda$addViewerDrawGuessPoints$58();
  }
}
