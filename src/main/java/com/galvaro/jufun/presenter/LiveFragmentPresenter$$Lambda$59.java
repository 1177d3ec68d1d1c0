/*
 * Stateless DialogInterface.OnClickListener that forwards the dialog and the clicked index to the
 * static _lambda$onEventMainThread$71. The same instance is handed out every time.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$59 implements DialogInterface.OnClickListener {
    private static final LiveFragmentPresenter$$Lambda$59 instance = new LiveFragmentPresenter$$Lambda$59();

    private LiveFragmentPresenter$$Lambda$59() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    /**
     * The int is the button or item index that Android's dialog click dispatch supplies.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LiveFragmentPresenter._lambda$onEventMainThread$71(dialogInterface, i);
    }
}
