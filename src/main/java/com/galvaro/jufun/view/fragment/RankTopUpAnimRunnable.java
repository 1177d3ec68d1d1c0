/*
 * Wraps the fragment's _lambda$rankTopUpAnim$64 in a Runnable so it can be handed to code that
 * runs tasks later.
 */
package com.galvaro.jufun.view.fragment;

/**
 * Event handler class for rankTopUpAnim()
 */
final class RankTopUpAnimRunnable implements Runnable {
  private final LiveFragment fragment;

  private RankTopUpAnimRunnable(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static Runnable createInstance(LiveFragment fragment) {
    return new RankTopUpAnimRunnable(fragment);
  }

  public static Runnable lambdaFactory$(LiveFragment fragment) {
    return RankTopUpAnimRunnable.createInstance(fragment);
  }

  @Override
  public void run() {
    // Takes no arguments; everything this step uses comes from the fragment itself.
    fragment._lambda$rankTopUpAnim$64();
  }
}
