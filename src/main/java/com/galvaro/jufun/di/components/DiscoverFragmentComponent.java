/*
 * Declares a Dagger component scoped with PerFragment that uses DiscoverFragmentModule to inject a
 * DiscoverFragment and to expose its DiscoverFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.DiscoverFragmentModule;
import com.galvaro.jufun.presenter.DiscoverFragmentPresenter;
import com.galvaro.jufun.view.fragment.DiscoverFragment;

import dagger.Component;

@PerFragment
@Component(modules = DiscoverFragmentModule.class)
public interface DiscoverFragmentComponent {

  /**
   * Populates the fragment's injectable members and returns the same instance.
   */
  DiscoverFragment inject(DiscoverFragment fragment);

  DiscoverFragmentPresenter presenter();
}
