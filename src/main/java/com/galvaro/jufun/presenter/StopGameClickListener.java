/*
 * Dialog click listener that hands the dialog and the clicked which code to _lambda$stopGame$32;
 * StopGameConfirmListener has the same shape but targets _lambda$stopGame$33, so which of the two
 * is attached decides which presenter method runs.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class StopGameClickListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;

    private StopGameClickListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DialogInterface.OnClickListener of(LiveFragmentPresenter presenter) {
        return new StopGameClickListener(presenter);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter._lambda$stopGame$32(dialogInterface, i);
    }
}
