/*
 * Hands ButterKnife a new EditNickNameFragment_ViewBinding for the fragment, which looks up the
 * views and also serves as the returned Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNickNameFragment_ViewBinder implements ViewBinder<EditNickNameFragment> {
	@Override
	public Unbinder bind(Finder finder, EditNickNameFragment target, Object source) {
		return new EditNickNameFragment_ViewBinding<>(target, finder, source);
	}
}
