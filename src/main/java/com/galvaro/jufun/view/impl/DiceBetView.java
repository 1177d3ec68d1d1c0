/*
 * Declares a bet view showing two long amounts, the coin balance and the coins bet.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface DiceBetView extends MvpView {
    Context getContext();

    void setCoinNum(long coinNum, long betCoinNum);
}
