/*
 * A RelativeLayout that inflates layout_logout_item_view into itself from every constructor; the
 * class declares no @BindView fields, so ButterKnife.bind has nothing to assign.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class LogoutItemView extends RelativeLayout {

    public LogoutItemView(Context context) {
        super(context);
        initViewData();
    }

    public LogoutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LogoutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated views become children of this view instead of a
        // separate tree.
        inflater.inflate(R.layout.layout_logout_item_view, this, true);
        ButterKnife.bind(this);
    }


}
