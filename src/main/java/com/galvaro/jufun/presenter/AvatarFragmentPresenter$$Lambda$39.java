/*
 * Dialog click listener bound to one presenter. Each click forwards the DialogInterface and the
 * clicked index to the presenter's _lambda$null$35.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class AvatarFragmentPresenter$$Lambda$39 implements DialogInterface.OnClickListener {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$39(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$39(avatarFragmentPresenter);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$39(avatarFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is passed on as received, so button constants such as
        // DialogInterface.BUTTON_POSITIVE and list positions both reach the presenter unchanged.
        this.arg$1._lambda$null$35(dialog, which);
    }
}
