/*
 * ButterKnife's entry point for this fragment: bind passes the target and view source to a new
 * SystemSessionDetailFragment_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemSessionDetailFragment_ViewBinder implements ViewBinder<SystemSessionDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, SystemSessionDetailFragment target, Object source) {
        return new SystemSessionDetailFragment_ViewBinding<>(target, finder, source);
    }
}
