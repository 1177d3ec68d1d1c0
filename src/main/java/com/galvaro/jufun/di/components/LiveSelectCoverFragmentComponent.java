/*
 * Dagger component annotated PerFragment and fed by LiveSelectCoverFragmentModule; inject performs
 * member injection on a LiveSelectCoverFragment and returns that object, while presenter returns
 * the LiveSelectCoverFragmentPresenter binding from the same graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveSelectCoverFragmentModule;
import com.galvaro.jufun.presenter.LiveSelectCoverFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveSelectCoverFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveSelectCoverFragmentModule.class)
public interface LiveSelectCoverFragmentComponent {
    LiveSelectCoverFragment inject(LiveSelectCoverFragment liveSelectCoverFragment);

    LiveSelectCoverFragmentPresenter presenter();
}
