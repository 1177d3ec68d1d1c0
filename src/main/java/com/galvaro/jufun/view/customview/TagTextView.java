/*
 * Styles a TextView as a rounded label from a LiveStatisticsTag: the tag name is the text, the
 * tag's color string fills the background, and the text is white and 10sp with fixed padding and a
 * left margin.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.data.api.response.LiveStatisticsTag;
import com.galvaro.jufun.util.SystemUtils;

public class TagTextView extends TextView {
    private LiveStatisticsTag tag;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Overloads View.setTag(Object), so a LiveStatisticsTag argument picks this method.
     * Color.parseColor throws IllegalArgumentException on an unparseable string; by then the text
     * is already set.
     */
    public void setTag(LiveStatisticsTag tag) {
        this.tag = tag;
        setText(tag.getName());
        // Both gradient stops get the same color, so the fill is solid.
        int[] colors = {Color.parseColor(tag.getColor()), Color.parseColor(tag.getColor())};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // A 90px radius fully rounds the ends of any view up to 180px tall.
        gd.setCornerRadius(90.0f);
        setBackgroundDrawable(gd);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setPadding(SystemUtils.dpToPx(10f), SystemUtils.dpToPx(3f), SystemUtils.dpToPx(10f), SystemUtils.dpToPx(3f));
        // LinearLayout params at full parent height, with a 5dp left margin between consecutive
        // tags.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = SystemUtils.dpToPx(5f);
        setLayoutParams(layoutParams);
    }
}
