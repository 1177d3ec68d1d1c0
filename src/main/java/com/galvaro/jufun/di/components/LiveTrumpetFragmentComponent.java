/*
 * Dagger component annotated PerFragment with LiveTrumpetFragmentModule as its module; inject
 * performs member injection on a LiveTrumpetFragment and returns it, and presenter yields
 * LiveTrumpetFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveTrumpetFragmentModule;
import com.galvaro.jufun.presenter.LiveTrumpetFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveTrumpetFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveTrumpetFragmentModule.class)
public interface LiveTrumpetFragmentComponent {
    LiveTrumpetFragment inject(LiveTrumpetFragment liveTrumpetFragment);

    LiveTrumpetFragmentPresenter presenter();
}
