/*
 * A RelativeLayout row that fills itself from the follow_and_group_item layout and shows one
 * title. Every constructor inflates that layout with attachToRoot true, so its views become
 * children of this view, then binds titleView through ButterKnife, which setText needs.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class FollowAndGroupItemView extends RelativeLayout {
    @BindView(R.id.title)
    TextView titleView;

    public FollowAndGroupItemView(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.follow_and_group_item,
                this,
                true);
        // Binding must follow inflation, because R.id.title is looked up among the children just
        // added; swapping these steps would leave titleView unset.
        ButterKnife.bind(this);
        setOnClickListener(view -> {

        });
    }

    public FollowAndGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.follow_and_group_item,
                this,
                true);

        ButterKnife.bind(this);
        setOnClickListener(view -> {

        });
    }

    public FollowAndGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.follow_and_group_item,
                this,
                true);
        ButterKnife.bind(this);
        setOnClickListener(view -> {

        });
    }

    /**
     * The int goes to TextView.setText(int), so it is read as a string resource id, not as a
     * number to display.
     */
    public void setText(int title) {
        titleView.setText(title);
    }
}
