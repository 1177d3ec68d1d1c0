/*
 * Listener for LiveScrollHideGameUIDialog: onShowOrHideGameUI passes its boolean status straight
 * to the presenter's _lambda$showScrollHideGameUIDialog$21, so true and false take the same path
 * and the presenter decides what each means.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.view.customview.customDialog.LiveScrollHideGameUIDialog;

final class ScrollHideUiListener implements LiveScrollHideGameUIDialog.OnLiveScrollHideUIListener {
    private final LiveFragmentPresenter presenter;
    private ScrollHideUiListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static LiveScrollHideGameUIDialog.OnLiveScrollHideUIListener of(LiveFragmentPresenter presenter) {
        return new ScrollHideUiListener(presenter);
    }

    public static LiveScrollHideGameUIDialog.OnLiveScrollHideUIListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onShowOrHideGameUI(boolean status) {
        presenter._lambda$showScrollHideGameUIDialog$21(status);
    }
}
