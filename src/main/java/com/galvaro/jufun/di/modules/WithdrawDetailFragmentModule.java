/*
 * Dagger module that holds one WithdrawDetailFragment and provides it and a
 * WithdrawDetailFragmentPresenter as @PerFragment bindings, through methods named provideFragment
 * and providePresenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.WithdrawDetailFragmentPresenter;
import com.galvaro.jufun.view.fragment.WithdrawDetailFragment;

import dagger.Provides;

@dagger.Module
public class WithdrawDetailFragmentModule {
    private WithdrawDetailFragment withdrawDetailFragment;

    public WithdrawDetailFragmentModule(WithdrawDetailFragment withdrawDetailFragment) {
        this.withdrawDetailFragment = withdrawDetailFragment;
    }

    @Provides @PerFragment
    WithdrawDetailFragment provideFragment() {
        return withdrawDetailFragment;
    }

    @Provides
    @PerFragment
    WithdrawDetailFragmentPresenter providePresenter() {
        // A new presenter is made on each call, and attachView receives the stored fragment before
        // the presenter is returned.
        WithdrawDetailFragmentPresenter presenter = new WithdrawDetailFragmentPresenter();
        presenter.attachView(withdrawDetailFragment);
        return presenter;
    }
}
