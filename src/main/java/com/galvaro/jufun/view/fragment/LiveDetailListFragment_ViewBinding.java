/*
 * Binds twelve view fields of the detail list fragment to views found by id in a source. These
 * include a pull-to-refresh list, an empty-state layout with image and text, header widgets and a
 * second pull-to-refresh scroll view. The constructor stores each view on the target. unbind nulls
 * the same twelve fields and then the target, so any later unbind call throws.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveDetailListFragment_ViewBinding<T extends LiveDetailListFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are gone.
     */
    protected T target;

    public LiveDetailListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The list uses the custom PullToRefreshRecyclerView, while nullRecyclerView below is a
        // PullToRefreshScrollView from another package. The layout views behind these ids must be
        // of exactly those classes.
        target.pullToRefreshRecyclerView = finder.findRequiredViewAsType(source, R.id.live_detail_recyclerview, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
        // emptyDes and hisLiveManager are requested as NormalTypeFaceTextView rather than
        // TextView, so their layout views must be that custom class.
        target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.hisLiveManager = finder.findRequiredViewAsType(source, R.id.his_live_manager, "field 'hisLiveManager'", NormalTypeFaceTextView.class);
        target.selectAll = finder.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", ImageView.class);
        target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.deleteContent = finder.findRequiredViewAsType(source, R.id.delete_content, "field 'deleteContent'", RelativeLayout.class);
        target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        target.nullRecyclerView = finder.findRequiredViewAsType(source, R.id.null_pull_recyclerview, "field 'nullRecyclerView'", PullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binding that has already been cleared is rejected here instead of being reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pullToRefreshRecyclerView = null;
        target.emptyView = null;
        target.emptyImg = null;
        target.emptyDes = null;
        target.headerBarTitleText = null;
        target.backIcon = null;
        target.hisLiveManager = null;
        target.selectAll = null;
        target.delete = null;
        target.deleteContent = null;
        target.header = null;
        target.nullRecyclerView = null;

        // Dropping the fragment reference makes any later unbind fail at the check above.
        this.target = null;
    }
}
