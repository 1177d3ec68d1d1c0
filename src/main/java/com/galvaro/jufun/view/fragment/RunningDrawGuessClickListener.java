/*
 * Forwards a view click to the fragment's _lambda$showRunningDrawGuessGame$62, passing the clicked
 * view.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

/**
 * Click handler used by showRunningDrawGuessGame()
 */
final class RunningDrawGuessClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor and never reassigned, so every click from this listener goes to
   * the same fragment.
   */
  private final LiveFragment fragment;

  private RunningDrawGuessClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createInstance(LiveFragment fragment) {
    return new RunningDrawGuessClickListener(fragment);
  }

  public static View.OnClickListener lambdaFactory$(LiveFragment fragment) {
    return RunningDrawGuessClickListener.createInstance(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment._lambda$showRunningDrawGuessGame$62(view);
  }
}
