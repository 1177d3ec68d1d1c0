/*
 * Answers ButterKnife's bind call for a LiveShareFragment by building a
 * LiveShareFragment_ViewBinding, which performs all the lookups in its constructor.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveShareFragment_ViewBinder implements ViewBinder<LiveShareFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveShareFragment target, Object source) {
        return new LiveShareFragment_ViewBinding<>(target, finder, source);
    }
}
