/*
 * Supplies a live-feed list view from one of two sources: a shared LiveFeedManager for normal
 * tabs, or a paged explore request for explore tabs, which falls back to a Realm cache. initData
 * must run before init, because it reads the fragment arguments that set isExplore and exploreTab,
 * and both init and updateFeeds branch on them. Results reach the view through updateFeeds or
 * updateFollowFeed, and dataList holds the follow history that is shown. The presenter registers
 * on EventBus in init and unregisters in detachView, and refreshTimer reloads once the last data
 * arrival is more than two minutes old.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.data.api.response.realm.RealmExploreHistoryList;
import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.event.RefreshFollowEvent;
import com.galvaro.jufun.live.LiveFeedManager;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.UserHasBind;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.fragment.LiveInFragment;
import com.galvaro.jufun.view.impl.LiveInFeedsView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveInFeedsFragmentPresenter extends BasePresenter<LiveInFeedsView> {
    /**
     * Page size sent with every explore request.
     */
    private static final int LIVE_FEEDS_LIMIT = 15;
    /**
     * 1000 * 60 * 2 = 120000 ms, the staleness threshold refreshTimer checks against.
     */
    private static final long REFRESH_INTERVAL_DURATION = 1000 * 60 * 2;

    private LiveFeedManager liveFeedManager;
    private LiveFeedManager.OnFeedsChangeListener onFeedsChangeListener;

    /**
     * Lets only one explore request run at a time; both the success and the error callback clear
     * it.
     */
    private boolean isRefreshing = false;
    private boolean isExplore = false;
    private ExploreTab exploreTab;
    /**
     * Zero-based explore page: reset to 0 on refresh, incremented before a load-more, and
     * decremented again if that load-more fails.
     */
    private int page = 0;
    /**
     * The same list object is handed to the view each time, so its contents are replaced or
     * appended in place rather than the reference being swapped.
     */
    private List<FollowHistory> dataList = new ArrayList<>();
    /**
     * Set when a page comes back with no history and cleared on refresh; the view reads it through
     * isExploreRequestEnd.
     */
    private boolean isExploreEnd = false;

    /**
     * Starts at 0, so the first refreshTimer call always passes the two-minute check.
     */
    private long lastRefreshTime = 0;

    /**
     * Without arguments isExplore stays false and the manager path is used. The game tab shows
     * flags (true, false), the four constellation tabs show (false, true), and any other tab shows
     * (false, false). The view is used without a null check, so it must already be attached.
     */
    public void initData(LiveInFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            isExplore = bundle.getBoolean("is_explore");
            exploreTab = (ExploreTab) bundle.getSerializable("explore_tab");
            if (exploreTab != null) {
                if(exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.GAME.code){
                    getMvpView().updateShowFlag(true,false);
                }else if(exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_FIRE.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_SOIL.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WIND.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WATER.code){
                    getMvpView().updateShowFlag(false,true);
                }else{
                    getMvpView().updateShowFlag(false,false);
                }
            }
        }
    }

    public void init(final FeedType liveTabType) {
        EventBus.getDefault().register(this);
        if (!isExplore) {
            // Non-explore tabs take their data from the factory's manager for this tab type.
            liveFeedManager = LiveFeedManagerFactory.getInstance().getFeedManager(liveTabType);

            onFeedsChangeListener = new LiveFeedManager.OnFeedsChangeListener() {
                @Override
                public void updateFeeds(FeedType feedType, List<Feed> feedList, boolean isHasNext, boolean isRefresh) {
                    // Only the plain feed callback updates the refresh time; the follow callback
                    // does not.
                    lastRefreshTime = System.currentTimeMillis();
                    if (getMvpView() != null) {
                        // The third argument depends only on the tab type: it is true just for
                        // FeedType.RECENT.
                        getMvpView().updateFeeds(liveTabType, feedList, liveTabType == FeedType.RECENT ? true : false, isRefresh);
                    }
                }

                @Override
                public void updateFollowFeeds(FeedType feedType, List<Feed> feedList, List<FollowHistory> followHistories, boolean isHasNext, boolean isRefresh) {
                    // Contents are replaced rather than the field reassigned, because the view may
                    // hold this same list.
                    dataList.clear();
                    dataList.addAll(followHistories);

                    if (getMvpView() != null) {
                        getMvpView().updateFollowFeed(feedType, feedList, dataList, isHasNext, isRefresh);
                    }
                }
            };

            // The listener is added before initData so that results of the first load reach this
            // presenter.
            liveFeedManager.addOnFeedsChangeListener(onFeedsChangeListener);
            liveFeedManager.initData();
        } else {
            if (exploreTab != null) {
                // Shows an empty feed list with the current history before the first explore page
                // arrives.
                getMvpView().updateFollowFeed(FeedType.HISTORY, new ArrayList<>(), dataList, true, true);
                getExploreHotList(exploreTab.getDiscoverId(), true);
            }
        }
    }

    public void updateFeeds(boolean isRefresh) {
        if (isExplore) {
            // Depends on exploreTab having been set by initData.
            getExploreHotList(exploreTab.getDiscoverId(), isRefresh);
        } else {
            if (liveFeedManager != null) {
                liveFeedManager.updateFeeds(isRefresh);
            }
        }
    }

    /**
     * Refresh restarts at page 0; load-more fetches the next page and appends it to dataList.
     * Calls made while a request is running are dropped, not queued.
     */
    public void getExploreHotList(int tabId, final boolean isRefreshList) {
        if (isRefreshing) {
            return;
        }

        // For example, a refresh sets page to 0, and a load-more after that sets it to 1.
        if (isRefreshList) {
            isExploreEnd = false;
            page = 0;
        } else {
            page++;
        }
        isRefreshing = true;
        DataClient.getExploreList(tabId, ExploreFragmentPresenter.ExploreType.LIVE_HISTORY.code,
                tabId == ExploreFragmentPresenter.EXPLORETAB.NEARBY.code ? 0 : 1, page, LIVE_FEEDS_LIMIT, hotFeedList -> {
                    lastRefreshTime = System.currentTimeMillis();
                    int feedsListSize = 0;
                    if (!isRefreshList) {
                        feedsListSize = dataList.size();
                    }

                    if (hotFeedList != null) {
                        EventUtils.getInstance().setHomepage_hot_page(KratosApplication.getAppContext());   //　热场页面总时长
                        if (isRefreshList) {
                            dataList.clear();
                        }
                        List<FollowHistory> tempHotDataList = new ArrayList<>();
                        // Any null or empty history sets isExploreEnd; dataList is left unchanged
                        // apart from the refresh clear.
                        if (hotFeedList.getHistory() != null && hotFeedList.getHistory().size() > 0) {
                            // Removes a boundary duplicate between pages: if dataList ends with
                            // user 42 and the new page starts with user 42, that first entry is
                            // dropped. Only the first entry is compared.
                            if (dataList.size() > 0) {
                                FollowHistory followLast = dataList.get(dataList.size() - 1);
                                FollowHistory followFirst = hotFeedList.getHistory().get(0);
                                if (followLast.getUserId() == followFirst.getUserId()) {
                                    hotFeedList.getHistory().remove(0);
                                }
                            }
                            tempHotDataList.addAll(hotFeedList.getHistory());
                            // Only the first page is cached, keyed by discoverId through
                            // copyToRealmOrUpdate. On page 0 dataList has just been cleared, so
                            // the duplicate check above never trims what gets cached.
                            if (page == 0) {
                                Realm mainThreadRealm = Realm.getDefaultInstance();
                                mainThreadRealm.beginTransaction();
                                RealmExploreHistoryList realmExploreHistoryList = new RealmExploreHistoryList();
                                realmExploreHistoryList.setDiscoverId(exploreTab.getDiscoverId());
                                RealmList<RealmFollowHistory> followHistoryRealmList = new RealmList<>();
                                Stream.of(hotFeedList.getHistory())
                                        .forEach(realm -> followHistoryRealmList.add(realm.getRealmData()));
                                realmExploreHistoryList.setDataList(followHistoryRealmList);
                                mainThreadRealm.copyToRealmOrUpdate(realmExploreHistoryList);
                                mainThreadRealm.commitTransaction();
                                mainThreadRealm.close();
                            }
                        } else {
                            isExploreEnd = true;
                        }

                        dataList.addAll(tempHotDataList);
                    }

                    // Debug log showing whether the view is still attached when the response
                    // arrives.
                    LogUtils.e("getMvpView() == null?    " + (getMvpView() == null));
                    if (getMvpView() != null) {
                        List<Feed> hottestFeedList = new ArrayList<>();
                        // Here hasNext is always false; the view gets the accumulated dataList
                        // even when the response was null.
                        getMvpView().updateFollowFeed(FeedType.HISTORY, hottestFeedList, dataList, false, isRefreshList);
                    }
                    // Cleared only after the view update, so a load-more triggered by that update
                    // is ignored.
                    isRefreshing = false;
                }, (code, string, response) -> {

                    if (getMvpView() != null) {
                        // On failure the cached first page is shown instead, but only if a view is
                        // attached.
                        getCacheExploreList();
                    }
                    if (!isRefreshList) {
                        // Undoes the increment so the next load-more asks for the same page again.
                        page--;
                    }
                    isRefreshing = false;
                }
        );
    }

    /**
     * Looks up the cached first page for the current discoverId and maps each stored entry through
     * FollowHistory.realmValueOf into a plain list before the Realm is closed. The cache does not
     * touch dataList, so a later load-more appends to the history shown before the error. With no
     * cache entry, the current dataList is shown.
     */
    private void getCacheExploreList() {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        RealmExploreHistoryList realmExploreHistoryList = mainThreadRealm.where(RealmExploreHistoryList.class)
                .equalTo("discoverId", exploreTab.getDiscoverId()).findFirst();
        if (realmExploreHistoryList != null) {
            // A cache hit counts as a refresh for refreshTimer.
            lastRefreshTime = System.currentTimeMillis();
            List<FollowHistory> itemList = new ArrayList<>();
            List<FollowHistory> followHistoryList = Stream.of(realmExploreHistoryList.getDataList())
                    .map(FollowHistory::realmValueOf).collect(Collectors.toList());
            itemList.addAll(followHistoryList);

            if (getMvpView() != null) {
                List<Feed> hottestFeedList = new ArrayList<>();
                getMvpView().updateFollowFeed(FeedType.HISTORY, hottestFeedList, itemList, true, true);
            }
        } else {
            if (getMvpView() != null) {
                List<Feed> hottestFeedList = new ArrayList<>();
                getMvpView().updateFollowFeed(FeedType.HISTORY, hottestFeedList, dataList, true, true);
            }
        }

        mainThreadRealm.close();
    }

    /**
     * Reports whether an explore page has come back empty since the last refresh.
     */
    public boolean isExploreRequestEnd() {
        return isExploreEnd;
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // Detaching the listener stops the shared manager from calling back into a detached
        // presenter.
        if (liveFeedManager != null && onFeedsChangeListener != null) {
            liveFeedManager.removeOnFeedsChangeListener(onFeedsChangeListener);
        }
    }

    /**
     * If Weibo is bound, this opens friend search; otherwise it opens the pre-bind screen, and a
     * successful bind is then handled by the PreBindResultEvent subscriber below.
     */
    public void toSearchByWeibo() {
        if (UserHasBind.hasBind(PreBindActivity.BindType.WEIBO)) {
            ((BaseActivity) getMvpView().getContext())
                    .getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.WEIBO);
        } else {
            ((BaseActivity) getMvpView().getContext())
                    .getNavigator().navigateToPreBind(getMvpView().getContext(), PreBindActivity.BindType.WEIBO);
        }
    }

    /**
     * Same flow as toSearchByWeibo, using the phone binding and address-book search.
     */
    public void toSearchByAddressBook() {
        if (UserHasBind.hasBind(PreBindActivity.BindType.PHONE)) {
            ((BaseActivity) getMvpView().getContext())
                    .getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
        } else {
            ((BaseActivity) getMvpView().getContext())
                    .getNavigator().navigateToPreBind(getMvpView().getContext(), PreBindActivity.BindType.PHONE);
        }
    }

    /**
     * Runs on the main thread. On success it opens the search screen that matches the bound type
     * code; failures and other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreBindResultEvent event) {
        if (event.isSuccess()) {
            if (event.getType() == PreBindActivity.BindType.PHONE.code) {
                ((BaseActivity) getMvpView().getContext())
                        .getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
            } else if (event.getType() == PreBindActivity.BindType.WEIBO.code) {
                ((BaseActivity) getMvpView().getContext())
                        .getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.WEIBO);
            }
        }
    }


    /**
     * Only forwards the event to the view when one is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFollowEvent event) {
        if (getMvpView() != null) {
            getMvpView().refreshFollowView();
        }
    }

    /**
     * With the last load at time t, a call at t + 90000 does nothing and a call at t + 130000
     * triggers updateFeeds(true).
     */
    public void refreshTimer() {
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime > REFRESH_INTERVAL_DURATION) {
            if (getMvpView() != null) {
                updateFeeds(true);
            }
        }
    }
}
