/*
 * Declares a PerFragment-scoped Dagger component over EditNickNameFragmentModule. It injects an
 * EditNickNameFragment and hands out an EditNicknamePresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.EditNickNameFragmentModule;
import com.galvaro.jufun.presenter.EditNicknamePresenter;
import com.galvaro.jufun.view.fragment.EditNickNameFragment;

import dagger.Component;

@PerFragment
@Component(modules = EditNickNameFragmentModule.class)
public interface EditNickNameFragmentComponent {

    /**
     * Sets the fragment's injectable fields from the module's bindings and returns the fragment.
     */
    EditNickNameFragment inject(EditNickNameFragment fragment);

    EditNicknamePresenter presenter();
}
