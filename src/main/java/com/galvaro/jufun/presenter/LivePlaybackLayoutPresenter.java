/*
 * Loads a paged list of live-history entries for one explore tab, showing the locally stored copy
 * first and then the network result. initData must run before the other calls, because it reads
 * the tab from the layout's tag and every later request uses that tab's discover id. Each request
 * either starts again at page 0 or moves on one page. The first page is also saved to the local
 * database under the discover id, and a failed request falls back to that saved copy. One
 * isRefreshing flag drops overlapping requests, and refreshTimer reloads only after more than two
 * minutes without new data.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.data.api.response.realm.RealmExploreHistoryList;
import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.explore.LivePlaybackLayout;
import com.galvaro.jufun.view.impl.LiveInFeedsView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class LivePlaybackLayoutPresenter extends BasePresenter<LiveInFeedsView> {

    /**
     * Page size sent with every request.
     */
    private static final int LIVE_FEEDS_LIMIT = 15;
    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
     */
    private static final long REFRESH_INTERVAL_DURATION = 2 * 60 * 1000;
    private ExploreTab exploreTab;
    /**
     * Set while a request is in flight, and cleared by either the success or the error handler;
     * until then, getExploreHotList ignores further calls.
     */
    private boolean isRefreshing = false;

    @Override
    public void attachView(LiveInFeedsView mvpView) {
        super.attachView(mvpView);

    }

    private boolean isExplore = true;
    private int page = 0;
    private List<FollowHistory> dataList = new ArrayList<>();
    /**
     * Set when a response has no history items; callers read it through isExploreRequestEnd to
     * know there are no more pages.
     */
    private boolean isExploreEnd = false;
    /**
     * Time of the last data from either the network or the cache; refreshTimer measures its
     * interval from here.
     */
    private long lastRefreshTime = 0;

    /**
     * The first flag is set only for the game tab, the second only for the four constellation
     * tabs, and neither for any other tab; a missing tag leaves exploreTab null, so init then does
     * nothing.
     */
    public void initData(LivePlaybackLayout livePlaybackLayout) {
        exploreTab = (ExploreTab) livePlaybackLayout.getTag();
        if (exploreTab != null) {
            if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.GAME.code) {
                getMvpView().updateShowFlag(true, false);
            } else {
                if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_FIRE.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_SOIL.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WIND.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WATER.code) {
                    getMvpView().updateShowFlag(false, true);
                } else
                    getMvpView().updateShowFlag(false, false);
            }
        }
    }

    /**
     * Shows cached data at once, then requests page 0; passing true keeps an empty cache from
     * clearing the list in the view.
     */
    public void init() {
        if (exploreTab != null) {
            getCacheExploreList(true);
            getExploreHotList(exploreTab.getDiscoverId(), true);
        }
    }

    /**
     * Unlike init, this does not check exploreTab, so initData must already have found a tab.
     */
    public void updateFeeds(boolean isRefresh) {
        getExploreHotList(exploreTab.getDiscoverId(), isRefresh);
    }

    /**
     * A refresh resets page to 0 and clears the end flag; otherwise page goes up before the
     * request, e.g. from 2 to 3, and the error handler puts it back to 2 so the next call asks for
     * the same page again.
     */
    public void getExploreHotList(int type, boolean refresh) {
        if (!isRefreshing) {
            if (refresh) {
                isExploreEnd = false;
                page = 0;
            } else {
                page++;
            }
            isRefreshing = true;
            DataClient.getExploreList(type,
                    ExploreFragmentPresenter.ExploreType.LIVE_HISTORY.code, 0, page, LIVE_FEEDS_LIMIT,
                    exploreList -> {
                        // Recorded on any successful reply, even when the body is null.
                        lastRefreshTime = System.currentTimeMillis();
                        if (exploreList != null) {
                            EventUtils.getInstance().setHomepage_hot_page(KratosApplication.getAppContext());
                            if (refresh) {
                                // The list is cleared only here, once new data has arrived, so on
                                // failure the old items are still held.
                                dataList.clear();
                            }
                            List<FollowHistory> tempHotDataList = new ArrayList<>();
                            if (exploreList.getHistory() != null
                                    && exploreList.getHistory().size() > 0) {
                                // drop the first new item if it repeats the last loaded one
                                if (dataList.size() > 0) {
                                    FollowHistory lastItem =
                                            dataList.get(dataList.size() - 1);
                                    FollowHistory newFirstItem =
                                            exploreList.getHistory().get(0);
                                    // Only the single boundary item is checked, and only by user
                                    // id; e.g. if the loaded list ends with user 42 and the new
                                    // page starts with user 42, the new one is dropped.
                                    if (lastItem.getUserId() == newFirstItem.getUserId()) {
                                        exploreList.getHistory().remove(0);
                                    }
                                }
                                tempHotDataList.addAll(exploreList.getHistory());
                                // Only page 0 is persisted, as one record for this discover id,
                                // which getCacheExploreList looks up later.
                                if (page == 0) {
                                    // A separate instance, opened and closed within this block
                                    // around a single transaction.
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    RealmExploreHistoryList curExploreHistoryList = new RealmExploreHistoryList();
                                    curExploreHistoryList.setDiscoverId(exploreTab.getDiscoverId());
                                    RealmList<RealmFollowHistory> realmList =
                                            new RealmList<>();
                                    Stream.of(exploreList.getHistory())
                                            .forEach(
                                                    history -> realmList.add(
                                                            history.getRealmData()));
                                    curExploreHistoryList.setDataList(realmList);
                                    realm.copyToRealmOrUpdate(curExploreHistoryList);
                                    realm.commitTransaction();
                                    realm.close();
                                }
                            } else {
                                // A missing or empty history marks the end; dataList keeps its
                                // existing items, or stays empty if this was a refresh.
                                isExploreEnd = true;
                            }
                            dataList.addAll(tempHotDataList);
                        }

                        LogUtils.e("net dataList:" + dataList.size() + " getMvpView() == null?" + (getMvpView() == null));
                        if (getMvpView() != null) {
                            // Sends the whole accumulated list, with false where the cache path
                            // passes true, plus the caller's refresh flag.
                            getMvpView().updateFollowFeed(FeedType.HISTORY,
                                    new ArrayList<>(), dataList, false, refresh);
                        }

                        // Cleared only after the view update, so a new request can start only from
                        // here on.
                        isRefreshing = false;
                    }, (code, error, response) -> {
                        // Undoes the increment made before the request.
                        if (!refresh) {
                            page--;
                        }
                        if (getMvpView() != null) {
                            // Falls back to the stored first page; if nothing is stored, isInit is
                            // false, so the list is cleared and sent to the view empty.
                            getCacheExploreList(false);
                        }
                        isRefreshing = false;
                    });
        }
    }

    /**
     * Reads the saved record for the current discover id and converts each stored item back to a
     * FollowHistory. Data that is found goes to the view without changing dataList; a miss does
     * nothing during init and empties the list in the view otherwise.
     */
    private void getCacheExploreList(boolean isInit) {
        Realm realm = Realm.getDefaultInstance();
        RealmExploreHistoryList curDataList =
                realm.where(RealmExploreHistoryList.class).equalTo("discoverId", exploreTab.getDiscoverId()).findFirst();
        if (curDataList != null) {
            // Cached data also resets the timer, so refreshTimer waits another two minutes.
            lastRefreshTime = System.currentTimeMillis();
            List<FollowHistory> itemList = new ArrayList<>();
            itemList.addAll(Stream.of(curDataList.getDataList()).map(FollowHistory::realmValueOf)
                    .collect(Collectors.toList()));
            LogUtils.e("cache itemList:" + itemList.size() + " getMvpView() == null?" + (getMvpView() == null));
            if (getMvpView() != null) {
                getMvpView().updateFollowFeed(FeedType.HISTORY,
                        new ArrayList<>(), itemList, true, true);
            }
        } else {
            LogUtils.e("cache dataList:" + dataList.size() + " getMvpView() == null?" + (getMvpView() == null));
            if (getMvpView() != null && !isInit) {
                dataList.clear();
                getMvpView().updateFollowFeed(FeedType.HISTORY,
                        new ArrayList<>(), dataList, true, true);
            }
        }
        // Closed only after the stored items have been read into itemList.
        realm.close();
    }

    public boolean isExploreRequestEnd() {
        return isExploreEnd;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * E.g. with the last data at 0 ms, a call at 100000 does nothing and a call at 130000 reloads
     * page 0; exactly 120000 does not reload, since the test is strictly greater.
     */
    public void refreshTimer() {
        long deltaTime = System.currentTimeMillis() - lastRefreshTime;
        if (deltaTime > REFRESH_INTERVAL_DURATION && getMvpView() != null) {
            updateFeeds(true);
        }
    }
}
