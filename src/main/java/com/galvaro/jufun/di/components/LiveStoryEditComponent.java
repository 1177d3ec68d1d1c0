/*
 * Component pairing LiveStoryEditFragmentModule with LiveStoryEditFragment under the PerFragment
 * annotation: inject fills the fragment's injected members and returns it, and presenter exposes
 * LiveStoryEditPresenter from the graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveStoryEditFragmentModule;
import com.galvaro.jufun.presenter.LiveStoryEditPresenter;
import com.galvaro.jufun.view.fragment.LiveStoryEditFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveStoryEditFragmentModule.class)
public interface LiveStoryEditComponent {
    LiveStoryEditFragment inject(LiveStoryEditFragment inviteFragment);

    LiveStoryEditPresenter presenter();
}
