/*
 * Dagger component, annotated PerFragment, built from LivePraiseFragmentMoudle: inject fills a
 * LivePraiseFragment's injected members and returns that fragment, while presenter exposes the
 * LivePraisePresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LivePraiseFragmentMoudle;
import com.galvaro.jufun.presenter.LivePraisePresenter;
import com.galvaro.jufun.view.fragment.LivePraiseFragment;

import dagger.Component;

@PerFragment
@Component(modules = LivePraiseFragmentMoudle.class)
public interface LivePraiseComponent {
    LivePraiseFragment inject(LivePraiseFragment livePraiseFragment);

    LivePraisePresenter presenter();
}
