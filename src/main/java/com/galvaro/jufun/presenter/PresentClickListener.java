/*
 * Receives PresentDialog's present-click events and forwards the chosen GiftNow, the user_coin
 * value and the int i to the presenter's _lambda$showGiftDialog$28 in the same order, without
 * checking or changing any of them.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;

final class PresentClickListener
        implements PresentDialog.OnPresentClickListener {
    private final LiveFragmentPresenter presenter;

    private PresentClickListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static PresentDialog.OnPresentClickListener of(LiveFragmentPresenter presenter) {
        return new PresentClickListener(presenter);
    }

    public static PresentDialog.OnPresentClickListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onPresentClick(GiftNow gift, int user_coin, int i) {
        presenter._lambda$showGiftDialog$28(gift, user_coin, i);
    }
}
