/*
 * Dagger module built around one LiveFragment; it binds that fragment and a LiveFragmentPresenter
 * created here and attached to it, both annotated PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveFragmentModule {

    private LiveFragment liveFragment;

    public LiveFragmentModule(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }

    @PerFragment
    @Provides
    LiveFragment provideLiveFragment() {
        return liveFragment;
    }

    @PerFragment
    @Provides
    LiveFragmentPresenter provideLiveFragmentPresenter() {
        // Created with the no-argument constructor; its only link to the view is the attachView
        // call below.
        LiveFragmentPresenter liveFragmentPresenter = new LiveFragmentPresenter();
        liveFragmentPresenter.attachView(liveFragment);
        return liveFragmentPresenter;
    }
}
