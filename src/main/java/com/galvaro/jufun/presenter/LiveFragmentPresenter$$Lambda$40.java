/*
 * Dialog click listener with no state that calls the static
 * _lambda$showAssistStateChangeDialog$45.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$40 implements DialogInterface.OnClickListener {
    /**
     * A single shared instance, since no captured value would set uses apart.
     */
    private static final LiveFragmentPresenter$$Lambda$40 instance = new LiveFragmentPresenter$$Lambda$40();

    private LiveFragmentPresenter$$Lambda$40() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index pass through unchanged.
        LiveFragmentPresenter._lambda$showAssistStateChangeDialog$45(dialogInterface, i);
    }
}
