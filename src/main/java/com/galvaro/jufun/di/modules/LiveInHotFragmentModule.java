/*
 * Dagger module providing a PerFragment LiveInHotFragmentPresenter attached to the
 * LiveInHotFragment stored by the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveInHotFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveInHotFragmentModule {
    private LiveInHotFragment liveInHotFragment;

    public LiveInHotFragmentModule(LiveInHotFragment liveInHotFragment) {
        this.liveInHotFragment = liveInHotFragment;
    }

    @Provides
    @PerFragment
    LiveInHotFragmentPresenter provideFragmentPresenter() {
        LiveInHotFragmentPresenter liveInHotFragmentPresenter = new LiveInHotFragmentPresenter();
        // attachView runs before the return, so the returned presenter is already tied to the
        // stored fragment instance.
        liveInHotFragmentPresenter.attachView(liveInHotFragment);
        return liveInHotFragmentPresenter;
    }
}
