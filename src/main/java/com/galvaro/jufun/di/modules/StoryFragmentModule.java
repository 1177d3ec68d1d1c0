/*
 * Dagger module that stores one StoryFragment and provides it plus a StoryPresenter attached to
 * it, both PerFragment-annotated. Both methods use the fragment set in the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.StoryPresenter;
import com.galvaro.jufun.view.fragment.StoryFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class StoryFragmentModule {
    /**
     * A null fragment here makes the fragment factory's get throw.
     */
    private StoryFragment storyFragment;

    public StoryFragmentModule(StoryFragment storyFragment) {
        this.storyFragment = storyFragment;
    }

    @PerFragment
    @Provides
    StoryFragment provideStoryFragment(){
        return this.storyFragment;
    }

    @PerFragment
    @Provides
    StoryPresenter provideStoryPresenter(){
        StoryPresenter storyPresenter = new StoryPresenter();
        // Attaches the stored fragment before returning; each call creates a new StoryPresenter.
        storyPresenter.attachView(storyFragment);
        return storyPresenter;
    }
}
