/*
 * Assigns each view field of LiveStatisticsListFragment by looking up its resource id in the given
 * source, and clears the same fields on unbind. The constructor does all lookups at once. A
 * missing id or a view of the wrong class throws, with the quoted field name in the message.
 * unbind nulls exactly the fields that the constructor set, then forgets the target, so a second
 * unbind throws IllegalStateException.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveStatisticsListFragment_ViewBinding<T extends LiveStatisticsListFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup uses the required form, so the layout must contain all eight ids, such as
     * live_feed_recyclerview for pullRecyclerview.
     */
    public LiveStatisticsListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.pullRecyclerview = finder.findRequiredViewAsType(source, R.id.live_feed_recyclerview, "field 'pullRecyclerview'", PullToRefreshFixedRecyclerView.class);
        target.emptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
        target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
        // viewStatusBar is a plain View field, so it is looked up without a type check.
        target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
    }

    /**
     * The fragment's onDestroyView calls this; afterwards the bound fields are null, which
     * updateData tests before touching any view.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIcon = null;
        target.pullRecyclerview = null;
        target.emptyViewImg = null;
        target.emptyViewDes = null;
        target.emptyView = null;
        target.nullRefreshView = null;
        target.viewStatusBar = null;
        target.headerBarTitleText = null;

        this.target = null;
    }
}
