/*
 * Per-fragment Dagger component built from KtvLyricsFragmentMoudle; inject fills a
 * KtvLyricsFragment and returns it, and presenter() yields the scoped KtvLyricsFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.KtvLyricsFragmentMoudle;
import com.galvaro.jufun.presenter.KtvLyricsFragmentPresenter;
import com.galvaro.jufun.view.fragment.KtvLyricsFragment;

import dagger.Component;

@PerFragment
@Component(modules = KtvLyricsFragmentMoudle.class)
public interface KtvLyricsFragmentComponent {
    KtvLyricsFragment inject(KtvLyricsFragment ktvLyricsFragment);

    KtvLyricsFragmentPresenter presenter();
}
