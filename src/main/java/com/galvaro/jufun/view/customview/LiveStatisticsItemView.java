/*
 * Draws one day of a weekly duration chart: the constructors inflate the layout and bind the child
 * views, and setData sizes the column and its bar. Each column is one seventh of the screen width.
 * An EMPTY day hides the bar and the date; any other day shows a bar whose height is chosen at
 * random.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.util.SystemUtils;

import java.util.Random;

public class LiveStatisticsItemView extends RelativeLayout {
    /**
     * Read once when the class loads and shared by every instance.
     */
    private static final int SCREEN_WIDTH = SystemUtils.getScreenWidthPx();
    private static final int MAX_DISTANCE = SCREEN_WIDTH  * 85 / 100;
    @BindView(R.id.textview_date)
    NormalTypeFaceTextView textviewDate;
    @BindView(R.id.layout_duration)
    RelativeLayout layoutDuration;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_duration)
    View viewDuration;

    public LiveStatisticsItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveStatisticsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveStatisticsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_statistics_duration_item, this, true);
        // Binding has to follow inflation, because the annotated views exist only after the layout
        // is attached.
        ButterKnife.bind(this);
    }

    public void setData(LiveDayStatistics statistics){
        // The cast assumes layoutDuration sits inside a LinearLayout; other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutDuration.getLayoutParams();
        // On a 1080 px screen each column is 154 px wide.
        params.width = SCREEN_WIDTH/7;
        layoutDuration.setLayoutParams(params);
        if(statistics.getType() == LiveDayStatistics.StatisticsType.EMPTY){
            viewDuration.setVisibility(GONE);
            textviewDate.setVisibility(GONE);
        }else{
            viewDuration.setVisibility(VISIBLE);
            textviewDate.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams params1 = (LayoutParams) viewDuration.getLayoutParams();
            // Takes seven margins off the screen width and splits the rest evenly; with 1080 px
            // and a 12 px margin, (1080 - 84) / 7 gives 142.
            int width = (int) ((SCREEN_WIDTH - getResources().getDimension(R.dimen.bigger_margin_size) * 7) / 7);
            params1.width = width;
            // random bar height between 20% and 99% of 93dp
            float distance = SystemUtils.dpToPx(93.0F);
            // A new Random is drawn on every call, so rebinding the same day changes the bar
            // height.
            float mulity = (20 + new Random().nextInt(80))/100.0F;
            distance = distance * mulity;
            params1.height =(int) distance;
            viewDuration.setLayoutParams(params1);
        }

    }
}
