/*
 * Per-fragment component built from LiveInHotFragmentModule; inject fills a LiveInHotFragment and
 * returns it, and presenter() yields the scoped LiveInHotFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveInHotFragmentModule;
import com.galvaro.jufun.presenter.LiveInHotFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveInHotFragmentModule.class)
public interface LiveInHotFragmentComponent {
    LiveInHotFragment inject(LiveInHotFragment liveFragment);

    LiveInHotFragmentPresenter presenter();
}
