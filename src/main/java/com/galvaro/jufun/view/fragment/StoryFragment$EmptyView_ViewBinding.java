/*
 * Looks up the required empty_layout view in the source when constructed and stores it on the
 * target. unbind clears that field and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class StoryFragment$EmptyView_ViewBinding<T extends StoryFragment.EmptyView> implements
        Unbinder {
    protected T target;

    public StoryFragment$EmptyView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.emptyLayout = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.emptyLayout = null;

        this.target = null;
    }
}
