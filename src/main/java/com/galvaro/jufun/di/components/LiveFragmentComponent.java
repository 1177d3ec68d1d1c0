/*
 * Per-fragment component from LiveFragmentModule that injects a LiveFragment, returns it, and
 * exposes the scoped LiveFragmentPresenter through presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveFragmentModule;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveFragmentModule.class)
public interface LiveFragmentComponent {
    LiveFragment inject(LiveFragment fragment);

    LiveFragmentPresenter presenter();
}
