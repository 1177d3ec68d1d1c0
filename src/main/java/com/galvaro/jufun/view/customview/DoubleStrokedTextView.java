/*
 * A composite view that inflates a layout holding two StrokedTextView children and keeps both
 * showing the same string. Build it, then call setText.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class DoubleStrokedTextView extends RelativeLayout {

    @BindView(R.id.out_view)
    StrokedTextView outView;

    @BindView(R.id.content_view)
    StrokedTextView contentView;

    public DoubleStrokedTextView(Context context) {
        super(context);
        init(context);
    }

    public DoubleStrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleStrokedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated into this view itself; bind must follow the inflate so outView and
     * contentView are found, or ButterKnife throws.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.double_stroke_text_view, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Both children get the same content on every call, so they never show different text.
     */
    public void setText(String content) {
        outView.setText(content);
        contentView.setText(content);
    }


}
