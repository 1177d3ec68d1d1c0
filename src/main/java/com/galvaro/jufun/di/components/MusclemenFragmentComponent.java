/*
 * Component linking MusclemenFragmentModule to MusclemenFragment under PerFragment; inject sets
 * the fragment's injected members and returns the same fragment, and presenter exposes
 * MusclemenFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.MusclemenFragmentModule;
import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;
import com.galvaro.jufun.view.fragment.MusclemenFragment;

import dagger.Component;

@PerFragment
@Component(modules = MusclemenFragmentModule.class)
public interface MusclemenFragmentComponent {
    MusclemenFragment inject(MusclemenFragment musclemenFragment);

    MusclemenFragmentPresenter presenter();
}
