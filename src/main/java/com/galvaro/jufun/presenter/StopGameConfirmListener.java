/*
 * Dialog click listener bound to one presenter that forwards the DialogInterface and the which
 * argument unchanged to _lambda$stopGame$33; one instance can be attached to several buttons, and
 * which tells them apart.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class StopGameConfirmListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;

    private StopGameConfirmListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DialogInterface.OnClickListener of(LiveFragmentPresenter presenter) {
        return new StopGameConfirmListener(presenter);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter._lambda$stopGame$33(dialogInterface, i);
    }
}
