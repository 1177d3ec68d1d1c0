/*
 * Statistics detail contract with a month or day mode: initView sets the mode and date string.
 * updateDetail is overloaded to take either a full LiveStatisticsDetail or a list of
 * LiveDayStatistics.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;

import java.util.List;

public interface LiveStatisticsDetailView extends MvpView {

    Context getContext();

    void initView(boolean isMonth, String dateStr);

    void finish();

    void updateDetail(LiveStatisticsDetail data, boolean isMonth, String dayStr);

    void updateDetail(List<LiveDayStatistics> daySpecsOrOtherSpecs);
}
