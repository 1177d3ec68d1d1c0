/*
 * Dagger module that creates a LiveInFeedsFragmentPresenter for the PerFragment scope and attaches
 * it to the LiveInFragment passed to the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveInFeedsFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveInFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveInFeedsFragmentModule {
    private LiveInFragment liveInFragment;

    public LiveInFeedsFragmentModule(LiveInFragment liveInFragment) {
        this.liveInFragment = liveInFragment;
    }

    @Provides
    @PerFragment
    LiveInFeedsFragmentPresenter provideLiveInFeedsFragmentPresenter() {
        LiveInFeedsFragmentPresenter liveInFeedsFragmentPresenter = new LiveInFeedsFragmentPresenter();
        // The presenter is attached before it is returned, so injection sites receive one already
        // bound to that fragment.
        liveInFeedsFragmentPresenter.attachView(liveInFragment);
        return liveInFeedsFragmentPresenter;
    }
}
