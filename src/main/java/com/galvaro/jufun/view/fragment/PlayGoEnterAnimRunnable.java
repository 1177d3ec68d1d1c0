/*
 * Packages a fragment and a TopWinnerEnTerrResponse into a Runnable that, when run, passes that
 * response to the fragment's _lambda$playGoEnterAnim$66.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.data.api.socket.response.TopWinnerEnTerrResponse;

/**
 * Event handler class for playGoEnterAnim()
 */
final class PlayGoEnterAnimRunnable implements Runnable {
  private final LiveFragment fragment;

  /**
   * Captured at creation, so a run that happens later still uses the response given then,
   * regardless of any responses that arrive afterwards.
   */
  private final TopWinnerEnTerrResponse response;

  private PlayGoEnterAnimRunnable(LiveFragment fragment, TopWinnerEnTerrResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  private static Runnable createInstance(LiveFragment fragment, TopWinnerEnTerrResponse response) {
    return new PlayGoEnterAnimRunnable(fragment, response);
  }

  public static Runnable lambdaFactory$(LiveFragment fragment, TopWinnerEnTerrResponse response) {
    return PlayGoEnterAnimRunnable.createInstance(fragment, response);
  }

  @Override
  public void run() {
    fragment._lambda$playGoEnterAnim$66(response);
  }
}
