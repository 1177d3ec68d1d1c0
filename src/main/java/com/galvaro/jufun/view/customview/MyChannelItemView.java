/*
 * A list row that inflates my_explore_channel_item_view into itself and binds its children through
 * ButterKnife. setInfo then picks one of two presentations: a nearby entry, where both nearby
 * labels show and the name and arrow are hidden, or a named entry, where the name and arrow show
 * and the nearby labels are hidden. setInfo also sets the divider's left inset and gives the
 * caller's touch listener to the arrow.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class MyChannelItemView extends RelativeLayout {
    @BindView(R.id.textview_nearby)
    NormalTypeFaceTextView textviewNearby;
    @BindView(R.id.textview_nearby_hint)
    NormalTypeFaceTextView textviewNearbyHint;
    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.spit_line)
    View spitLine;

    public MyChannelItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_explore_channel_item_view, this, true);
        // Binding has to follow inflation because the lookups search the children that were just
        // attached. The bound fields stay null until this runs, so arrowIcon is only used after
        // it.
        ButterKnife.bind(this);
        // This placeholder listener returns false, so touches on the arrow are not consumed until
        // setInfo installs the caller's listener.
        arrowIcon.setOnTouchListener((v, event) -> false);
    }

    public MyChannelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_explore_channel_item_view, this, true);
        ButterKnife.bind(this);
        arrowIcon.setOnTouchListener((v, event) -> false);
    }

    public MyChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_explore_channel_item_view, this, true);
        ButterKnife.bind(this);
        arrowIcon.setOnTouchListener((v, event) -> false);
    }

    /**
     * A later setInfo call sets the arrow visibility again from its isNearBy flag and overrides
     * the value set here.
     */
    public void setArrowVisibility(int visibility) {
        arrowIcon.setVisibility(visibility);
    }

    public void setInfo(String name, boolean isSpitMargin,boolean isNearBy ,OnTouchListener onTouchListener) {
        // The layout params are changed in place and then passed back through setLayoutParams
        // below, so the new margin causes a relayout.
        RelativeLayout.LayoutParams spitParams = (LayoutParams) spitLine.getLayoutParams();
        if (isSpitMargin) {
            spitParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            spitParams.leftMargin = 0;
        }
        if (isNearBy) {
            textviewNearby.setVisibility(View.VISIBLE);
            textviewNearbyHint.setVisibility(VISIBLE);
            nameView.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);

        } else {
            textviewNearby.setVisibility(View.GONE);
            textviewNearbyHint.setVisibility(GONE);
            nameView.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);
        }
        spitLine.setLayoutParams(spitParams);
        // The name is set even in the nearby case, where its view stays hidden.
        nameView.setText(name);
        arrowIcon.setOnTouchListener(onTouchListener);
    }

}
