/*
 * Loads a live room's activity feed page by page through DataClient and passes the held
 * FeedActivity to the attached view. init starts with a refresh; later calls with isRefresh false
 * append the next page. One isRefreshing flag lets only one request run at a time.
 */
package com.galvaro.jufun.presenter;

import android.util.Log;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveRoomActivityView;

public class LiveActivityFragmentPresenter extends BasePresenter<LiveRoomActivityView> {

    private static final int LIVE_FEEDS_LIMIT = 15;

    private int pageCount = 0;
    private boolean isRefreshing = false;
    private FeedActivity feedActivity;

    public void init(String liveRoomId){
        updateFeeds(true,liveRoomId);
    }

    public void updateFeeds (boolean isRefresh ,String liveRoomId){
        // A call made while a request is still running is dropped, not queued.
        if(isRefreshing == false){
            isRefreshing = true;
            if(isRefresh){
                // A refresh starts again from page 0, so earlier paging is discarded.
                pageCount = 0;
            }
            DataClient.getActivityFeeds(liveRoomId, pageCount, LIVE_FEEDS_LIMIT, response -> {
                if(response != null){
                    // only advance the page when this page returned items
                    if(response.getList() != null && response.getList().size()>0) {
                        pageCount++;
                    }
                    if(isRefresh){
                        feedActivity = response;
                    }else{
                        // Nothing is appended until a refresh has stored a feed with a list.
                        if(feedActivity != null && feedActivity.getList() != null && response.getList() != null) {
                            feedActivity.getList().addAll(response.getList());
                        }
                    }
                }
                // The view may detach before the callback runs.
                if(getMvpView() != null) {
                    getMvpView().updateFeeds(feedActivity, false);
                }
                isRefreshing = false;
            }, (code, signal, response) -> {
                // On failure the view gets the feed it already had.
                Log.e("dev",signal+" "+response);
                if(getMvpView() != null) {
                    getMvpView().updateFeeds(feedActivity, false);
                }
                // Both callbacks clear the flag; otherwise no later update could start.
                isRefreshing = false;
            });
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
