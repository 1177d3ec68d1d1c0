/*
 * Fills MusclemenFragment's presenter field from a Provider, calling get() on each injection. The
 * constructor and create only wrap the provider. injectMembers throws NullPointerException for a
 * null fragment, while the static injectMuscleFragmentPresenter performs no such check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusclemenFragment_MembersInjector implements MembersInjector<MusclemenFragment> {
  private final Provider<MusclemenFragmentPresenter> muscleFragmentPresenterProvider;

  public MusclemenFragment_MembersInjector(
      Provider<MusclemenFragmentPresenter> muscleFragmentPresenterProvider) {
    // The check runs only with assertions enabled; otherwise a null provider is stored and fails
    // at the first get().
    assert muscleFragmentPresenterProvider != null;
    this.muscleFragmentPresenterProvider = muscleFragmentPresenterProvider;
  }

  public static MembersInjector<MusclemenFragment> create(
      Provider<MusclemenFragmentPresenter> muscleFragmentPresenterProvider) {
    return new MusclemenFragment_MembersInjector(muscleFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MusclemenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call on every injection; whether that returns a shared presenter depends on the
    // provider's scope.
    instance.muscleFragmentPresenter = muscleFragmentPresenterProvider.get();
  }

  public static void injectMuscleFragmentPresenter(
      MusclemenFragment instance,
      Provider<MusclemenFragmentPresenter> muscleFragmentPresenterProvider) {
    instance.muscleFragmentPresenter = muscleFragmentPresenterProvider.get();
  }
}
