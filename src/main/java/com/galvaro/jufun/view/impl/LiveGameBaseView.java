/*
 * Base contract for game views, extended by the bet-plugin and hundred-bull views, adding
 * input-state and game-end callbacks.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface LiveGameBaseView extends MvpView{

    Context getContext();

    void finish();

    void onInputStateChange(boolean isEnable, int time);

    void gameEnd(boolean isKicked);
}
