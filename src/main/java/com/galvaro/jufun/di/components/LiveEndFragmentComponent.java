/*
 * Per-fragment component over LiveEndFragmentModule; inject fills a LiveEndFragment and returns
 * it, and presenter() yields the scoped LiveEndPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveEndFragmentModule;
import com.galvaro.jufun.presenter.LiveEndPresenter;
import com.galvaro.jufun.view.fragment.LiveEndFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveEndFragmentModule.class)
public interface LiveEndFragmentComponent {
    LiveEndFragment inject(LiveEndFragment fragment);

    LiveEndPresenter presenter();
}
