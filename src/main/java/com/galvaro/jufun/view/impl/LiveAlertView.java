/*
 * Screen contract that adds only a Context getter to MvpView.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface LiveAlertView extends MvpView{

    Context getContext();
}
