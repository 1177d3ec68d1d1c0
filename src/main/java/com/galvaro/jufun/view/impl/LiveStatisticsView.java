/*
 * Statistics screen contract that receives one LiveStatistics object and can be finished.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveStatistics;

public interface LiveStatisticsView extends MvpView {

    Context getContext();

    void updateData(LiveStatistics liveStatistics);

    void finish();
}
