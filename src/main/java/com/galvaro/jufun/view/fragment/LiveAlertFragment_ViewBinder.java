/*
 * Gives ButterKnife the binder for LiveAlertFragment: it creates a LiveAlertFragment_ViewBinding
 * over the given target, finder and source, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveAlertFragment_ViewBinder implements ViewBinder<LiveAlertFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveAlertFragment target, Object source) {
        return new LiveAlertFragment_ViewBinding<>(target, finder, source);
    }
}
