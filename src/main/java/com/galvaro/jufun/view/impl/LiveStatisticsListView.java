/*
 * Statistics list contract; updateData receives the entries as a list of LiveStatisticsInfo.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;

import java.util.List;

public interface LiveStatisticsListView extends MvpView {

    Context getContext();

    void updateData(List<LiveStatisticsInfo> monthSecondList);

    void finish();
}
