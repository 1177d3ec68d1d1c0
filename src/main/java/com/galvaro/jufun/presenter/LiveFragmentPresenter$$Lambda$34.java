/*
 * Dialog click listener with no state that calls the static _lambda$onEnterKingGift$38.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$34 implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because no captured value differs between uses.
     */
    private static final LiveFragmentPresenter$$Lambda$34 instance = new LiveFragmentPresenter$$Lambda$34();

    private LiveFragmentPresenter$$Lambda$34() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LiveFragmentPresenter._lambda$onEnterKingGift$38(dialogInterface, i);
    }
}
