/*
 * Dagger component for LiveStorySettingFragment, annotated PerFragment and built on
 * LiveStorySettingFragmentModule; inject completes the fragment's member injection and returns it,
 * and presenter hands out LiveStorySettingPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveStorySettingFragmentModule;
import com.galvaro.jufun.presenter.LiveStorySettingPresenter;
import com.galvaro.jufun.view.fragment.LiveStorySettingFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveStorySettingFragmentModule.class)
public interface LiveStorySettingComponent {
    LiveStorySettingFragment inject(LiveStorySettingFragment inviteFragment);

    LiveStorySettingPresenter presenter();
}
