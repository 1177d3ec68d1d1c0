/*
 * Dagger component annotated PerFragment over PrivateLiveSettingFragmentModule; inject fills a
 * PrivateLiveSettingFragment's injected members and returns it, and presenter returns
 * PrivateLiveSettingPresenter, a type the dialog component also exposes separately.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.PrivateLiveSettingFragmentModule;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.fragment.PrivateLiveSettingFragment;

import dagger.Component;

@PerFragment
@Component(modules = PrivateLiveSettingFragmentModule.class)
public interface PrivateLiveSettingFragmentComponent {
    PrivateLiveSettingFragment inject(PrivateLiveSettingFragment privateLiveSettingFragment);

    PrivateLiveSettingPresenter presenter();
}
