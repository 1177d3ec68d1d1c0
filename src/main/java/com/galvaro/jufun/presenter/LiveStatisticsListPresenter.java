/*
 * Loads a paged list of monthly live statistics into the attached view, starting with a refresh
 * from init. Each call to updateData asks DataClient for months after a start date, so paging
 * depends on the order already in the list. isRequesting and hasMore are shared by the request and
 * its callbacks, so overlapping or useless requests are skipped. The full accumulated list is
 * passed to the view on each success.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveStatisticsListView;

import java.util.ArrayList;
import java.util.List;

public class LiveStatisticsListPresenter extends BasePresenter<LiveStatisticsListView> {
    /**
     * Set before a request and cleared in both callbacks, so only one month request runs at a
     * time.
     */
    private boolean isRequesting = false;
    private List<LiveStatisticsInfo> monthSecondList = new ArrayList<>();
    private String date;
    private boolean isMonth;
    private LiveStatisticsDetail liveStatisticsDayDetail;
    /**
     * Starts true so the first load-more can run, then takes the server's hasMore flag after each
     * success.
     */
    private boolean hasMore = true;

    @Override
    public void attachView(LiveStatisticsListView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void init(Intent intent) {
        isMonth = intent.getBooleanExtra("is_today", true);
        date = intent.getStringExtra("date");
        updateData(true);
    }

    public void updateData(final boolean isRefresh) {
        // A refresh runs whenever no request is pending, but a load-more is dropped once the
        // server has said there are no more pages.
        if (isRequesting || (!isRefresh && !hasMore)) {
            return;
        }
        // when loading more, continue from the last loaded month
        String startDate = "";
        // On a refresh, or when nothing is loaded yet, startDate stays the empty string.
        if (!isRefresh && !monthSecondList.isEmpty()) {
            startDate = monthSecondList.get(monthSecondList.size() - 1).getMonth();
        }
        isRequesting = true;
        DataClient.getLiveStatisticsMonthList(startDate, detail -> {
            isRequesting = false;
            // The list is cleared only when the response arrives, so a failed refresh leaves the
            // old months on screen.
            if (isRefresh) {
                monthSecondList.clear();
            }
            monthSecondList.addAll(detail.getMonthInfos());
            hasMore = detail.isHasMore();
            if (getMvpView() != null){
                getMvpView().updateData(monthSecondList);
            }
        }, (code, error, response) -> {
            // On failure only the guard is reset; the list and hasMore stay as they were, so the
            // same call can be retried.
            isRequesting = false;
        });
    }

}
