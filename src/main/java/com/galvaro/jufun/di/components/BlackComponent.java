/*
 * Declares a fragment-scoped Dagger component built from BlackFragmentMoudle. It injects a
 * BlackFragment, returns that fragment, and exposes its presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.BlackFragmentMoudle;
import com.galvaro.jufun.presenter.BlackFragmentPresenter;
import com.galvaro.jufun.view.fragment.BlackFragment;

import dagger.Component;

/**
 * 黑名单Fragment Component
 */
@PerFragment
@Component(modules = {BlackFragmentMoudle.class})
public interface BlackComponent {
    BlackFragment inject(BlackFragment f);

    BlackFragmentPresenter presenter();
}
