/*
 * Component built on TopGiftFragmentModule under PerFragment: inject completes member injection on
 * a TopGiftFragment and returns it, and presenter hands out TopGiftFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.TopGiftFragmentModule;
import com.galvaro.jufun.presenter.TopGiftFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopGiftFragment;

import dagger.Component;

@PerFragment
@Component(modules = TopGiftFragmentModule.class)
public interface TopGiftFragmentComponent {
    TopGiftFragment inject(TopGiftFragment topGiftFragment);

    TopGiftFragmentPresenter presenter();
}
