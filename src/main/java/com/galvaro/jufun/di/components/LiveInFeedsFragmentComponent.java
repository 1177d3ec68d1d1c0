/*
 * Per-fragment component from LiveInFeedsFragmentModule whose inject target is a LiveInFragment,
 * with presenter() exposing the scoped LiveInFeedsFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveInFeedsFragmentModule;
import com.galvaro.jufun.presenter.LiveInFeedsFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveInFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveInFeedsFragmentModule.class)
public interface LiveInFeedsFragmentComponent {
    LiveInFragment inject(LiveInFragment liveInFragment);

    LiveInFeedsFragmentPresenter presenter();
}
