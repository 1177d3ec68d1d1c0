/*
 * Per-fragment component built from LiveGameFragmentModule; inject fills a LiveGameFragment, while
 * presenter() and gameImageLoad() expose its LiveGameFragmentPresenter and a DiskImageLoader from
 * the same scope.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveGameFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveGameFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveGameFragmentModule.class)
public interface LiveGameFragmentComponent {
    LiveGameFragment inject(LiveGameFragment fragment);

    LiveGameFragmentPresenter presenter();

    DiskImageLoader gameImageLoad();
}
