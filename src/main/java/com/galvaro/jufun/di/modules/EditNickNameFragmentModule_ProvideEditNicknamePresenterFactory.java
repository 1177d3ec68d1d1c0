/*
 * Adapts EditNickNameFragmentModule.provideEditNicknamePresenter() to Dagger's Factory interface:
 * create() wraps a module, and get() calls the provider method anew each time.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.EditNicknamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNickNameFragmentModule_ProvideEditNicknamePresenterFactory implements Factory<EditNicknamePresenter> {
  private final EditNickNameFragmentModule module;

  public EditNickNameFragmentModule_ProvideEditNicknamePresenterFactory(EditNickNameFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditNicknamePresenter get() {
    // checkNotNull turns a null from the provider method into a NullPointerException carrying this
    // message, instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideEditNicknamePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditNicknamePresenter> create(EditNickNameFragmentModule module) {
    return new EditNickNameFragmentModule_ProvideEditNicknamePresenterFactory(module);
  }
}
