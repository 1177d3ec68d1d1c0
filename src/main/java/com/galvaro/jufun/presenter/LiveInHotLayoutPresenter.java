/*
 * Presents a hot live feed for a LiveInHotLayout, either the shared HOT feed or, when the layout
 * carries an ExploreTab as its tag, the discover feed for that tab's id. initData must run before
 * init, since it decides isExplore and sets the view's show flags; init then binds a listener to
 * the chosen feed manager and loads from cache or network. Each feed callback stamps
 * lastRefreshTime, which refreshTimer compares against a two-minute interval to rebind and reload.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.live.LiveFeedManager;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout;
import com.galvaro.jufun.view.impl.LiveInHotView;

public class LiveInHotLayoutPresenter extends BasePresenter<LiveInHotView> {
    private ExploreTab exploreTab;

    private LiveFeedManager liveFeedManager;

    private LiveFeedManager.OnHotDataChangeListener onHotDataChangeListener;

    private static final long REFRESH_INTERVAL_DURATION = 2 * 60 * 1000;

    private boolean isExplore=false;

    private long lastRefreshTime=0;

    @Override
    public void attachView(LiveInHotView mvpView) {
        super.attachView(mvpView);
    }

    public void initData(LiveInHotLayout fragment) {
        // The tag is cast directly, so a non-null tag of another type throws ClassCastException;
        // getMvpView() is used below without a null check, so attachView must come first.
        this.exploreTab = (ExploreTab) fragment.getTag();
        if (this.exploreTab != null) {
            isExplore =true;
            // A GAME id sets the first flag, a constellation id the second, any other discover id
            // neither.
            if (exploreTab.getDiscoverId()== ExploreFragmentPresenter.EXPLORETAB.GAME.code) {
                getMvpView().updateShowFlag(true, false);
            } else if (ExploreFragmentPresenter.EXPLORETAB.isConstellation(exploreTab.getDiscoverId())) {
                getMvpView().updateShowFlag(false, true);
            } else {
                getMvpView().updateShowFlag(false, false);
            }
        }
    }


    public void init(boolean needCache) {
        if (!isExplore) {
            // Drops the listener from the previous manager before replacing it, so repeated init
            // calls, such as those from refreshTimer, do not leave stale listeners delivering to
            // this view.
            if (liveFeedManager != null && onHotDataChangeListener != null) {
                liveFeedManager.removeOnHotDataChangeListener(onHotDataChangeListener);
            }
            liveFeedManager = LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.HOT);
            onHotDataChangeListener = (dataList, isHasNext, start, end) -> {
                lastRefreshTime=System.currentTimeMillis();
                if (getMvpView() != null) {
                    // -1 marks the plain hot feed, while the explore branch passes the discover id
                    // instead.
                    getMvpView().updateData(dataList, isHasNext, start, end,-1);
                }
            };
            liveFeedManager.addOnHotDataChangeListener(onHotDataChangeListener);
            // needCache true loads the manager's cached data; false requests a fresh network
            // refresh.
            if (needCache) {
                liveFeedManager.initDataCache();
            } else {
                liveFeedManager.updateFeeds(true);
            }
        }else{
            if (exploreTab!=null) {
                if (liveFeedManager != null && onHotDataChangeListener != null) {
                    liveFeedManager.removeOnHotDataChangeListener(onHotDataChangeListener);
                }
                // The factory hands out a manager per discover id, so each explore tab reads its
                // own feed.
                liveFeedManager = LiveFeedManagerFactory.getInstance().getDiscoverFeedManager(FeedType.HOT, exploreTab.getDiscoverId());
                onHotDataChangeListener = (dataList, isHasNext, start, end) -> {
                    lastRefreshTime=System.currentTimeMillis();
                    if (getMvpView() != null) {
                        getMvpView().updateData(dataList, isHasNext, start, end,exploreTab.getDiscoverId());
                    }
                };
                liveFeedManager.addOnHotDataChangeListener(onHotDataChangeListener);
                if (needCache) {
                    liveFeedManager.initDataCache();
                } else {
                    liveFeedManager.updateFeeds(true);
                }
            }
        }
    }

    public void updateData(boolean isRefresh) {
        if (liveFeedManager != null) {
            liveFeedManager.updateFeeds(isRefresh);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only the listener is removed; the manager itself comes from the factory and is not
        // released here.
        if (liveFeedManager != null && onHotDataChangeListener != null) {
            liveFeedManager.removeOnHotDataChangeListener(onHotDataChangeListener);
        }
    }

    public void refreshTimer() {
        long curTime = System.currentTimeMillis();
        // Same strict two-minute check as the fragment presenter; a stale feed triggers
        // init(false), which rebinds the listener and refreshes, followed by updateData(true).
        if (curTime - lastRefreshTime > REFRESH_INTERVAL_DURATION) {
            if (getMvpView() != null) {
                init(false);
                updateData(true);
            }
        }
    }
}
