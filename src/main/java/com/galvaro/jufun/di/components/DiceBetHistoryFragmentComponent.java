/*
 * Declares a fragment-scoped Dagger component built from DiceBetHistoryFragmentModule. It injects
 * a BetHistoryFragment and exposes a DiceBetHistoryFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.DiceBetHistoryFragmentModule;
import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;
import com.galvaro.jufun.view.fragment.BetHistoryFragment;

import dagger.Component;

@PerFragment
@Component(modules = DiceBetHistoryFragmentModule.class)
public interface DiceBetHistoryFragmentComponent {
    /**
     * Fills the injectable fields of the given BetHistoryFragment and returns that same fragment.
     */
    BetHistoryFragment inject(BetHistoryFragment betHistoryFragment);

    DiceBetHistoryFragmentPresenter presenter();
}
