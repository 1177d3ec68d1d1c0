/*
 * Shows one month of live-streaming statistics as a list row: inflating the layout in every
 * constructor caches the child views, and setData then fills them from a LiveStatisticsInfo. Large
 * fan and diamond counts are shortened to units of ten thousand with a "W" suffix. Tag labels are
 * rebuilt on each call, and the whole row opens the detail screen for that month.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.data.api.response.LiveStatisticsTag;
import com.galvaro.jufun.navigation.Navigator;

import java.text.DecimalFormat;

public class LiveStatisticsDataItemView extends RelativeLayout {
    //内容类布局
    private View layoutContent;
    /**
     * Holds one TagTextView per tag of the current item and is emptied on every setData call.
     */
    private LinearLayout layoutTags;
    //显示直播时常
    private TextView textviewDuration;
    //月份
    private TextView textviewTitle;
    //显示时常
    private TextView textViewTotalCount;
    //新粉丝个数
    private TextView textViewFansCount;
    //获得美瞳个数
    private TextView textViewMeipiaoCount;


    public LiveStatisticsDataItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveStatisticsDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveStatisticsDataItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * All three constructors funnel here, so the views are found once, right after the layout is
     * attached to this view.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.live_statistics_detail_item, this, true);
        layoutContent =  rootView.findViewById(R.id.view_flag);
        textviewTitle = (TextView) rootView.findViewById(R.id.textview_title);
        textviewDuration = (TextView) rootView.findViewById(R.id.textview_live_duration);
        layoutTags = (LinearLayout) rootView.findViewById(R.id.layout_tag);
        textViewTotalCount = (TextView) rootView.findViewById(R.id.textview_total_duration);
        textViewFansCount = (TextView) rootView.findViewById(R.id.textview_fans_count);
        textViewMeipiaoCount = (TextView) rootView.findViewById(R.id.textview_meipiao_count);
    }

    /**
     * Must run after construction because it writes into the cached views; lastItem controls only
     * the visibility of layoutContent.
     */
    public void setData(final LiveStatisticsInfo info ,boolean lastItem){
        textviewDuration.setVisibility(GONE);
        textviewTitle.setText(info.getMonth());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures info, so a click always navigates for the month passed in
                // the most recent call.
                Navigator.navigateToLiveStatisticsDetail(getContext(),true,info.getMonth());
            }
        });

        // Shows the duration in minutes, for example 3600 seconds becomes "60".
        textViewTotalCount.setText(info.getSeconds()/60 + "");
        // Only counts strictly above 10000 are shortened; exactly 10000 is printed in full.
        if(info.getFansGet() > 10000){
            textViewFansCount.setText(formatData(info.getFansGet()) + "W");
        }else{
            textViewFansCount.setText(info.getFansGet() + "");
        }
        if(info.getDiamondGet() > 10000){
            textViewMeipiaoCount.setText(formatData(info.getDiamondGet()) + "W");
        }else{
            textViewMeipiaoCount.setText(info.getDiamondGet() + "");
        }
        // Clearing first keeps tags from piling up when the same row is bound again with new data.
        layoutTags.removeAllViews();
        if(info.getTags() != null){
            for (LiveStatisticsTag tag:info.getTags()){
                TagTextView tagTextView = new TagTextView(getContext());
                layoutTags.addView(tagTextView);
                tagTextView.setTag(tag);
            }
        }
        if(lastItem){
            layoutContent.setVisibility(View.VISIBLE);
        }else{
            layoutContent.setVisibility(View.GONE);
        }
    }

    /**
     * Divides by ten thousand and keeps two decimals, so 12345 becomes 1.2345 and prints as
     * "1.23".
     */
    private String formatData(double number){
        DecimalFormat df1 = new DecimalFormat("####.00");
        return df1.format(number/10000);
    }
}
