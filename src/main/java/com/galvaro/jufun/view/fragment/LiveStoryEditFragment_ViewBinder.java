/*
 * ButterKnife calls this entry point; it returns a LiveStoryEditFragment_ViewBinding whose
 * constructor has already resolved every view from source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStoryEditFragment_ViewBinder implements ViewBinder<LiveStoryEditFragment> {
    @Override public Unbinder bind(Finder finder, LiveStoryEditFragment target, Object source) {
        return new LiveStoryEditFragment_ViewBinding<>(target, finder, source);
    }
}
