/*
 * Binds a ktv lyrics fragment, given at construction, into dependency injection and supplies a
 * lyrics presenter attached to that same fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.KtvLyricsFragmentPresenter;
import com.galvaro.jufun.view.fragment.KtvLyricsFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class KtvLyricsFragmentMoudle {
    private KtvLyricsFragment ktvLyricsFragment;

    public KtvLyricsFragmentMoudle(KtvLyricsFragment ktvLyricsFragment) {
        this.ktvLyricsFragment = ktvLyricsFragment;
    }

    @PerFragment
    @Provides
    KtvLyricsFragment provideKtvLyricsFragment(){
        return ktvLyricsFragment;
    }
    @PerFragment
    @Provides
    KtvLyricsFragmentPresenter ktvLyricsFragmentPresenter(){
        KtvLyricsFragmentPresenter presenter = new KtvLyricsFragmentPresenter();
        // Attaching before the return means the injected presenter already works against this
        // module's fragment; each call makes a new presenter.
        presenter.attachView(ktvLyricsFragment);
        return presenter;
    }
}
