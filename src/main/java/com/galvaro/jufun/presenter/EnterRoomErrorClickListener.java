/*
 * Dialog button listener that passes the clicked DialogInterface and its which code unchanged to
 * the presenter's _lambda$onEnterRoomError$13; in Android, which is a button constant such as
 * BUTTON_POSITIVE or a list item index.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class EnterRoomErrorClickListener implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter presenter;

    private EnterRoomErrorClickListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DialogInterface.OnClickListener of(LiveFragmentPresenter presenter) {
        return new EnterRoomErrorClickListener(presenter);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter._lambda$onEnterRoomError$13(dialog, which);
    }
}
