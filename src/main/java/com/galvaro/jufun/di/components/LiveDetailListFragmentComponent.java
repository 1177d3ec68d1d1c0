/*
 * Per-fragment Dagger component from LiveDetailListFragmentModule that injects a
 * LiveDetailListFragment, returns it, and exposes the scoped LiveDetailListFragmentPresenter
 * through presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveDetailListFragmentModule;
import com.galvaro.jufun.presenter.LiveDetailListFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveDetailListFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveDetailListFragmentModule.class)
public interface LiveDetailListFragmentComponent {
    LiveDetailListFragment inject(LiveDetailListFragment fragment);

    LiveDetailListFragmentPresenter presenter();
}
