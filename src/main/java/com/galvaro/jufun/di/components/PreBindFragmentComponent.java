/*
 * Component over PreBindFragmentModule, annotated PerFragment: inject completes member injection
 * on a PreBindFragment and returns it, and presenter yields PreBindFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.PreBindFragmentModule;
import com.galvaro.jufun.presenter.PreBindFragmentPresenter;
import com.galvaro.jufun.view.fragment.PreBindFragment;

import dagger.Component;

@PerFragment
@Component(modules = PreBindFragmentModule.class)
public interface PreBindFragmentComponent {
    PreBindFragment inject(PreBindFragment welcomeFragment);

    PreBindFragmentPresenter presenter();
}
