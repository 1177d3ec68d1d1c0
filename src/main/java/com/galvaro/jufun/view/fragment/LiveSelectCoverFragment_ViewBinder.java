/*
 * Answers ButterKnife's bind request for a LiveSelectCoverFragment by building a
 * LiveSelectCoverFragment_ViewBinding, whose constructor does every view lookup.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSelectCoverFragment_ViewBinder implements ViewBinder<LiveSelectCoverFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveSelectCoverFragment target, Object source) {
        return new LiveSelectCoverFragment_ViewBinding<>(target, finder, source);
    }
}
