/*
 * Dagger module supplying a PerFragment LivePraisePresenter attached to the LivePraiseFragment
 * given at construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LivePraisePresenter;
import com.galvaro.jufun.view.fragment.LivePraiseFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePraiseFragmentMoudle {
    private LivePraiseFragment livePraiseFragment;

    public LivePraiseFragmentMoudle(LivePraiseFragment livePraiseFragment) {
        this.livePraiseFragment = livePraiseFragment;
    }

    @Provides
    @PerFragment
    LivePraisePresenter livePraiseFragmentPresenter() {
        LivePraisePresenter livePraisePresenter = new LivePraisePresenter();
        // The fragment is attached before the return, so consumers receive a presenter already
        // wired to the view held in the field.
        livePraisePresenter.attachView(livePraiseFragment);
        return livePraisePresenter;
    }
}
