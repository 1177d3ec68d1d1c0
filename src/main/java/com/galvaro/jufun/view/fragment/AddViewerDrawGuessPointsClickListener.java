/*
 * Forwards a view click to the fragment's _lambda$addViewerDrawGuessPoints$57, passing the clicked
 * view.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

/**
 * Click handler used by addViewerDrawGuessPoints()
 */
final class AddViewerDrawGuessPointsClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private AddViewerDrawGuessPointsClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createInstance(LiveFragment fragment) {
    return new AddViewerDrawGuessPointsClickListener(fragment);
  }

  /**
   * Each call builds a new listener bound to the given fragment; if it is set on several views,
   * all their clicks reach the same fragment method, with the view argument telling them apart.
   */
  public static View.OnClickListener lambdaFactory$(LiveFragment fragment) {
    return AddViewerDrawGuessPointsClickListener.createInstance(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment._lambda$addViewerDrawGuessPoints$57(view);
  }
}
