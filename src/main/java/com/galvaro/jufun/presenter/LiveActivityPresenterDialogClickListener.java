/*
 * Dialog click listener that passes the dialog and the clicked button value to
 * presenter._lambda$null$12.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveActivityPresenterDialogClickListener implements DialogInterface.OnClickListener {

    private final LiveActivityPresenter presenter;

    private LiveActivityPresenterDialogClickListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new listener on each call, bound to the given presenter.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveActivityPresenter presenter) {
        return new LiveActivityPresenterDialogClickListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter._lambda$null$12(dialog, which);
    }
}
