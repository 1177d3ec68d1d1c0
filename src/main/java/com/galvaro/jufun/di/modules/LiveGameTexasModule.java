/*
 * Dagger module for a LiveGameTexasFragment, laid out like the other game modules. It binds the
 * fragment, a LiveGameTexasPresenter attached to that fragment, and a DiskImageLoader obtained
 * from getInstance(), each annotated PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasFragment;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveGameTexasModule {
    private LiveGameTexasFragment fragment;

    public LiveGameTexasModule(LiveGameTexasFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveGameTexasFragment provideFragment() {
        return this.fragment;
    }

    @PerFragment
    @Provides
    LiveGameTexasPresenter providePresenter() {
        LiveGameTexasPresenter presenter = new LiveGameTexasPresenter();
        // Attaching here, before the return, means consumers never see a presenter without its
        // view.
        presenter.attachView(fragment);
        return presenter;
    }

    @PerFragment
    @Provides
    DiskImageLoader provideGameImageLoad() {
        return DiskImageLoader.getInstance();
    }
}
