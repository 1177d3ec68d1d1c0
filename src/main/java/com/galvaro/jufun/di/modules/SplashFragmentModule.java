/*
 * Dagger module that stores one SplashFragment and provides it plus a SplashFragmentPresenter
 * attached to it, both marked PerFragment. Both methods depend on the fragment passed to the
 * constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SplashFragmentPresenter;
import com.galvaro.jufun.view.fragment.SplashFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashFragmentModule {
    /**
     * Read by both provider methods; a null here makes the fragment factory's get throw.
     */
    private SplashFragment splashFragment;
    public SplashFragmentModule(SplashFragment splashFragment){
        this.splashFragment=splashFragment;
    }
    @PerFragment
    @Provides
    SplashFragment provideSplashFragment(){
        return this.splashFragment;
    }

    @PerFragment
    @Provides
    SplashFragmentPresenter provideSplashFragmentPresenter(){
        SplashFragmentPresenter splashFragmentPresenter=new SplashFragmentPresenter();
        // The fragment is attached before the presenter is returned; each call creates and
        // attaches a new presenter.
        splashFragmentPresenter.attachView(this.splashFragment);
        return splashFragmentPresenter;
    }
}
