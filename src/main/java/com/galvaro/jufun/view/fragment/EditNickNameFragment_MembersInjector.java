/*
 * Fills the presenter field of EditNickNameFragment from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException and otherwise assigns a new presenterProvider.get() result.
 * The static injectPresenter does the same assignment without the null check, and create only
 * wraps the constructor.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.EditNicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNickNameFragment_MembersInjector
		implements MembersInjector<EditNickNameFragment> {
	private final Provider<EditNicknamePresenter> presenterProvider;

	public EditNickNameFragment_MembersInjector(
			Provider<EditNicknamePresenter> presenterProvider) {
		// The assert only runs when assertions are enabled, so a null provider may instead fail
		// later in get().
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<EditNickNameFragment> create(
			Provider<EditNicknamePresenter> presenterProvider) {
		return new EditNickNameFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(EditNickNameFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(EditNickNameFragment instance,
			Provider<EditNicknamePresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
