/*
 * Declares a fragment-scoped Dagger component built from BindPhoneFragmentModule. It injects a
 * BindPhoneFragment, returns that fragment, and exposes its BindPhonePresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.BindPhoneFragmentModule;
import com.galvaro.jufun.presenter.BindPhonePresenter;
import com.galvaro.jufun.view.fragment.BindPhoneFragment;

import dagger.Component;

@PerFragment
@Component(modules = BindPhoneFragmentModule.class)
public interface BindPhoneFragmentComponent {

    BindPhoneFragment inject(BindPhoneFragment f);

    BindPhonePresenter presenter();
}
