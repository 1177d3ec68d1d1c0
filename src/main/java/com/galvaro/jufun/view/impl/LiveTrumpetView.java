/*
 * Contract for a trumpet purchase view: it closes, exposes its Activity, reports a successful
 * purchase and reports its pay-layout and click state.
 */
package com.galvaro.jufun.view.impl;

import android.app.Activity;

public interface LiveTrumpetView extends MvpView {
  void finishActivity();
  Activity getContext();
  void buyTrumpetSuccessfully(int buyTrumpet);

  boolean getPayViewVisibility();
  void hintPayLayout();
  void trumpetListGetDone();
  boolean getBuyTrumpetClickStatus();
}
