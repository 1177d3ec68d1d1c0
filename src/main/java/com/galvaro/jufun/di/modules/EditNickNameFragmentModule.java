/*
 * Dagger module that builds the fragment-scoped EditNicknamePresenter and binds it to the
 * EditNickNameFragment passed in at construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.EditNicknamePresenter;
import com.galvaro.jufun.view.fragment.EditNickNameFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class EditNickNameFragmentModule {
    private EditNickNameFragment editNickNameFragment;

    public EditNickNameFragmentModule(EditNickNameFragment editNickNameFragment) {
        this.editNickNameFragment = editNickNameFragment;
    }

    @Provides
    @PerFragment
    EditNicknamePresenter provideEditNicknamePresenter() {
        EditNicknamePresenter editNicknamePresenter = new EditNicknamePresenter();
        // The view is attached before returning, so whoever receives the presenter gets one
        // already bound to the held fragment.
        editNicknamePresenter.attachView(editNickNameFragment);
        return editNicknamePresenter;
    }
}
