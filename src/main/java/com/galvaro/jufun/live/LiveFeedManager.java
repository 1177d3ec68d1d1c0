/*
 * Keeps one live-room list for a single feed type (recent, follow, hot, discover hot or game),
 * fills it from the Realm cache at startup and from DataClient pages afterwards, and reports every
 * change to registered listeners. updateFeeds is the entry point for network loads: it dispatches
 * on feedType and uses isRefreshing as a gate, so a new load starts only after the previous
 * callback clears it. A refresh resets paging and replaces the lists, while a load-more appends to
 * them. The follow type pages through followed feeds first and then through follow history. Hot
 * types also keep an ItemData list for the adapter and report it with the index range of the new
 * items.
 */
package com.galvaro.jufun.live;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ExploreList;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.data.api.response.HotRoomWithBanner;
import com.galvaro.jufun.data.api.response.realm.RealmExploreHotList;
import com.galvaro.jufun.data.api.response.realm.RealmFeed;
import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;
import com.galvaro.jufun.presenter.ExploreFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.view.adapter.LiveInHotAdapter.ItemData;
import com.galvaro.jufun.view.adapter.LiveInHotAdapter.ItemType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Instances are built only through Builder, because the constructor is private.
 */
public class LiveFeedManager {

    /**
     * Page size for discover explore requests, and the full-page size that moves pageCount on in
     * updateDiscoverHotFeedList.
     */
    private static final int LIVE_FEEDS_LIMIT = 40;
    /**
     * Flat feed list read by next, previous, get, random and indexOf; every load path replaces it
     * on refresh and appends to it on load-more.
     */
    private List<Feed> feedList;
    private List<FollowHistory> followHistories;
    /**
     * Created only when feedType is HOT, so every path that touches it must run only for the hot
     * type.
     */
    private List<ItemData> hotDataList;
    private FeedType feedType;
    private int gameId;
    /**
     * Null selects the general hot list in updateFeeds; a value selects the explore list with that
     * id.
     */
    private Integer discoverId;
    private List<OnFeedsChangeListener> onFeedsChangeListeners;
    private List<OnGameFeedChangeListener> onGameDataChangeListeners;
    private List<OnHotDataChangeListener> onHotDataChangeListeners;
    /**
     * Next page index for feed requests; hisPageCount does the same for follow-history requests.
     */
    private int pageCount = 0;
    private int hisPageCount = 0;
    private Random random;

    /**
     * Set once followed-feed pages run out, which sends later follow load-mores to history paging;
     * isFollowHisLoadEnd stops history paging too.
     */
    private boolean isFollowFeedLoadEnd;
    private boolean isFollowHisLoadEnd;

    /**
     * Replaced only on a refresh that gets a network response, and used by load-more as the source
     * of the appended batch.
     */
    private List<ItemData> hotRoomList = new ArrayList<>();//热门，网络请求来的的原始数据

    /**
     * Load gate: true from the start of updateFeeds until a callback clears it, and any call made
     * meanwhile is dropped.
     */
    private boolean isRefreshing = false;
    /**
     * Page size for recent, follow, game and history requests; a page shorter than this triggers a
     * probe of the following page.
     */
    private int limit = 40;

    private LiveFeedManager(FeedType feedType, Integer discoverId, int gameId) {
        this.feedType = feedType;
        this.gameId = gameId;
        this.discoverId = discoverId;
        feedList = new ArrayList<>();
        followHistories = new ArrayList<>();
        if (feedType == FeedType.HOT) {
            hotDataList = new ArrayList<>();
        }
    }

    /**
     * Starts a refresh load, which is dropped if a load is already running.
     */
    public void initData() {
        if (!NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            // 网络已断开
        }
        updateFeeds(true);
    }

    /**
     * Fills the lists from the Realm cache on the calling thread; only RECENT and FOLLOW read the
     * cache here.
     */
    public void initDataCache() {
        switch (feedType) {
            case RECENT:
                initRecentData();
                break;
            case FOLLOW:
                initFollowData();
                break;
            case HOT:
                if (discoverId == null) {
                }
                break;
        }
    }

