/*
 * Per-fragment component over LiveActivityFragmentModule that injects a LiveActivityFragment,
 * returns it, and exposes the LiveActivityFragmentPresenter from the same scoped graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveActivityFragmentModule;
import com.galvaro.jufun.presenter.LiveActivityFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveActivityFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveActivityFragmentModule.class)
public interface LiveActivityFragmentComponent {
    LiveActivityFragment inject(LiveActivityFragment liveActivityFragment);

    LiveActivityFragmentPresenter presenter();
}
