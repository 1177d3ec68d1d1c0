/*
 * Builds a horizontally scrolling row of tab cells, one per ExploreTab, inside a single horizontal
 * LinearLayout that is the scroll view's only child. setTabs inflates a cell for each tab and
 * gives it a click handler. All the handlers share selectPosition and currentLineView, so only the
 * selected cell shows its indicator line. A tap on another cell first notifies the listener with
 * that cell's tab, then moves the indicator and the selection to it.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ExploreTab;

import java.util.List;

@SuppressLint("NewApi")
public class TabMenuView extends HorizontalScrollView {
    /**
     * Holds every tab cell, appended in list order, so a cell's child index matches its tab
     * position.
     */
    private LinearLayout tabsContainer;
    private List<ExploreTab> tabs;
    private OnTabClickListener onTabClickListener;
    /**
     * Indicator line of the selected cell; it is hidden when another cell takes the selection.
     */
    private View currentLineView;
    private int selectPosition = 0;

    public TabMenuView(Context context) {
        this(context, null);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       // A HorizontalScrollView takes one direct child, so all cells go into this container
       // instead of into the scroll view.
       tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
       tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }


    /**
     * Each call appends cells after any already in the container, with positions restarting at 0
     * for the new list.
     */
    public void setTabs(List<ExploreTab> tabs) {
        this.tabs = tabs;
        int position = 0;
        for (ExploreTab tab : tabs) {
            addTextTab(position++, tab.getTitle());
        }
    }

    private void addTextTab(final int position, String title) {
        View tabCellView = inflate(getContext(), R.layout.explore_tab_menu_item, null);
        View contentView = tabCellView.findViewById(R.id.layout_content);
        TextView tabText = (TextView) tabCellView.findViewById(R.id.textview_tab);
        final View lineView = tabCellView.findViewById(R.id.view_indicator);
        tabText.setText(title);
        // While selectPosition is still 0, the first cell starts with its line shown and recorded
        // as current, and every other cell's line is hidden.
        if (position == selectPosition) {
            lineView.setVisibility(View.VISIBLE);
            if (position == 0) {
                currentLineView = lineView;
            }
        } else {
            lineView.setVisibility(View.GONE);
        }
        contentView.setOnClickListener(v -> {
            // A tap on the already selected cell neither fires the listener nor touches the
            // indicators.
            if (position != selectPosition) {
                if (onTabClickListener != null)
                    onTabClickListener.onTabClick(tabs.get(position));
                if (currentLineView != null) {
                    currentLineView.setVisibility(View.GONE);
                }
                lineView.setVisibility(View.VISIBLE);
                currentLineView = lineView;
                selectPosition = position;
            }
        });
        tabsContainer.addView(tabCellView);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(ExploreTab exploreTab);
    }
}
