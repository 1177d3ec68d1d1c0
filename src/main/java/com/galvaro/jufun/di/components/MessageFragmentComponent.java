/*
 * PerFragment component built from MessageFragmentModule: inject fills a MessageFragment's
 * injected members and returns that fragment, and presenter exposes the MessageFragmentPresenter
 * binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.MessageFragmentModule;
import com.galvaro.jufun.presenter.MessageFragmentPresenter;
import com.galvaro.jufun.view.fragment.MessageFragment;

import dagger.Component;

@PerFragment
@Component(modules = MessageFragmentModule.class)
public interface MessageFragmentComponent {
    MessageFragment inject(MessageFragment messageFragment);

    MessageFragmentPresenter presenter();
}