    /**
     * Converts cached recent rows, newest id first, into Feed objects and reports them once with
     * isHasNext false and isRefresh true; nothing is reported when the cache is empty.
     */
    private void initRecentData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmFeed> realmFeeds = getRealmCacheFeeds(realm);
        realmFeeds = realmFeeds.sort("id", Sort.DESCENDING);
        if (!realmFeeds.isEmpty()) {
            Stream.of(realmFeeds)
                    .forEach(realmFeed -> feedList.add(Feed.realmValueOf(realmFeed)));
            callUpdateFeeds(feedType, feedList, false, true);
        }
        // The Realm is closed only after each row has been converted, because converted Feed
        // objects are what stay in feedList.
        realm.close();
    }

    /**
     * Loads hot-flagged cache rows into both feedList and hotDataList, then reports the whole hot
     * list with the range 0 to 0.
     */
    private void initHotData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmFeed> realmFeeds = getRealmCacheFeeds(realm);
        if (!realmFeeds.isEmpty()) {
            Stream.of(realmFeeds)
                    .forEach(realmFeed -> feedList.add(Feed.realmValueOf(realmFeed)));
            hotDataList.addAll(Stream.of(realmFeeds).map(room ->
                    new ItemData(Feed.realmValueOf(room))).collect(Collectors.toList()));
            if (!hotDataList.isEmpty()) {
                callUpdateHotFeedDatas(hotDataList, false, 0, 0);
            }
        }
        realm.close();
    }

    /**
     * Reads the cached explore list stored for discoverId; feedList gets only rooms whose status
     * is LIVE, while hotDataList gets every room. Hot listeners are notified in every branch, also
     * when nothing is cached.
     */
    private void initDiscoverHotData() {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        RealmExploreHotList list = mainThreadRealm.where(RealmExploreHotList.class)
                .equalTo("discoverId", discoverId).findFirst();
        if (list != null && list.getDataList() != null) {
            RealmList<RealmFeed> dataList = list.getDataList();
            Stream.of(dataList).forEach(realmFeed -> {
                if (realmFeed.getStatus() == DataClient.LiveStatus.LIVE.code) {
                    feedList.add(Feed.realmValueOf(realmFeed));
                }
            });
            hotDataList.addAll(Stream.of(dataList).map(room ->
                    new ItemData(Feed.realmValueOf(room))).collect(Collectors.toList()));
            if (!hotDataList.isEmpty()) {
                callUpdateHotFeedDatas(hotDataList, false, 0, 0);
            } else {
                callUpdateHotFeedDatas(hotDataList, false, 0, 0);
            }
        } else {
            callUpdateHotFeedDatas(hotDataList, false, 0, 0);
        }
        mainThreadRealm.close();
    }

    /**
     * Loads cached followed feeds, newest id first, together with every cached follow history,
     * then sends a single follow notification, even when both are empty.
     */
    private void initFollowData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmFeed> realmFeeds = getRealmCacheFeeds(realm);
        realmFeeds = realmFeeds.sort("id", Sort.DESCENDING);
        if (!realmFeeds.isEmpty()) {
            Stream.of(realmFeeds)
                    .forEach(realmFeed -> feedList.add(Feed.realmValueOf(realmFeed)));
        }
        RealmResults<RealmFollowHistory> realmFollowHistories = realm.where(RealmFollowHistory.class)
                .findAll();
        if (!realmFollowHistories.isEmpty()) {
            followHistories.addAll(Stream.of(realmFollowHistories).map(value ->
                    FollowHistory.realmValueOf(value)).collect(Collectors.toList()));
        }
        callUpdateFollowFeed(feedType, feedList, followHistories, false, true);
        realm.close();
    }

    /**
     * Selects cached rows by the flag that matches feedType; for any other type it returns null,
     * so callers must use it only for RECENT, FOLLOW or HOT.
     */
    private RealmResults<RealmFeed> getRealmCacheFeeds(Realm realm) {
        RealmResults<RealmFeed> realmFeeds = null;
        switch (feedType) {
            case RECENT:
                realmFeeds = realm.where(RealmFeed.class)
                        .equalTo("isRecent", true)
                        .findAll();
                break;
            case FOLLOW:
                realmFeeds = realm.where(RealmFeed.class)
                        .equalTo("isFollowing", true)
                        .findAll();
                break;
            case HOT:
                realmFeeds = realm.where(RealmFeed.class)
                        .equalTo("isHot", true)
                        .findAll();
                break;
        }
        return realmFeeds;
    }

    /**
     * A call made while a load runs is dropped, not queued, so every branch below must end by
     * clearing isRefreshing or later loads stay blocked.
     */
    public void updateFeeds(boolean isRefresh) {
        if (!isRefreshing) {
            isRefreshing = true;
            switch (feedType) {
                case RECENT:
                case FOLLOW:
                    updateRecentFeedList(isRefresh);
                    break;
                case HOT:
                    if (discoverId == null) {
                        updateHotFeedList(isRefresh);
                    } else {
                        updateDiscoverHotFeedList(isRefresh);
                    }
                    break;
                case GAME:
                    updateGameFeedList(isRefresh);
                    break;
            }
        }
    }

    /**
     * Full pages advance pageCount. A short page probes page pageCount + 1: if it has items
     * pageCount moves on, and if it is empty pageCount goes back to 0. Example with limit 40: page
     * 0 returns 25, page 1 is empty, so pageCount becomes 0. Listeners are notified before the
     * probe returns, and the gate stays closed until the probe ends. A failed request notifies no
     * one.
     */
    private void updateGameFeedList(boolean isRefresh) {
        if (isRefresh) {
            pageCount = 0;
        }
        DataClient.getGameFeedList(gameId, pageCount, limit, (List<Feed> response) -> {
            if (response != null) {
                if (response.size() > 0) {
                    updateGameFeed(isRefresh, response);
                    if (response.size() < limit) {
                        DataClient.getGameFeedList(gameId, pageCount + 1, limit, (List<Feed> nextPage) -> {
                            if (nextPage != null && !nextPage.isEmpty()) {
                                pageCount++;
                            } else {
                                pageCount = 0;
                            }
                            isRefreshing = false;
                        }, (DataClient.Code code, String error, List<Feed> feeds) -> {
                            isRefreshing = false;
                        });
                    } else {
                        pageCount++;
                        isRefreshing = false;
                    }
                } else {
                    pageCount = 0;
                    isRefreshing = false;
                }
            } else {
                pageCount = 0;
                isRefreshing = false;
            }
            // Runs for every non-error response, including null or empty ones that leave feedList
            // unchanged.
            callUpdateGameFeeds(feedList);
        }, (DataClient.Code code, String error, List<Feed> feeds) -> {
            isRefreshing = false;
        });
    }

    /**
     * Removes later items whose roomId matches an earlier one, in place, and keeps first
     * occurrences. The inner loop runs backward, so removing an item never shifts an index still
     * to be checked. Example: [A,B,A,C,B] becomes [A,B,C,B] with i=0, then [A,B,C] with i=1.
     */
    private List<ItemData> removeDuplicate(List<ItemData> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getFeed().getRoomId().equals(list.get(i).getFeed().getRoomId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * A refresh, or a load-more with no stored hot list, goes to the network. Any other load-more
     * rebuilds a batch from hotRoomList: it clones each item, clears its first-page flag, removes
     * repeats, shuffles the rest and appends them. An exception here falls through to the network
     * request.
     */
    private void updateHotFeedList(boolean isRefresh) {
        //加载更多且已有原始数据时，复用原始热门数据，不再请求网络
        if (isRefresh == true || hotRoomList.isEmpty()) {

        } else {
            // Index of the first appended item, which listeners use as the start of the changed
            // range.
            int start = 0;
            try {
                if (isRefresh == false) {
                    start = hotDataList.size();
                }
                List<ItemData> itemData = Stream.of(hotRoomList).map(room -> {
                    ItemData item = (ItemData) room.clone();
                    item.getFeed().setFirstPage(false);
                    // Each clone's feed is added to feedList before duplicates are removed, so
                    // feedList gets the full batch while hotDataList gets the de-duplicated one.
                    feedList.add(item.getFeed());
                    return item;
                }).collect(Collectors.toList());
                removeDuplicate(itemData);
                Collections.shuffle(itemData);
                //避免拼接处前后两条数据相同，将第一条移到末尾
                if (hotDataList != null && hotDataList.size() > 0 && itemData != null && itemData.size() > 0 && itemData.get(0).getFeed().getRoomId().equals(hotDataList.get(hotDataList.size() - 1).getFeed().getRoomId())) {
                    // Example: the list ends with room X and the shuffle gives [X,Y,Z], so the
                    // batch becomes [Y,Z,X]. A one-item batch stays the same.
                    ItemData data = itemData.remove(0);
                    itemData.add(data);
                }
                hotDataList.addAll(itemData);
                // Example: 40 items exist and 30 are appended, so listeners get start 40 and end
                // 69.
                callUpdateHotFeedDatas(hotDataList, false, start, hotDataList.size() - 1);//只刷新新拼接的数据范围
                isRefreshing = false;
                // Returns before the network request, and clears the gate right here because no
                // callback follows.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // start is taken when the response arrives. On refresh it is 0, and end is
        // hotDataList.size() - 1, which is -1 when nothing was loaded.
        DataClient.getHotLiveFeeds((HotRoomWithBanner response) -> {
            int start = 0;
            if (isRefresh == false) {
                start = hotDataList.size();
            }
            if (response != null) {
                EventUtils.getInstance().setHomepage_hot_page(KratosApplication.getAppContext());
                if (isRefresh) {
                    hotDataList.clear();
                }
                List<ItemData> tempHotDataList = new ArrayList<>();
                if (response.getRooms() != null && response.getRooms().size() > 0) {
                    tempHotDataList.addAll(Stream.of(response.getRooms()).map(room -> {
                        if (isRefresh) {
                            // Marks rooms of a refresh as first-page items and rooms of a
                            // load-more as later ones.
                            room.setFirstPage(true);
                        } else {
                            room.setFirstPage(false);
                        }
                        return new ItemData(room);}
                    )
                            .collect(Collectors.toList()));
                    // Also replaces or extends feedList and notifies OnFeedsChangeListener, with
                    // isHasNext true only when the page holds at least limit rooms.
                    updateHotFeed(isRefresh, response.getRooms());
                }
                // Only a refresh replaces the stored hot list that load-more reuses.
                if (isRefresh) {
                    hotRoomList.clear();
                    hotRoomList.addAll(tempHotDataList);
                }
                hotDataList.addAll(tempHotDataList);
            }
            callUpdateHotFeedDatas(hotDataList, false, start, hotDataList.size() - 1);
            isRefreshing = false;
        }, (DataClient.Code code, String error, HotRoomWithBanner response) -> {
            callUpdateHotFeedDatas(hotDataList, false, 0, 0);
            isRefreshing = false;
        });
    }

    /**
     * Requests one explore page of LIVE_FEEDS_LIMIT rooms for discoverId. hotDataList gets every
     * room, each tagged EXPLORE, while feedList gets only LIVE rooms. A failed request only
     * reopens the gate, with no notification.
     */
    private void updateDiscoverHotFeedList(boolean isRefresh) {
        if (isRefresh) {
            pageCount = 0;
        }
        DataClient.getExploreList(discoverId, ExploreFragmentPresenter.ExploreType.HOT_LIVE.code, 1, pageCount, LIVE_FEEDS_LIMIT,
                (ExploreList response) -> {
                    int start = 0;
                    if (isRefresh == false) {
                        start = hotDataList.size();
                    }
                    if (response != null) {
                        EventUtils.getInstance().setHomepage_hot_page(KratosApplication.getAppContext());
                        if (isRefresh) {
                            hotDataList.clear();
                        }
                        List<ItemData> tempHotDataList = new ArrayList<>();
                        if (response.getRooms() != null && response.getRooms().size() > 0) {

                            // After a refresh clear this list is empty, so the seam check matters
                            // only on load-more.
                            if (hotDataList.size() > 0) {
                                ItemData lastItem = hotDataList.get(hotDataList.size() - 1);
                                ItemData newFirstItem = new ItemData(response.getRooms().get(0));
                                if (lastItem.getType() == newFirstItem.getType() && lastItem.getFeed().getRoomId().equals(newFirstItem.getFeed().getRoomId())) {
                                    // The room is removed from the response list itself, so the
                                    // size test below sees the trimmed count; for example, 40
                                    // rooms minus one gives 39, which resets pageCount to 0.
                                    response.getRooms().remove(0);
                                }
                            }
                            tempHotDataList.addAll(Stream.of(response.getRooms()).map(room -> {
                                if (isRefresh) {
                                    room.setFirstPage(true);
                                } else {
                                    room.setFirstPage(false);
                                }
                                return new ItemData(room);}
                            )
                                    .collect(Collectors.toList()));
                            for (ItemData itemRoom : tempHotDataList) {
                                itemRoom.setType_explore(ItemType.EXPLORE);

                            }
                            if (pageCount == 0) {
                            }
                            // Example: 40 rooms means the next load asks for page pageCount + 1,
                            // while 39 or fewer sends the next load back to page 0.
                            if (response.getRooms().size() >= LIVE_FEEDS_LIMIT) {
                                pageCount++;
                            } else {
                                pageCount = 0;
                            }
                            updateHotFeed(isRefresh, Stream.of(response.getRooms())
                                    .filter(value -> value.getStatus() == DataClient.LiveStatus.LIVE.code).collect(Collectors.toList()));
                        }
                        hotDataList.addAll(tempHotDataList);
                    }
                    callUpdateHotFeedDatas(hotDataList, false, start, hotDataList.size() - 1);
                    isRefreshing = false;
                }, (DataClient.Code code, String error, ExploreList response) -> {
                    isRefreshing = false;
                });
    }

    /**
     * Handles RECENT and FOLLOW. A refresh clears both end flags and both page counters. FOLLOW
     * pages followed feeds until a probe finds no more, then moves to follow history, and once
     * both have ended a call only reopens the gate. A null response or a failed request reports
     * the unchanged feedList, with isHasNext true only for RECENT.
     */
    private void updateRecentFeedList(boolean isRefresh) {
        if (isRefresh) {
            isFollowFeedLoadEnd = false;
            isFollowHisLoadEnd = false;
            pageCount = 0;
            hisPageCount = 0;
        }
        if (!isFollowFeedLoadEnd) {
            DataClient.getLiveFeeds(feedType, pageCount, limit, (List<Feed> response) -> {
                if (response != null) {
                    if (feedType == FeedType.FOLLOW) {
                        setFollowUpdateFeed(isRefresh, response);
                        if (response.size() > 0) {
                            pageCount++;
                        }
                        // pageCount has already moved on, so the probe asks for the page after the
                        // short one; a non-empty probe result is not stored and is fetched again
                        // by the next load-more.
                        if (response.size() < limit) {
                            DataClient.getLiveFeeds(feedType, pageCount, limit, (List<Feed> nextPage) -> {
                                if (nextPage != null && !nextPage.isEmpty()) {
                                    isRefreshing = false;
                                } else {
                                    isFollowFeedLoadEnd = true;
                                    // Starts history at page hisPageCount with the refresh flag
                                    // set, so in-memory and cached histories are replaced, not
                                    // merged.
                                    updateFollowHistoryData(true);
                                }
                            }, (DataClient.Code code, String error, List<Feed> feeds) -> {
                                isRefreshing = false;
                            });
                        } else {
                            isRefreshing = false;
                            // A full page during refresh clears the histories and sends a second
                            // follow notification with isHasNext true.
                            if (isRefresh) {
                                followHistories.clear();
                                callUpdateFollowFeed(feedType, response, followHistories, true, isRefresh);
                            }
                        }
                    } else {
                        setRecentFeed(isRefresh, response);
                        if (response.size() > 0) {
                            pageCount++;
                        }
                        isRefreshing = false;
                    }
                } else {
                    if (feedType == FeedType.FOLLOW) {
                        callUpdateFollowFeed(feedType, feedList, followHistories, false, isRefresh);
                    } else {
                        callUpdateFeeds(feedType, feedList, feedType == FeedType.RECENT, isRefresh);
                    }
                    isRefreshing = false;
                }
            }, (DataClient.Code code, String error, List<Feed> feeds) -> {
                if (feedType == FeedType.FOLLOW) {
                    callUpdateFollowFeed(feedType, feedList, followHistories, false, isRefresh);
                } else {
                    callUpdateFeeds(feedType, feedList, feedType == FeedType.RECENT, isRefresh);
                }
                isRefreshing = false;
            });
        } else if (!isFollowHisLoadEnd) {
            updateFollowHistoryData(isRefresh);
        } else {
            isRefreshing = false;
        }
    }

    /**
     * Pages follow history with the same probe pattern as game feeds: a full page advances
     * hisPageCount, a short page probes page hisPageCount + 1, and an empty probe or page sets
     * isFollowHisLoadEnd. Example with limit 40: pages 0 and 1 return 40 and 10, page 2 is empty,
     * so history ends. A failure passes an empty list on, which during refresh clears in-memory
     * and cached histories.
     */
    private void updateFollowHistoryData(boolean isRefresh) {
        DataClient.getFollowHistoryFeeds(hisPageCount, limit, (List<FollowHistory> followHistory) -> {
            if (followHistory.size() > 0) {
                if (followHistory.size() < limit) {
                    DataClient.getFollowHistoryFeeds(hisPageCount + 1, limit, (List<FollowHistory> nextPage) -> {
                        if (nextPage != null && !nextPage.isEmpty()) {
                            hisPageCount++;
                        } else {
                            isFollowHisLoadEnd = true;
                        }
                        isRefreshing = false;
                    }, (DataClient.Code code, String error, List<FollowHistory> nextPage) -> {
                        isRefreshing = false;
                    });
                } else {
                    hisPageCount++;
                    isRefreshing = false;
                }
            } else {
                isFollowHisLoadEnd = true;
                isRefreshing = false;
            }
            setUpdateHistoryFeed(followHistory, isRefresh);
        }, (DataClient.Code code, String error, List<FollowHistory> response) -> {
            setUpdateHistoryFeed(new ArrayList<>(), isRefresh);
            isRefreshing = false;
        });
    }

    /**
     * Updates feedList and notifies listeners first, then writes the page to Realm in one
     * transaction. On refresh, all follow-flagged rows are deleted first, so the id lookup inside
     * the same transaction finds none of them. isHasNext: 40 feeds give true, 39 give false.
     */
    private void setFollowUpdateFeed(boolean isRefresh, List<Feed> feeds) {
        if (isRefresh) {
            feedList.clear();
        }
        feedList.addAll(feeds);
        callUpdateFollowFeed(feedType, feedList, followHistories, feeds.size() >= limit, isRefresh);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (isRefresh) {
            getRealmCacheFeeds(realm).deleteAllFromRealm();
        }
        Stream.of(feeds).forEach(value -> {
            realm.copyToRealmOrUpdate(value.getRealmData(feedType,
                    realm.where(RealmFeed.class)
                            .equalTo("id", value.getId()).findFirst()));
        });
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Same flow as setFollowUpdateFeed, but for recent feeds and the recent-flagged rows in the
     * cache.
     */
    private void setRecentFeed(boolean isRefresh, List<Feed> response) {
        if (isRefresh) {
            feedList.clear();
        }
        feedList.addAll(response);
        callUpdateFeeds(feedType, feedList, response.size() >= limit, isRefresh);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (isRefresh) {
            getRealmCacheFeeds(realm).deleteAllFromRealm();
        }
        Stream.of(response).forEach(value -> {
            realm.copyToRealmOrUpdate(value.getRealmData(feedType,
                    realm.where(RealmFeed.class)
                            .equalTo("id", value.getId()).findFirst()));
        });
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces every cache row flagged for this feedType with the given feeds in one transaction;
     * it does nothing on a null or empty list.
     */
    private void cacheHotFeed(List<Feed> feeds) {
        if (feeds == null || feeds.isEmpty() || feedType == null) return;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        getRealmCacheFeeds(realm).deleteAllFromRealm();
        Stream.of(feeds).forEach(value -> {
            realm.copyToRealmOrUpdate(value.getRealmData(feedType,
                    realm.where(RealmFeed.class)
                            .equalTo("id", value.getId()).findFirst()));
        });
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stores the rooms as the cached explore list for discoverId. Each room keeps the hot, recent
     * and following flags of any existing row with the same id, so writing this list leaves those
     * rows in the caches they already belonged to.
     */
    private void cacheDiscoverHotFeed(ExploreList exploreList) {
        if (exploreList == null || exploreList.getRooms() == null
                || exploreList.getRooms().isEmpty() || feedType == null) return;
        Realm mainThreadRealm = Realm.getDefaultInstance();
        mainThreadRealm.beginTransaction();
        RealmExploreHotList list = new RealmExploreHotList();
        list.setDiscoverId(discoverId);
        RealmList<RealmFeed> realmList = new RealmList<>();
        Stream.of(exploreList.getRooms()).forEach(feed -> {
            RealmFeed realmFeed = mainThreadRealm.where(RealmFeed.class).equalTo("id",
                    feed.getId()).findFirst();
            RealmFeed realmData = feed.getRealmData();
            if (realmFeed != null) {
                realmData.setHot(realmFeed.isHot());
                realmData.setRecent(realmFeed.isRecent());
                realmData.setFollowing(realmFeed.isFollowing());
            }
            realmList.add(realmData);
        });
        list.setDataList(realmList);
        mainThreadRealm.copyToRealmOrUpdate(list);
        mainThreadRealm.commitTransaction();
        mainThreadRealm.close();
    }

    /**
     * Replaces or extends feedList only; the caller notifies listeners, and game feeds are not
     * cached.
     */
    private void updateGameFeed(boolean isRefresh, List<Feed> response) {
        if (isRefresh) {
            feedList.clear();
        }
        feedList.addAll(response);
    }

    /**
     * Passes the live feedList reference, so listeners see any later change made to it.
     */
    private void callUpdateGameFeeds(List<Feed> feedList) {
        if (onGameDataChangeListeners != null && !onGameDataChangeListeners.isEmpty()) {
            Stream.of(onGameDataChangeListeners).forEach(listener ->
                    listener.updateData(feedList));
        }
    }

    /**
     * isHasNext compares against limit; a page of exactly 40 feeds reports true.
     */
    private void updateHotFeed(boolean isRefresh, List<Feed> response) {
        if (isRefresh) {
            feedList.clear();
        }
        feedList.addAll(response);
        callUpdateFeeds(feedType, feedList, response.size() >= limit, isRefresh);
    }

    /**
     * Loads more once fewer than five feeds remain after position. Example with 40 feeds: position
     * 36 leaves 4 and triggers a load, while position 35 leaves 5 and does not; the call is
     * dropped if a load is running.
     */
    public void checkUpdate(int position) {
        if (feedList.size() - position < 5) {
            updateFeeds(false);
        }
    }

    /**
     * Returns null at the end of the list; there is no wrap-around.
     */
    public Feed next(int currentPosition) {
        return feedList.size() > currentPosition + 1 ? feedList.get(currentPosition + 1) : null;
    }

    /**
     * Returns null for position 0 or below, and for a position past the end of the list.
     */
    public Feed previous(int currentPosition) {
        return currentPosition - 1 >= 0 ? feedList.size() > currentPosition - 1 ? feedList.get
                (currentPosition - 1) : null : null;
    }

    public Feed get(int location) {
        return location >= 0 ? feedList.size() > location ? feedList.get(location) : null : null;
    }

    /**
     * Creates the shared Random on first use, then picks an index uniformly; returns null when
     * there are no feeds.
     */
    public Feed random() {
        if (feedList == null || feedList.isEmpty()) return null;
        if (random == null) {
            random = new Random();
        }
        return feedList.get(random.nextInt(feedList.size()));
    }

    /**
     * Returns -1 for an empty list, so callers must check before indexing.
     */
    public int randomPosition() {
        if (feedList == null || feedList.isEmpty()) return -1;
        if (random == null) {
            random = new Random();
        }
        return random.nextInt(feedList.size());
    }

    /**
     * Picks uniformly among feeds whose roomId differs from the given one; returns null when no
     * other room exists.
     */
    public Feed filterRandom(String roomId) {
        if (feedList == null || feedList.isEmpty()) return null;
        if (random == null) {
            random = new Random();
        }
        List<Feed> tempFeedList = Stream.of(feedList).filter(value ->
                !value.getRoomId().equals(roomId)).collect(Collectors.toList());
        if (tempFeedList != null && tempFeedList.size() >= 1 && tempFeedList != null) {
            return tempFeedList.get(random.nextInt(tempFeedList.size()));
        }
        return null;
    }

    /**
     * Uses Feed.equals; a missing feed gives 0, so callers can't tell it apart from the first
     * position.
     */
    public int indexOf(Feed feed) {
        int index = feedList.indexOf(feed);
        if (index == -1) {
            index = 0;
        }
        return index;
    }

    /**
     * Each listener list is created on first add, and adding the same listener twice makes it get
     * every notification twice.
     */
    public void addOnFeedsChangeListener(OnFeedsChangeListener onFeedsChangeListener) {
        if (onFeedsChangeListeners == null) {
            onFeedsChangeListeners = new ArrayList<>();
        }
        onFeedsChangeListeners.add(onFeedsChangeListener);
    }

    public void removeOnFeedsChangeListener(OnFeedsChangeListener onFeedsChangeListener) {
        if (onFeedsChangeListeners != null) {
            onFeedsChangeListeners.remove(onFeedsChangeListener);
        }
    }

    public void addOnGameFeedChangeListener(OnGameFeedChangeListener onGameFeedChangeListener) {
        if (onGameDataChangeListeners == null) {
            onGameDataChangeListeners = new ArrayList<>();
        }
        onGameDataChangeListeners.add(onGameFeedChangeListener);
    }

    public void removeOnGameFeedChangeListener(OnGameFeedChangeListener onGameFeedChangeListener) {
        if (onGameDataChangeListeners != null) {
            onGameDataChangeListeners.remove(onGameFeedChangeListener);
        }
    }

    public void addOnHotDataChangeListener(OnHotDataChangeListener onHotDataChangeListener) {
        if (onHotDataChangeListeners == null) {
            onHotDataChangeListeners = new ArrayList<>();
        }
        onHotDataChangeListeners.add(onHotDataChangeListener);
    }

    public void removeOnHotDataChangeListener(OnHotDataChangeListener onHotDataChangeListener) {
        if (onHotDataChangeListeners != null) {
            onHotDataChangeListeners.remove(onHotDataChangeListener);
        }
    }

    /**
     * Hands listeners the list object itself, not a snapshot.
     */
    private void callUpdateFeeds(FeedType feedType, List<Feed> feedList, boolean isHasNext, boolean isRefresh) {
        if (onFeedsChangeListeners != null && !onFeedsChangeListeners.isEmpty()) {
            Stream.of(onFeedsChangeListeners).forEach(listener ->
                    listener.updateFeeds(feedType, feedList, isHasNext, isRefresh));
        }
    }

    /**
     * A refresh replaces the histories, while a load-more adds only entries whose userId is not
     * present yet. Listeners are notified next, then the whole batch, repeats included, is
     * upserted to Realm; a refresh first deletes every cached history.
     */
    private void setUpdateHistoryFeed(List<FollowHistory> followHistory, boolean isRefresh) {
        if (isRefresh) {
            followHistories.clear();
            if (followHistory != null) {
                followHistories.addAll(followHistory);
            }
        } else {
            if (followHistory != null) {
                Stream.of(followHistory).forEach(value -> {
                    if (Stream.of(followHistories).noneMatch(oldValue ->
                            value.getUserId() == oldValue.getUserId())) {
                        followHistories.add(value);
                    }
                });
            }
        }
        callUpdateFollowFeed(feedType, feedList, followHistories,
                followHistory.size() >= limit, isRefresh);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (isRefresh) {
            realm.where(RealmFollowHistory.class).findAll().deleteAllFromRealm();
        }
        if (followHistory != null) {
            Stream.of(followHistory).forEach(value -> {
                realm.copyToRealmOrUpdate(value.getRealmData());
            });
        }
        realm.commitTransaction();
        realm.close();
    }

    private void callUpdateFollowFeed(FeedType feedType, List<Feed> feedList,
                                      List<FollowHistory> followHistory, boolean isHasNext, boolean isRefresh) {
        if (onFeedsChangeListeners != null && !onFeedsChangeListeners.isEmpty()) {
            Stream.of(onFeedsChangeListeners).forEach(listener ->
                    listener.updateFollowFeeds(feedType, feedList, followHistory, isHasNext, isRefresh));
        }
    }

    private void callUpdateHotFeedDatas(List<ItemData> dataList, boolean isHasNext, int start, int end) {
        if (onHotDataChangeListeners != null && !onHotDataChangeListeners.isEmpty()) {
            Stream.of(onHotDataChangeListeners).forEach(listener ->
                    listener.updateData(dataList, isHasNext, start, end));
        }
    }

    /**
     * updateFeeds serves the recent and hot paths; updateFollowFeeds also carries follow histories
     * for the follow path.
     */
    public interface OnFeedsChangeListener {
        void updateFeeds(FeedType feedType, List<Feed> feedList, boolean isHasNext, boolean isRefresh);

        void updateFollowFeeds(FeedType feedType, List<Feed> feedList, List<FollowHistory>
                followHistory, boolean isHasNext, boolean isRefresh);
    }

    /**
     * Receives the game feed list after each non-error game response.
     */
    public interface OnGameFeedChangeListener {
        void updateData(List<Feed> dataList);
    }

    /**
     * start and end bound the new items in dataList, inclusive; end is -1 when the list is empty.
     */
    public interface OnHotDataChangeListener {
        void updateData(List<ItemData> dataList, boolean isHasNext, int start, int end);
    }

    public boolean isHasFeed() {
        return feedList != null && !feedList.isEmpty();
    }

    /**
     * False when there are no feeds or the only feed is roomId. Example: [A] with A gives false,
     * and [A,B] gives true.
     */
    public boolean filterHasFeed(String roomId) {
        return feedList != null && !feedList.isEmpty() ? !(feedList.size() == 1 &&
                feedList.get(0).getRoomId().equals(roomId)) : false;
    }

    /**
     * Lets callers know whether a load is already running before they ask for another.
     */
    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * Any field left unset keeps its Java default: feedType null, gameId 0, and discoverId null,
     * which selects the general hot list.
     */
    public static class Builder {
        private FeedType feedType;
        private int gameId;
        private Integer discoverId;

        public Builder setFeedType(FeedType feedType) {
            this.feedType = feedType;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setDiscoverId(Integer discoverId) {
            this.discoverId = discoverId;
            return this;
        }

        public LiveFeedManager createLiveFeedManager() {
            return new LiveFeedManager(feedType, discoverId, gameId);
        }
    }
}
