/*
 * Hands Butter Knife a LiveCoverFragment_ViewBinding, which binds the fragment's view as it is
 * built and is returned as the Unbinder that clears it.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveCoverFragment_ViewBinder implements ViewBinder<LiveCoverFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveCoverFragment target, Object source) {
        return new LiveCoverFragment_ViewBinding<>(target, finder, source);
    }
}
