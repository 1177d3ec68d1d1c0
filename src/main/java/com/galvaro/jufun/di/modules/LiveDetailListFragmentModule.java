/*
 * Dagger module tied to a single LiveDetailListFragment passed in at construction. It returns that
 * fragment as a binding and builds a LiveDetailListFragmentPresenter whose view is that same
 * fragment, so the injected presenter and the injected fragment belong together.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveDetailListFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveDetailListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveDetailListFragmentModule {

    /**
     * Not null-checked here; a null value makes the matching factory's get() throw later.
     */
    private LiveDetailListFragment liveDetailListFragment;

    public LiveDetailListFragmentModule(LiveDetailListFragment liveDetailListFragment) {
        this.liveDetailListFragment = liveDetailListFragment;
    }

    @PerFragment
    @Provides
    LiveDetailListFragment provideLiveDetailListFragment() {
        return liveDetailListFragment;
    }

    @PerFragment
    @Provides
    LiveDetailListFragmentPresenter provideLiveDetailListFragmentPresenter() {
        LiveDetailListFragmentPresenter liveDetailListFragmentPresenter = new LiveDetailListFragmentPresenter();
        liveDetailListFragmentPresenter.attachView(liveDetailListFragment);
        return liveDetailListFragmentPresenter;
    }

}
