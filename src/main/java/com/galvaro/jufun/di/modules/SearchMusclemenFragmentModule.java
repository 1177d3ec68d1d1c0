/*
 * Dagger module that stores one SearchMusclemenFragment and provides it plus a
 * SearchMusclemenFragmentPresenter, both marked PerFragment. The presenter method builds a new
 * presenter and passes the stored fragment to attachView, so the fragment must be set through the
 * constructor first.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SearchMusclemenFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchMusclemenFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchMusclemenFragmentModule {
    private SearchMusclemenFragment searchMusclemenFragment;
    public SearchMusclemenFragmentModule(SearchMusclemenFragment searchMusclemenFragment){
        this.searchMusclemenFragment=searchMusclemenFragment;
    }
    @PerFragment
    @Provides
    SearchMusclemenFragment provideSearchMusclmenFragment(){
        return this.searchMusclemenFragment;
    }

    @PerFragment
    @Provides
    SearchMusclemenFragmentPresenter provideSearchMusclemenFragmentPresenter(){
        SearchMusclemenFragmentPresenter searchMusclemenFragmentPresenter=new SearchMusclemenFragmentPresenter();
        // The view is attached before returning, so the presenter already has the fragment when it
        // leaves this method.
        searchMusclemenFragmentPresenter.attachView(this.searchMusclemenFragment);
        return searchMusclemenFragmentPresenter;
    }
}
