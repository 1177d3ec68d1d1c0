/*
 * Dagger module that hands out the one LiveTrumpetFragment passed to its constructor and builds a
 * LiveTrumpetFragmentPresenter already attached to that fragment. Both providers read the same
 * stored fragment, so the module must be created with the fragment it serves.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveTrumpetFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveTrumpetFragment;

import dagger.Provides;

@dagger.Module
public class LiveTrumpetFragmentModule {
    private LiveTrumpetFragment liveTrumpetFragment;

    public LiveTrumpetFragmentModule(LiveTrumpetFragment tmp) {
        liveTrumpetFragment = tmp;
    }

    @PerFragment
    @Provides
    LiveTrumpetFragment provideTrumpetListFragment() {
        return liveTrumpetFragment;
    }

    @PerFragment
    @Provides
    LiveTrumpetFragmentPresenter provideLiveTrumpetFragmentPresenter() {
        LiveTrumpetFragmentPresenter mLiveTrumpetFragmentPresenter = new LiveTrumpetFragmentPresenter();
        // Attaching before returning means callers never receive an unbound presenter.
        mLiveTrumpetFragmentPresenter.attachView(liveTrumpetFragment);
        return mLiveTrumpetFragmentPresenter;
    }
}
