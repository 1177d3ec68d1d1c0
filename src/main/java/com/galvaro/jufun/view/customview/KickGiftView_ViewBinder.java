/*
 * Lets ButterKnife bind a KickGiftView by returning a new KickGiftView_ViewBinding for the target,
 * finder and source as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KickGiftView_ViewBinder implements ViewBinder<KickGiftView> {
    @Override
    public Unbinder bind(Finder finder, KickGiftView target, Object source) {
        return new KickGiftView_ViewBinding<>(target, finder, source);
    }
}
