/*
 * Dagger module for MusclemenFragment. One provider returns the fragment passed to the
 * constructor; the other constructs a MusclemenFragmentPresenter and attaches that same fragment
 * as its view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;
import com.galvaro.jufun.view.fragment.MusclemenFragment;

import dagger.Provides;

@dagger.Module
public class MusclemenFragmentModule {
    /**
     * The one piece of state both providers read; if it is null, the fragment factory's null check
     * throws.
     */
    private MusclemenFragment musclemenFragment;

    public MusclemenFragmentModule(MusclemenFragment musclemenFragment) {
        this.musclemenFragment = musclemenFragment;
    }

    @PerFragment
    @Provides
    MusclemenFragment provideMusclemenFragment() {
        return musclemenFragment;
    }

    @PerFragment
    @Provides
    MusclemenFragmentPresenter provideMusclemenFragmentPresenter() {
        MusclemenFragmentPresenter mMusclemenFragmentPresenter = new MusclemenFragmentPresenter();
        mMusclemenFragmentPresenter.attachView(musclemenFragment);
        return mMusclemenFragmentPresenter;
    }
}
