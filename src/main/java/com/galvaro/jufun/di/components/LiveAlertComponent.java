/*
 * Per-fragment component from LiveAlertFragmentMoudle; inject fills a LiveAlertFragment and
 * returns it, and presenter() exposes the scoped LiveAlertPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveAlertFragmentMoudle;
import com.galvaro.jufun.presenter.LiveAlertPresenter;
import com.galvaro.jufun.view.fragment.LiveAlertFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveAlertFragmentMoudle.class)
public interface LiveAlertComponent {
    LiveAlertFragment inject(LiveAlertFragment liveNoticeFragment);

    LiveAlertPresenter presenter();
}
