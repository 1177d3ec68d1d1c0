/*
 * Component tying LiveShareFragmentModule to LiveShareFragment under PerFragment: inject sets the
 * fragment's injected members and returns it, and presenter yields the LiveShareFragmentPresenter
 * binding from that graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveShareFragmentModule;
import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveShareFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveShareFragmentModule.class)
public interface LiveShareFragmentComponent {
    LiveShareFragment inject(LiveShareFragment liveShareFragment);

    LiveShareFragmentPresenter presenter();
}
