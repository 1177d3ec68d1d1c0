/*
 * Wires the views of a LiveStatisticsDetailFragment layout into that fragment's fields and later
 * releases them. The constructor keeps the fragment as target and runs every lookup against the
 * given source at once. unbind then nulls the same sixteen fields and drops the target, so the two
 * must run in that order and unbind only once. Each lookup passes a description naming its field,
 * which Butter Knife's finder puts in the error it raises when an id is missing or the found view
 * has the wrong class.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.NumBoldTextView;

public class LiveStatisticsDetailFragment_ViewBinding<T extends LiveStatisticsDetailFragment> implements Unbinder {
    protected T target;

    /**
     * The target is stored before any lookup, and the fields are filled in the order below. A
     * lookup that fails throws out of the constructor, leaving the earlier fields set and the
     * later ones untouched.
     */
    public LiveStatisticsDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        // This uses findRequiredView rather than the typed variant, so any view class is accepted
        // and the field keeps the plain View type.
        target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.textviewAccompanyLive = finder.findRequiredViewAsType(source, R.id.textview_accompany_live, "field 'textviewAccompanyLive'", NormalTypeFaceTextView.class);
        target.textviewOtherLive = finder.findRequiredViewAsType(source, R.id.textview_other_live, "field 'textviewOtherLive'", NormalTypeFaceTextView.class);
        target.recyclerDetail = finder.findRequiredViewAsType(source, R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
        target.textviewDurationMunites = finder.findRequiredViewAsType(source, R.id.textview_duration_munites, "field 'textviewDurationMunites'", NumBoldTextView.class);
        target.textviewFansCount = finder.findRequiredViewAsType(source, R.id.textview_fans_count, "field 'textviewFansCount'", NumBoldTextView.class);
        target.textviewMeipiaoCount = finder.findRequiredViewAsType(source, R.id.textview_meipiao_count, "field 'textviewMeipiaoCount'", NumBoldTextView.class);
        target.layoutParent = finder.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        target.layoutSwitchButton = finder.findRequiredViewAsType(source, R.id.layout_switch_button, "field 'layoutSwitchButton'", LinearLayout.class);
        target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.emptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
        target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the check and every null assignment below work on one reference.
        T target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIcon = null;
        target.headerBarTitleText = null;
        target.viewStatusBar = null;
        target.textviewAccompanyLive = null;
        target.textviewOtherLive = null;
        target.recyclerDetail = null;
        target.textviewDurationMunites = null;
        target.textviewFansCount = null;
        target.textviewMeipiaoCount = null;
        target.layoutParent = null;
        target.layoutSwitchButton = null;
        target.container = null;
        target.scrollView = null;
        target.emptyViewImg = null;
        target.emptyViewDes = null;
        target.emptyView = null;

        // Clearing target last marks the bindings as released, which is the state the check above
        // tests on any later call.
        this.target = null;
    }
}
