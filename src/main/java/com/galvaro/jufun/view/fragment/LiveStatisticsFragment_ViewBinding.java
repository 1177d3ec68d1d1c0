/*
 * Binds the eleven views LiveStatisticsFragment uses to its fields and releases them again. The
 * constructor looks each id up in source at once and fails on a missing id or wrong class, naming
 * the field in the error. unbind nulls those same fields and clears target, after which a second
 * call throws.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NumBoldTextView;

public class LiveStatisticsFragment_ViewBinding<T extends LiveStatisticsFragment> implements Unbinder {
    protected T target;

    public LiveStatisticsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        // This is an untyped lookup with no class check, because the spacer is used only through
        // View methods.
        target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.textviewRightTitle = finder.findRequiredViewAsType(source, R.id.textview_right_title, "field 'textviewRightTitle'", TextView.class);
        target.textviewTodayIncome = finder.findRequiredViewAsType(source, R.id.textview_today_income, "field 'textviewTodayIncome'", NumBoldTextView.class);
        target.textviewMonthIncome = finder.findRequiredViewAsType(source, R.id.textview_month_income, "field 'textviewMonthIncome'", NumBoldTextView.class);
        target.textviewAllIncome = finder.findRequiredViewAsType(source, R.id.textview_all_income, "field 'textviewAllIncome'", NumBoldTextView.class);
        target.layoutTask = finder.findRequiredViewAsType(source, R.id.layout_task, "field 'layoutTask'", LinearLayout.class);
        // layoutParent is the container the fragment appends its summary rows to at runtime.
        target.layoutParent = finder.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the check and the clearing below share one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIcon = null;
        target.headerBarTitleText = null;
        target.viewStatusBar = null;
        target.textviewRightTitle = null;
        target.textviewTodayIncome = null;
        target.textviewMonthIncome = null;
        target.textviewAllIncome = null;
        target.layoutTask = null;
        target.layoutParent = null;
        target.scrollView = null;
        target.container = null;

        // Cleared last; this is the state the check above tests on any later call.
        this.target = null;
    }
}
