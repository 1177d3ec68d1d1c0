/*
 * Provides an EditNicknamePresenter to an EditNickNameFragment through Dagger. The Builder only
 * accepts a non-null EditNickNameFragmentModule and refuses to build without one. Construction
 * runs initialize, which creates a single memoized presenter provider first and then a members
 * injector bound to it. Every inject() and presenter() call on one component therefore works with
 * the same presenter instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.EditNickNameFragmentModule;
import com.galvaro.jufun.di.modules.EditNickNameFragmentModule_ProvideEditNicknamePresenterFactory;
import com.galvaro.jufun.presenter.EditNicknamePresenter;
import com.galvaro.jufun.view.fragment.EditNickNameFragment;
import com.galvaro.jufun.view.fragment.EditNickNameFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditNickNameFragmentComponent implements EditNickNameFragmentComponent {
  /**
   * Holds the only presenter state for this component; both public methods read through it, and it
   * is set once during construction.
   */
  private Provider<EditNicknamePresenter> provideEditNicknamePresenterProvider;

  private MembersInjector<EditNickNameFragment> editNickNameFragmentMembersInjector;

  private DaggerEditNickNameFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideEditNicknamePresenterProvider =
        DoubleCheck.provider(
            EditNickNameFragmentModule_ProvideEditNicknamePresenterFactory.create(
                builder.editNickNameFragmentModule));

    this.editNickNameFragmentMembersInjector =
        EditNickNameFragment_MembersInjector.create(provideEditNicknamePresenterProvider);
  }

  @Override
  public EditNickNameFragment inject(EditNickNameFragment editNickNameFragment) {
    editNickNameFragmentMembersInjector.injectMembers(editNickNameFragment);
    return editNickNameFragment;
  }

  @Override
  public EditNicknamePresenter presenter() {
    return provideEditNicknamePresenterProvider.get();
  }

  public static final class Builder {
    private EditNickNameFragmentModule editNickNameFragmentModule;

    private Builder() {}

    public EditNickNameFragmentComponent build() {
      if (editNickNameFragmentModule == null) {
        throw new IllegalStateException(
            EditNickNameFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditNickNameFragmentComponent(this);
    }

    /**
     * Can be called more than once; the last non-null module passed before build() wins, and the
     * builder is returned for chaining.
     */
    public Builder editNickNameFragmentModule(EditNickNameFragmentModule editNickNameFragmentModule) {
      this.editNickNameFragmentModule = Preconditions.checkNotNull(editNickNameFragmentModule);
      return this;
    }
  }
}
