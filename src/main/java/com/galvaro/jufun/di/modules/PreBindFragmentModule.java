/*
 * Dagger module providing a PerFragment PreBindFragmentPresenter attached to the PreBindFragment
 * stored by the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.PreBindFragmentPresenter;
import com.galvaro.jufun.view.fragment.PreBindFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PreBindFragmentModule {
    private PreBindFragment preBindFragment;

    public PreBindFragmentModule(PreBindFragment preBindFragment) {
        this.preBindFragment = preBindFragment;
    }

    @Provides
    @PerFragment
    PreBindFragmentPresenter providePreBindFragmentPresenter() {
        PreBindFragmentPresenter preBindFragmentPresenter = new PreBindFragmentPresenter();
        // Attaching before the return means the presenter handed out already references this
        // fragment. Only the constructor sets the field, so repeated calls bind to the same
        // fragment.
        preBindFragmentPresenter.attachView(preBindFragment);
        return preBindFragmentPresenter;
    }
}
