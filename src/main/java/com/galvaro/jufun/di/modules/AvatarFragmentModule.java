/*
 * Dagger module for one AvatarFragment: one provider returns the stored fragment as is, and the
 * other builds a new AvatarFragmentPresenter with that same fragment attached as its view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.AvatarFragmentPresenter;
import com.galvaro.jufun.view.fragment.AvatarFragment;

import dagger.Provides;

@dagger.Module
public class AvatarFragmentModule {

    private AvatarFragment avatarFragment;

    public AvatarFragmentModule(AvatarFragment avatarFragment){
        this.avatarFragment = avatarFragment;
    }

    @Provides
    @PerFragment
    AvatarFragment provideAvatarFragment(){
        return avatarFragment;
    }

    @Provides
    @PerFragment
    AvatarFragmentPresenter avatarFragmentPresenter(){
        AvatarFragmentPresenter avatarFragmentPresenter  =new AvatarFragmentPresenter();
        // Attaching before returning means whoever receives the presenter gets it already bound to
        // this module's fragment.
        avatarFragmentPresenter.attachView(avatarFragment);
        return avatarFragmentPresenter;
    }
}
