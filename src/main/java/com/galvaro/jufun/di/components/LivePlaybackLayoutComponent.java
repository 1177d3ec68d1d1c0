/*
 * Per-fragment scoped component from LivePlaybackLayoutModule whose injection target is the custom
 * view LivePlaybackLayout, with presenter() exposing the LivePlaybackLayoutPresenter from the same
 * graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LivePlaybackLayoutModule;
import com.galvaro.jufun.presenter.LivePlaybackLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.LivePlaybackLayout;

import dagger.Component;

@PerFragment
@Component(modules = LivePlaybackLayoutModule.class)
public interface LivePlaybackLayoutComponent {
    LivePlaybackLayout inject(LivePlaybackLayout livePlaybackLayout);

    LivePlaybackLayoutPresenter presenter();
}
