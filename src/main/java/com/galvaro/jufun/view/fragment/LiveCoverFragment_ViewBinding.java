/*
 * Binds the cover fragment's one background view, a Fresco SimpleDraweeView, by id from the
 * source, and nulls it again on unbind.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveCoverFragment_ViewBinding<T extends LiveCoverFragment> implements Unbinder {
    protected T target;

    public LiveCoverFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.liveCoverBg = finder.findRequiredViewAsType(source, R.id.live_cover_bg, "field 'liveCoverBg'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first call cleared the target, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.liveCoverBg = null;

        this.target = null;
    }
}
