/*
 * Binds a live alert fragment, fixed at construction, into dependency injection and provides a
 * live alert presenter attached to it.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveAlertPresenter;
import com.galvaro.jufun.view.fragment.LiveAlertFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveAlertFragmentMoudle {
    private LiveAlertFragment liveAlertFragment;

    public LiveAlertFragmentMoudle(LiveAlertFragment liveAlertFragment) {
        this.liveAlertFragment = liveAlertFragment;
    }

    @PerFragment
    @Provides
    LiveAlertFragment provideLiveAlertFragment(){
        return liveAlertFragment;
    }

    @PerFragment
    @Provides
    LiveAlertPresenter liveAlertFragmentPresenter(){
        LiveAlertPresenter presenter = new LiveAlertPresenter();
        // Done before returning so the injected presenter already has this module's fragment; each
        // call builds a new presenter.
        presenter.attachView(liveAlertFragment);
        return presenter;
    }
}
