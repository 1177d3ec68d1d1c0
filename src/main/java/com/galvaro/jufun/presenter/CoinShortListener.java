/*
 * Adapts PresentDialog's OnUserCoinShoatListener to the live presenter: lambdaFactory$ creates a
 * fresh instance bound to one presenter, and each onUserCoinShoat call is forwarded unchanged to
 * _lambda$showGiftDialog$29.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.view.customview.customDialog.PresentDialog;

final class CoinShortListener implements PresentDialog.OnUserCoinShoatListener {
    /**
     * Strong reference, so the presenter stays reachable for as long as the dialog holds this
     * listener.
     */
    private final LiveFragmentPresenter presenter;

    private CoinShortListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static PresentDialog.OnUserCoinShoatListener of(LiveFragmentPresenter presenter) {
        return new CoinShortListener(presenter);
    }

    public static PresentDialog.OnUserCoinShoatListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onUserCoinShoat() {
        presenter._lambda$showGiftDialog$29();
    }
}
