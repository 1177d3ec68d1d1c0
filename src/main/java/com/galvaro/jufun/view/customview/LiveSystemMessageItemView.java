/*
 * Shows one system message line in a colour taken from the message data; the constructors inflate
 * the layout and bind the text view before setData can run.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.LiveSystemMessageData;

public class LiveSystemMessageItemView extends LinearLayout {
    @BindView(R.id.content)
    TextView tvContent;

    public LiveSystemMessageItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveSystemMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveSystemMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_notice_me_follow_anchor_item, this,
                true);
        ButterKnife.bind(this);
    }

    public void setData(LiveSystemMessageData data) {
        tvContent.setText(data.getContent());
        // An empty or null colour falls back to red "#FF0000"; "00FF00" gains a "#" and becomes
        // "#00FF00", and "#123456" is kept as it is.
        String color = TextUtils.isEmpty(data.getContentColorResId()) ? "#FF0000" : data.getContentColorResId().startsWith("#") ? data.getContentColorResId() : "#" + data.getContentColorResId();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse as a
        // colour.
        tvContent.setTextColor(Color.parseColor("" + color));
    }
}
