/*
 * Declares a phone-binding view that can start a timer, give its context and finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface BindPhoneView extends MvpView {
    void finish();

    Context getContext();

    void startTimer();
}
