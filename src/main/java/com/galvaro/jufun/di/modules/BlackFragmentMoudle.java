/*
 * Dagger module pairing a BlackFragment with a BlackFragmentPresenter: the fragment is returned as
 * given, and each presenter call constructs a presenter and attaches that fragment as its view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.BlackFragmentPresenter;
import com.galvaro.jufun.view.fragment.BlackFragment;

import dagger.Provides;

@dagger.Module
public class BlackFragmentMoudle {

    private BlackFragment blackFragment;

    public BlackFragmentMoudle(BlackFragment blackFragment){
        this.blackFragment = blackFragment;
    }

    @Provides
    @PerFragment
    BlackFragment provideblackFragment(){
        return blackFragment;
    }

    @Provides
    @PerFragment
    BlackFragmentPresenter blackFragmentPresenter(){
        BlackFragmentPresenter blackFragmentPresenter  =new BlackFragmentPresenter();
        // The attach happens before the return, so no caller receives a presenter without its
        // view.
        blackFragmentPresenter.attachView(blackFragment);
        return blackFragmentPresenter;
    }
}
