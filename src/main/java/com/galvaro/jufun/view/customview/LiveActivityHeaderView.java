package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

/**
 * Header of a live activity list: the activity's picture, full width at the picture's own aspect
 * ratio, and its description below.
 */
public class LiveActivityHeaderView extends LinearLayout {

    private SimpleDraweeView imageView;
    private TextView descTextView;

    public LiveActivityHeaderView(Context context) {
        super(context);
        init();
    }

    public LiveActivityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = new SimpleDraweeView(getContext());
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        descTextView = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.big_margin_size);
        descTextView.setPadding(padding, padding, padding, padding);
        addView(descTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * width and height are the picture's size; they only set its aspect ratio (ignored when 0).
     */
    public void setData(String imageUrl, String desc, int width, int height) {
        if (width > 0 && height > 0) {
            imageView.setAspectRatio((float) width / height);
        }
        imageView.setImageURI(imageUrl == null ? null : Uri.parse(imageUrl));
        descTextView.setText(desc);
    }
}
