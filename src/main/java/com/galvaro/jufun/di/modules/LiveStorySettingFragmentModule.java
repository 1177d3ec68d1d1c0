/*
 * Dagger module that provides the LiveStorySettingFragment it was built with and a
 * LiveStorySettingPresenter attached to that fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveStorySettingPresenter;
import com.galvaro.jufun.view.fragment.LiveStorySettingFragment;

import dagger.Provides;

@dagger.Module
public class LiveStorySettingFragmentModule {

    /**
     * Set once by the constructor and shared by both provider methods.
     */
    private LiveStorySettingFragment fragment;

    public LiveStorySettingFragmentModule(LiveStorySettingFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveStorySettingFragment provideLiveStorySettingFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    LiveStorySettingPresenter provideInvitePresenter() {
        // Each call creates a separate presenter and attaches it before returning.
        LiveStorySettingPresenter presenter = new LiveStorySettingPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
