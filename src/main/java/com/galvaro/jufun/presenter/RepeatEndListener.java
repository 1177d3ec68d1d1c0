/*
 * Adapter for PresentDialog.OnRepeatEndListener: onRepeatEnd passes repeatCount and sendGiftResult
 * unchanged to the bound presenter's _lambda$showGiftDialog$25, so both numbers are read there and
 * not here.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.view.customview.customDialog.PresentDialog;

final class RepeatEndListener implements PresentDialog.OnRepeatEndListener {
    private final LiveFragmentPresenter presenter;

    private RepeatEndListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static PresentDialog.OnRepeatEndListener of(LiveFragmentPresenter presenter) {
        return new RepeatEndListener(presenter);
    }

    public static PresentDialog.OnRepeatEndListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onRepeatEnd(int repeatCount, int sendGiftResult) {
        presenter._lambda$showGiftDialog$25(repeatCount, sendGiftResult);
    }
}
