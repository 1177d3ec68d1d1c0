/*
 * Wires a DiceBetHistoryFragmentPresenter to a BetHistoryFragment: the fragment passed to the
 * constructor is attached as the view of a newly built presenter inside the PerFragment-annotated
 * provider.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;
import com.galvaro.jufun.view.fragment.BetHistoryFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class DiceBetHistoryFragmentModule {
    private BetHistoryFragment betHistoryFragment;

    public DiceBetHistoryFragmentModule(BetHistoryFragment betHistoryFragment) {
        this.betHistoryFragment = betHistoryFragment;
    }

    @Provides
    @PerFragment
    DiceBetHistoryFragmentPresenter provideDiceBetHistoryFragmentPresenter() {
        DiceBetHistoryFragmentPresenter diceBetHistoryFragmentPresenter = new DiceBetHistoryFragmentPresenter();
        // The view attached here is the BetHistoryFragment, not a type named after the presenter.
        diceBetHistoryFragmentPresenter.attachView(betHistoryFragment);
        return diceBetHistoryFragmentPresenter;
    }
}
