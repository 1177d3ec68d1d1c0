/*
 * PerFragment Dagger component over LivePreviewFragmentModule; calling inject populates a
 * LivePreviewFragment's injectable fields and gives back the same instance, and presenter exposes
 * the LivePreviewFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LivePreviewFragmentModule;
import com.galvaro.jufun.presenter.LivePreviewFragmentPresenter;
import com.galvaro.jufun.view.fragment.LivePreviewFragment;

import dagger.Component;

@PerFragment
@Component(modules = LivePreviewFragmentModule.class)
public interface LivePreviewFragmentComponent {
    LivePreviewFragment inject(LivePreviewFragment livePreviewFragment);

    LivePreviewFragmentPresenter presenter();
}
