/*
 * A text badge with the oval_yellow_shape background that shows a viewer count in a RecyclerView
 * row. initViewData gives it the same square size and right margin as ViewAvatarItemView, plus a
 * 5dp top margin matching that item's avatar offset, so it lines up with the avatar images. setNum
 * shows the count as formatted by UnitUtils.userNumToString.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;

public class ViewerMaxNumTipsView extends NormalTypeFaceTextView {

    public ViewerMaxNumTipsView(Context context) {
        super(context);
        initViewData();
    }

    public ViewerMaxNumTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ViewerMaxNumTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        int avatarSize = getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(avatarSize, avatarSize);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.small_lest_margin_size);
        layoutParams.topMargin = SystemUtils.dpToPx(5);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        // getDimensionPixelSize already returns pixels, so the size is applied as COMPLEX_UNIT_PX
        // to avoid scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.viewer_max_num_tips));
        setTextColor(getResources().getColor(R.color.font_black));
        setBackgroundResource(R.drawable.oval_yellow_shape);
    }


    public void setNum(int viewerNum) {
        setText(UnitUtils.userNumToString(viewerNum));
    }
}
