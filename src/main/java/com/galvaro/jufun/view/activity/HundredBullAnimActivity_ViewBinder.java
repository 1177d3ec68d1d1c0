/*
 * Gives ButterKnife a binder that binds HundredBullAnimActivity's views by creating a
 * HundredBullAnimActivity_ViewBinding for the target.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullAnimActivity_ViewBinder implements ViewBinder<HundredBullAnimActivity> {
    @Override
    public Unbinder bind(Finder finder, HundredBullAnimActivity target, Object source) {
        return new HundredBullAnimActivity_ViewBinding<HundredBullAnimActivity>(target, finder, source);
    }
}
