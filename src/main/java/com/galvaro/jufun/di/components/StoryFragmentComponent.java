/*
 * Component annotated PerFragment over StoryFragmentModule: inject populates a StoryFragment's
 * injected members and returns it, and presenter exposes the StoryPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.StoryFragmentModule;
import com.galvaro.jufun.presenter.StoryPresenter;
import com.galvaro.jufun.view.fragment.StoryFragment;

import dagger.Component;

@PerFragment
@Component(modules = StoryFragmentModule.class)
public interface StoryFragmentComponent {
    StoryFragment inject(StoryFragment storyFragment);

    StoryPresenter presenter();
}
