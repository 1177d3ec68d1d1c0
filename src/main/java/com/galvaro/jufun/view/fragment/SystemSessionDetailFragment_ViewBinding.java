/*
 * Fills and clears the fragment's five annotated view fields. The constructor looks up each id in
 * the source and assigns the view, cast to the field's type; a missing id or a wrong view type
 * fails there with the quoted field name. unbind nulls the same fields and then drops the target,
 * so a second unbind throws.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class SystemSessionDetailFragment_ViewBinding<T extends SystemSessionDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is what unbind reads as already cleared.
     */
    protected T target;

    public SystemSessionDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
        target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIcon = null;
        target.headerBarTitleText = null;
        target.emptyView = null;
        target.emptyImg = null;
        target.emptyDes = null;

        // Clearing the target last makes any later unbind stop at the check above instead of
        // nulling the fields again.
        this.target = null;
    }
}
