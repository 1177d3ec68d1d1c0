/*
 * Dagger module holding one LiveStoryEditFragment: provideLiveStoryEditFragment returns it, and
 * provideInvitePresenter builds a LiveStoryEditPresenter with that fragment attached as its view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveStoryEditPresenter;
import com.galvaro.jufun.view.fragment.LiveStoryEditFragment;

import dagger.Provides;

@dagger.Module
public class LiveStoryEditFragmentModule {

    private LiveStoryEditFragment fragment;

    public LiveStoryEditFragmentModule(LiveStoryEditFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveStoryEditFragment provideLiveStoryEditFragment() {
        return fragment;
    }

    @PerFragment
    @Provides
    LiveStoryEditPresenter provideInvitePresenter() {
        // attachView is called before the return, so the presenter is handed out already attached
        // to the stored fragment.
        LiveStoryEditPresenter presenter = new LiveStoryEditPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
