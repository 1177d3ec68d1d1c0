/*
 * Dagger module wrapping one BindPhoneFragment: it supplies that fragment back unchanged and
 * builds a BindPhonePresenter whose view is attached to the same fragment before it is handed out.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.BindPhonePresenter;
import com.galvaro.jufun.view.fragment.BindPhoneFragment;

import dagger.Provides;

@dagger.Module
public class BindPhoneFragmentModule {

    /**
     * Set once in the constructor and read by both provider methods; it is not final, but nothing
     * here reassigns it.
     */
    private BindPhoneFragment bindPhoneFragment;

    public BindPhoneFragmentModule(BindPhoneFragment bindPhoneFragment){
        this.bindPhoneFragment = bindPhoneFragment;
    }

    @Provides
    @PerFragment
    BindPhoneFragment provideBindPhoneFragment(){
        return bindPhoneFragment;
    }

    @Provides
    @PerFragment
    BindPhonePresenter provideBindPhoneFragmentPresenter(){
        BindPhonePresenter bindPhonePresenter = new BindPhonePresenter();
        bindPhonePresenter.attachView(bindPhoneFragment);
        return bindPhonePresenter;
    }
}
