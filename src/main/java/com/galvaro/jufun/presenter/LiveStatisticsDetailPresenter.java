/*
 * Backs a statistics detail screen that shows either a month or a day breakdown for one date. init
 * reads the mode flag and the date, sets up the view, then fetches the matching detail from
 * DataClient. Day detail is cached in a field, and the isRequesting flag allows only one day
 * request at a time. switchDayDetailType reuses the cached result when there is one. The presenter
 * registers on EventBus on attach and unregisters on detach, and its two event handlers do
 * nothing.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.event.GetDiamondEvent;
import com.galvaro.jufun.event.ShareInviteEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveStatisticsDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStatisticsDetailPresenter extends BasePresenter<LiveStatisticsDetailView> {

    private boolean isMonth;
    private String date;
    private LiveStatisticsDetail liveStatisticsDayDetail;
    /**
     * Set before a day request starts and cleared on both success and failure, so a failed request
     * does not block later attempts.
     */
    private boolean isRequesting = false;

    @Override
    public void attachView(LiveStatisticsDetailView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDiamondEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareInviteEvent event) {

    }

    public void init(Intent intent) {
        // The flag is read from the "is_today" extra and defaults to true, so an intent without it
        // loads the month detail.
        isMonth = intent.getBooleanExtra("is_today", true);
        date = intent.getStringExtra("date");
        getMvpView().initView(isMonth, date);
        if (isMonth) {
            updateMonthDetail(date);
        } else {
            updateDayDetail(date);
        }
    }

    public void switchDayDetailType() {
        if (!isRequesting) {
            // Fetches only when nothing is cached; otherwise the cached day detail is shown again
            // with no network call.
            if (liveStatisticsDayDetail == null) {
                updateDayDetail(date);
            } else {
                if (getMvpView() != null) {
                    getMvpView().updateDetail(liveStatisticsDayDetail, isMonth, date);
                }
            }
        }
    }

    private void updateDayDetail(String date) {
        if (!isRequesting) {
            isRequesting = true;
            DataClient.getLiveStatisticsDayDetail(date, dayDetail -> {
                // Cached so switchDayDetailType can redraw the day view without another request.
                liveStatisticsDayDetail = dayDetail;
                isRequesting = false;
                if (getMvpView() != null) {
                    getMvpView().updateDetail(dayDetail, isMonth, date);
                }
            }, (code, message, response) -> {
                // Only the flag is reset on failure; the view is not updated.
                isRequesting = false;
            });
        }
    }

    private void updateMonthDetail(String date) {
        DataClient.getLiveStatisticsMonthDetail(date, monthDetail -> {
            if (getMvpView() != null) {
                getMvpView().updateDetail(monthDetail, isMonth, date);
            }
        }, (code, message, statisticsTodayResponse) -> {
        });
    }

    /**
     * Asks DataClient for day statistics, passing true, and forwards the reply to the view. Before
     * that reply arrives it also shows a list built locally.
     */
    private void updateDetail(String date) {
        DataClient.getLiveStatisticsDayDetail(date, true, dayStatistics -> {
            if (getMvpView() != null) {
                getMvpView().updateDetail(dayStatistics);
            }
        }, (code, message, statisticsTodayResponse) -> {
        });

        LiveDayStatistics default0 = new LiveDayStatistics();
        List<LiveDayStatistics> test = new ArrayList<>();
        test.add(default0);
        // Each addAll appends the list to itself and doubles its size: 1, 2, 4, 8, 16, then 32
        // entries after the fifth call.
        test.addAll(test);
        test.addAll(test);
        test.addAll(test);
        test.addAll(test);
        test.addAll(test);

        LiveDayStatistics empty = new LiveDayStatistics();
        empty.setType(LiveDayStatistics.StatisticsType.EMPTY);
        // Three EMPTY entries go in front and three more at the end, giving 38 entries. All six
        // are the same object.
        test.add(0, empty);
        test.add(0, empty);
        test.add(0, empty);

        test.add(empty);
        test.add(empty);
        test.add(empty);
        if (getMvpView() != null) {
            getMvpView().updateDetail(test);
        }
    }

}
