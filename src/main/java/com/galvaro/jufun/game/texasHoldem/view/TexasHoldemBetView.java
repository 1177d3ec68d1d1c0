/*
 * Callbacks the bet presenter draws through: coin total with staged bet, and a Context.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;

import com.galvaro.jufun.view.impl.MvpView;

public interface TexasHoldemBetView extends MvpView {

    void setCoinNum(long totalCoin, long preBet);

    Context getContext();

}
