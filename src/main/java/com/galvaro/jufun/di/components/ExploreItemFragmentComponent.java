/*
 * Per-fragment scoped component from ExploreItemFragmentModule whose injection target is the
 * custom view ExploreItemLayout, not a fragment, with presenter() exposing the
 * ExploreItemFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ExploreItemFragmentModule;
import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;
import com.galvaro.jufun.view.customview.explore.ExploreItemLayout;

import dagger.Component;

@PerFragment
@Component(modules = ExploreItemFragmentModule.class)
public interface ExploreItemFragmentComponent {
    ExploreItemLayout inject(ExploreItemLayout exploreItemLayout);

    ExploreItemFragmentPresenter presenter();
}
