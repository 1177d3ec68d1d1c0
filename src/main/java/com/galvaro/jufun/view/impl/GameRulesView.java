/*
 * Declares a rules view that only exposes its context and a way to finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface GameRulesView extends MvpView {

    void finish();

    Context getContext();
}
