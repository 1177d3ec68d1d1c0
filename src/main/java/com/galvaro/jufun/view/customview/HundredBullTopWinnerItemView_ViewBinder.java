/*
 * Lets ButterKnife bind a HundredBullTopWinnerItemView: bind passes the target, finder and source
 * to a new HundredBullTopWinnerItemView_ViewBinding and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullTopWinnerItemView_ViewBinder implements ViewBinder<HundredBullTopWinnerItemView> {
    @Override
    public Unbinder bind(Finder finder, HundredBullTopWinnerItemView target, Object source) {
        return new HundredBullTopWinnerItemView_ViewBinding<>(target, finder, source);
    }
}
