/*
 * Declares a Dagger component with PerFragment scope over EmojiListFragmentModule. It injects an
 * EmojiListFragment and exposes the EmojiListPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.EmojiListFragmentModule;
import com.galvaro.jufun.presenter.EmojiListPresenter;
import com.galvaro.jufun.view.fragment.EmojiListFragment;

import dagger.Component;

@PerFragment
@Component(modules = EmojiListFragmentModule.class)
public interface EmojiListFragmentComponent {

    /**
     * Fills the given fragment's injectable fields and returns that same fragment.
     */
    EmojiListFragment inject(EmojiListFragment EmojiListFragment);

    // get presenter instance
    EmojiListPresenter presenter();
}
