/*
 * Splash contract: it receives splash data, then moves on with or without animation.
 */
package com.galvaro.jufun.view.impl;

import com.galvaro.jufun.data.api.response.SplashResponse;

public interface SplashView extends MvpView {
  void setSplashData(SplashResponse splashResponse);
  void toNext(boolean isAnim);
}
