/*
 * PerFragment component built from SessionListFragmentModule; inject performs member injection on
 * a SessionListFragment and returns the same object, and presenter exposes the
 * SessionListFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SessionListFragmentModule;
import com.galvaro.jufun.presenter.SessionListFragmentPresenter;
import com.galvaro.jufun.view.fragment.SessionListFragment;

import dagger.Component;

@PerFragment
@Component(modules = SessionListFragmentModule.class)
public interface SessionListFragmentComponent {
    SessionListFragment inject(SessionListFragment fragment);

    SessionListFragmentPresenter presenter();
}
