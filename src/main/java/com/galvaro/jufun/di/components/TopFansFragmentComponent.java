/*
 * PerFragment component over TopFansFragmentModule; inject performs member injection on a
 * TopFansFragment and returns it, while presenter exposes the TopFansFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.TopFansFragmentModule;
import com.galvaro.jufun.presenter.TopFansFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopFansFragment;

import dagger.Component;

@PerFragment
@Component(modules = TopFansFragmentModule.class)
public interface TopFansFragmentComponent {
    TopFansFragment inject(TopFansFragment topFansFragment);

    TopFansFragmentPresenter presenter();
}
