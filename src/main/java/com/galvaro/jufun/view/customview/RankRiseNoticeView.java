/*
 * Shows a left-aligned vertical notice with a title line and a subtitle line. Each constructor
 * inflates the rank_rise_notice_layout and then calls initView. initView finds the two text views
 * by id and measures them, so they have a natural size before they are attached. setData then only
 * replaces their text.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class RankRiseNoticeView extends LinearLayout {
    private TextView titleTextView;
    private TextView subtitleTextView;

    public RankRiseNoticeView(Context context) {
        super(context);
        setGravity(Gravity.LEFT);
        setOrientation(VERTICAL);
        initView();
    }

    public RankRiseNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT);
        setOrientation(VERTICAL);
        initView();
    }

    public RankRiseNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.LEFT);
        setOrientation(VERTICAL);
        initView();
    }

    /**
     * Package-private. It looks views up directly with ButterKnife.findById instead of a binding,
     * so there is no Unbinder to release. Measuring with UNSPECIFIED specs gives each text view
     * its size for the layout's initial text.
     */
    void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rank_rise_notice_layout, this, true);
        titleTextView = (TextView) ButterKnife.findById(this, R.id.rank_rise_title_textview);
        subtitleTextView = (TextView) ButterKnife.findById(this, R.id.rank_rise_subtitle_textview);
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        titleTextView.measure(widthMeasureSpec, heightMeasureSpec);
        subtitleTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null title or subtitle shows as empty text. The sizes measured in initView are not updated
     * here.
     */
    public void setData(String title, String subtitle){
        titleTextView.setText(title);
        subtitleTextView.setText(subtitle);
    }
}
