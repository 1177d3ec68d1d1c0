/*
 * Builds its content in code: a centred, padded TextView showing the create-group string, on the
 * group card background. Both constructors call init. init also sets RecyclerView layout params,
 * so the view can serve directly as a list row that is full width and as tall as its text.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;

/**
 * The only row of an empty group list: a "create group" card in the group card style.
 */
public class CreateGroupItemView extends RelativeLayout {

    public CreateGroupItemView(Context context) {
        super(context);
        init();
    }

    public CreateGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.group_shape);
        TextView titleView = new TextView(getContext());
        titleView.setText(R.string.create_group);
        titleView.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.big_margin_size);
        // The same big margin pads all four sides; with the wrap-content height, this padding sets
        // the card's height.
        titleView.setPadding(padding, padding, padding, padding);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(titleView, layoutParams);
    }
}
