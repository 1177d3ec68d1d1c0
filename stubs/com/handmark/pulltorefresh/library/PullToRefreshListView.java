// Stand-in for PullToRefreshListView of Android-PullToRefresh (not served by any registry in a
// usable form): only the members this app calls. Its refreshable view is a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    /** The empty view takes the list's place while the list's adapter is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyView.getParent() != this) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            addViewInternal(emptyView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
        getRefreshableView().setEmptyView(emptyView);
    }
}
