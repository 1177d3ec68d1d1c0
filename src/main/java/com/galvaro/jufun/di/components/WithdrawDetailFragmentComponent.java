/*
 * Dagger component annotated PerFragment whose module is WithdrawDetailFragmentModule; inject
 * performs member injection on a WithdrawDetailFragment and returns it, while presenter supplies
 * the WithdrawDetailFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.WithdrawDetailFragmentModule;
import com.galvaro.jufun.presenter.WithdrawDetailFragmentPresenter;
import com.galvaro.jufun.view.fragment.WithdrawDetailFragment;

import dagger.Component;

@PerFragment
@Component(modules = WithdrawDetailFragmentModule.class)
public interface WithdrawDetailFragmentComponent {
    WithdrawDetailFragment inject(WithdrawDetailFragment withdrawDetailFragment);

    WithdrawDetailFragmentPresenter presenter();
}
