/*
 * Dialog cancel listener bound to one presenter; Android fires it when the dialog is cancelled,
 * for example by the back key or cancel(), and not on a plain dismiss, and it passes that dialog
 * to _lambda$replayDrawGuess$31.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class ReplayCancelListener implements DialogInterface.OnCancelListener {
    private final LiveFragmentPresenter presenter;

    private ReplayCancelListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DialogInterface.OnCancelListener of(LiveFragmentPresenter presenter) {
        return new ReplayCancelListener(presenter);
    }

    public static DialogInterface.OnCancelListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter._lambda$replayDrawGuess$31(dialog);
    }
}
