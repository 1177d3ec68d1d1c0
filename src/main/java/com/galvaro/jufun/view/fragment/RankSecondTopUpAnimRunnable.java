/*
 * Runnable that calls the fragment's _lambda$rankSecondTopUpAnim$65 when run, for code that needs
 * a deferred or posted task.
 */
package com.galvaro.jufun.view.fragment;

/**
 * Event handler class for rankSecondTopUpAnim()
 */
final class RankSecondTopUpAnimRunnable implements Runnable {
  private final LiveFragment fragment;

  private RankSecondTopUpAnimRunnable(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static Runnable createInstance(LiveFragment fragment) {
    return new RankSecondTopUpAnimRunnable(fragment);
  }

  /**
   * Each call yields a new Runnable, so separate instances are distinct objects even for the same
   * fragment.
   */
  public static Runnable lambdaFactory$(LiveFragment fragment) {
    return RankSecondTopUpAnimRunnable.createInstance(fragment);
  }

  @Override
  public void run() {
    fragment._lambda$rankSecondTopUpAnim$65();
  }
}
