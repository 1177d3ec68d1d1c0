/*
 * Dagger module that stores one SessionListFragment and offers it, along with a
 * SessionListFragmentPresenter wired to it, as PerFragment-annotated bindings. Both provider
 * methods depend on the field set in the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SessionListFragmentPresenter;
import com.galvaro.jufun.view.fragment.SessionListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SessionListFragmentModule {

    /**
     * Set only in the constructor; a null value here later makes the fragment factory's get throw.
     */
    private SessionListFragment sessionListFragment;
    public SessionListFragmentModule(SessionListFragment sessionListFragment){
        this.sessionListFragment = sessionListFragment;
    }
    @PerFragment
    @Provides
    SessionListFragment provideSessionListFragment(){
        return this.sessionListFragment;
    }

    @PerFragment
    @Provides
    SessionListFragmentPresenter provideSessionListFragmentPresenter(){
        SessionListFragmentPresenter sessionListFragmentPresenter = new SessionListFragmentPresenter();
        // The fragment is attached before the presenter is returned; every call of this method
        // creates and attaches a new presenter.
        sessionListFragmentPresenter.attachView(this.sessionListFragment);
        return sessionListFragmentPresenter;
    }
}
