/*
 * Presents a paged list of popular or recommended users, backed by a Realm cache. It needs three
 * asynchronous inputs: a banner picture from the picture dictionary, the VIP list, and a page of
 * users. updatePopularUsers renders nothing until all three requests have finished, and falls back
 * to cached data when no new users arrive. With isExplore set, users come from getExploreList for
 * one discover tab, and that tab's first page is cached per discoverId; otherwise
 * getPopularUserList is paged by the page number the server returns. initData must run before init
 * so the mode is known, and detachView closes the Realm that init opens.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.PictureDictType;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.data.api.response.realm.RealmExploreUserList;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;
import com.galvaro.jufun.view.impl.PopularUsersView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PopularUsersFragmentPresenter extends BasePresenter<PopularUsersView> {

    /**
     * First dictionary entry whose type equals the POPULAR_USERS code, or null if none matches or
     * the request failed.
     */
    private PictureDictResponse picture;
    /**
     * 120000 ms is two minutes, the minimum gap refreshTimer enforces between reloads.
     */
    private static final long REFRESH_INTERVAL_DURATION = 120000L;

    /**
     * Page size requested, and the test for more data: a result of at least 20 users means another
     * page may follow.
     */
    private static final int POPULAR_USERS_LIMIT = 20;
    private List<UserDetailInfo> userDetailInfos = new ArrayList<>();

    /**
     * Starts from the list stored in Config; a server list replaces it only when nothing was
     * stored.
     */
    private List<VipResponse> vipList;

    private RealmResults<RealmUserDetailInfo> realmUserDetailInfos;

    private Realm popularRealm;

    /**
     * A refreshed page that arrived before the three gating flags were all set, replayed by the
     * first complete render.
     */
    private List<UserDetailInfo> pendingPopularUsers;

    /**
     * Popular mode restarts at -1 and then uses the page the server returns; explore mode restarts
     * at 0 and counts pages locally.
     */
    private int page = -1;

    /**
     * Blocks overlapping requests; each success, failure or exception path clears it.
     */
    private boolean isRefreshing = false;

    private ExploreTab exploreTab;

    private boolean isExplore = false;

    private long lastRefreshTime = 0;

    /**
     * The three flags gate rendering in updatePopularUsers; each is set once its request finishes,
     * on success or failure, and none is reset.
     */
    private boolean isPictureRequest = false;
    private boolean isVipRequest = false;
    private boolean isDataRequest = false;

    @Override
    public void attachView(PopularUsersView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The game tab maps to flags (true, false) and the four constellation tabs to (false, true);
     * every other tab gets (false, false). Without arguments, isExplore stays false.
     */
    public void initData (PopularUsersFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if(bundle != null) {
            isExplore = bundle.getBoolean("is_explore");
            exploreTab = (ExploreTab) bundle.getSerializable("explore_tab");

            if (exploreTab != null) {
                if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.GAME.code) {
                    getMvpView().updateShowFlag(true, false);
                } else if (exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_FIRE.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_SOIL.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WIND.code
                        || exploreTab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.CONSTELLATION_WATER.code) {
                    getMvpView().updateShowFlag(false, true);
                } else {
                    getMvpView().updateShowFlag(false, false);
                }
            }

        }
    }

    public void init () {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        popularRealm = mainThreadRealm;
        // This instance stays open until detachView because realmUserDetailInfos is read later, and Realm results
        // stop being usable once their instance is closed.
        realmUserDetailInfos = mainThreadRealm.where(RealmUserDetailInfo.class)
                .equalTo("isPopular", true).findAll();
        if (picture == null) {
            getPictureDict();
        }
        if (!isExplore) {
            upDateVipList();
        } else {
            // Explore mode never asks for VIP data, so that gate is opened at once and an empty
            // list is shown while the rest loads.
            isVipRequest = true;

            getMvpView().updatePopularUsers(picture, userDetailInfos, false, vipList, true);
        }
        onLoadData(true);
    }

    private void upDateVipList () {
        vipList = Config.getVipList();
        if (vipList != null && !vipList.isEmpty()) {
            updatePopularUsers(Stream.of(realmUserDetailInfos).map(user -> UserDetailInfo
                    .realmValueOf(user)).collect(Collectors.toList()), vipList, false);
        }
        DataClient.getVipList(vipResponses -> {
            isVipRequest = true;
            if (vipResponses != null && !vipResponses.isEmpty()) {
                Config.saveVipList(vipResponses);
                // After detachView closes popularRealm these results are invalid, so the callback
                // stops before touching them.
                if (!realmUserDetailInfos.isValid()) return;
                if (vipList == null || vipList.isEmpty()) {
                    vipList = vipResponses;
                    updatePopularUsers(Stream.of(realmUserDetailInfos).map(user -> UserDetailInfo
                            .realmValueOf(user)).collect(Collectors.toList()), vipList, false);
                }
            } else {
                // An empty server response with nothing cached still renders the cached users,
                // with no VIP data.
                if ((vipList == null || vipList.isEmpty()) && realmUserDetailInfos.isValid()) {
                    updatePopularUsers(Stream.of(realmUserDetailInfos).map(user -> UserDetailInfo
                            .realmValueOf(user)).collect(Collectors.toList()), null, false);
                }
            }
        }, (code, error, data) -> {
            isVipRequest = true;
            if ((vipList == null || vipList.isEmpty()) && realmUserDetailInfos.isValid()) {
                updatePopularUsers(Stream.of(realmUserDetailInfos).map(user -> UserDetailInfo
                        .realmValueOf(user)).collect(Collectors.toList()), null, false);
            }
        });
    }

    public void onLoadData (boolean isRefresh) {
        if (isExplore) {
            getExploreHotList(exploreTab.getDiscoverId(), isRefresh);
        } else {
            // Only the popular branch checks the guard here; the explore branch checks it inside
            // getExploreHotList.
            if (isRefreshing) return;
            isRefreshing = true;
            if (isRefresh) {
                page = -1;
            }
            DataClient.getPopularUserList(page, POPULAR_USERS_LIMIT, (popularUsersResponse) -> {
                isDataRequest = true;
                lastRefreshTime = System.currentTimeMillis();
                List<UserDetailInfo> popularUsers = popularUsersResponse.getUsers();
                // The server returns the page to send on the next call.
                page = popularUsersResponse.getPage();
                if (popularUsers != null) {
                    if (popularUsers.size() > 0) {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Stream.of(popularUsers).forEach(value -> {
                            // Upserts each user by primary key, inside a short-lived instance that
                            // is opened and closed for this write.
                            RealmUserDetailInfo info = realm.copyToRealmOrUpdate(value.getRealmDataPopular());
                        });
                        realm.commitTransaction();
                        realm.close();
                    }
                    updatePopularUsers(popularUsers, vipList, isRefresh);
                } else {
                    updatePopularUsers(null, vipList, isRefresh);
                }
                isRefreshing = false;
            }, (code, error, data) -> {
                isDataRequest = true;
                updatePopularUsers(null, vipList, isRefresh);
                isRefreshing = false;
            });
        }
    }

    private void getPictureDict () {
        DataClient.getPictureDict(pictureDictResponses -> {
            // Picks the first entry of the popular-users type, or null when none matches.
            picture = Stream.of(pictureDictResponses).filter(p -> p.getType() == PictureDictType.POPULAR_USERS.getCode()).findFirst().orElseGet(() -> null);
            isPictureRequest = true;
            // Renders only when cached popular users exist; the null list sends updatePopularUsers
            // to a held page or to the cache fallback.
            if (realmUserDetailInfos != null && realmUserDetailInfos.isValid() && realmUserDetailInfos.size() > 0) {
                updatePopularUsers(null, vipList, false);
            }
        }, (code, error, data) -> isPictureRequest = true);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (popularRealm != null && !popularRealm.isClosed()) {
            popularRealm.close();
        }
    }

    /**
     * hasMore is newPopularUsers.size() >= 20, so 20 users give true and 13 give false. A null
     * list shows cached data through getCacheExploreList. Without a refresh, new users are
     * appended to userDetailInfos.
     */
    private void updatePopularUsers(List<UserDetailInfo> newPopularUsers, List<VipResponse> vipList, boolean isRefresh) {
        if (!isDataRequest || !isPictureRequest || !isVipRequest) {
            // A refreshed page that arrives early is held until the final render.
            if (isRefresh && newPopularUsers != null) {
                pendingPopularUsers = newPopularUsers;
            }
            return;
        }
        // A held refresh page replaces the incoming list and forces a refresh, so the first page
        // starts the list over rather than being appended.
        if (pendingPopularUsers != null) {
            newPopularUsers = pendingPopularUsers;
            isRefresh = true;
            pendingPopularUsers = null;
        }
        if (isRefresh){
            userDetailInfos.clear();
        }

        if (newPopularUsers != null) {
            userDetailInfos.addAll(newPopularUsers);
            LogUtils.e("getMvpView() == null?    " + (getMvpView() == null));
            if (getMvpView() != null) {
                getMvpView().updatePopularUsers(picture, userDetailInfos, newPopularUsers.size() >= POPULAR_USERS_LIMIT, vipList, isRefresh);
            }
        } else {
            if (getMvpView() != null) {
                getCacheExploreList();
            }
        }
    }

    public void getExploreHotList(int discoverId, boolean isRefresh) {
        if (isRefreshing) return;
        if (isRefresh) {
            // Explore paging starts at 0, unlike the -1 used in popular mode.
            page = 0;
        }
        isRefreshing = true;

        DataClient.getExploreList(discoverId, ExploreFragmentPresenter.ExploreType.RECOMMEND_USER.code, 0, page, POPULAR_USERS_LIMIT,  exploreList -> {
            try {
                isDataRequest = true;
                lastRefreshTime = System.currentTimeMillis();
                List<UserDetailInfo> popularUsers = exploreList.getUsers();
                if (popularUsers != null) {
                    if (popularUsers.size() > 0) {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Stream.of(popularUsers).forEach(value -> {
                            RealmUserDetailInfo info = realm.copyToRealmOrUpdate(value.getRealmDataPopular());
                        });
                        realm.commitTransaction();
                        realm.close();
                    }
                    updatePopularUsers(popularUsers, vipList, isRefresh);
                    // Only the first page is cached per tab, for getCacheExploreList to show
                    // later; page is tested here before it is advanced below.
                    if (page == 0) {
                        Realm mainThreadRealm = Realm.getDefaultInstance();
                        mainThreadRealm.beginTransaction();
                        RealmExploreUserList list = new RealmExploreUserList();
                        // The cached row is keyed by this tab's discoverId, which is what
                        // getCacheExploreList queries.
                        list.setDiscoverId(exploreTab.getDiscoverId());

                        RealmList<RealmUserDetailInfo> realmList = new RealmList<>();
                        Stream.of(popularUsers).forEach(user -> realmList.add(user.getRealmDataPopular()));

                        list.setDataList(realmList);

                        mainThreadRealm.copyToRealmOrUpdate(list);
                        mainThreadRealm.commitTransaction();
                        mainThreadRealm.close();
                    }
                    // A full page of 20 moves to the next page; a shorter page wraps back to 0, so
                    // the next load starts from the first page again.
                    if (popularUsers.size() >= POPULAR_USERS_LIMIT) {
                        page++;
                    } else {
                        page = 0;
                    }
                } else {
                    updatePopularUsers(null, vipList, isRefresh);
                }
                isRefreshing = false;
            } catch (Exception e) {
                // Clearing the flag here keeps an exception from blocking every later load.
                isRefreshing = false;
                e.printStackTrace();
            }
        }, (code, error, data) -> {
            isDataRequest = true;
            updatePopularUsers(null, vipList, isRefresh);
            isRefreshing = false;
        });

    }


    /**
     * Fallback when a load yields no users. If the current tab has a cached list it is shown as a
     * full refresh, and the refresh time is updated so refreshTimer waits another interval.
     * Otherwise the users already held are shown again. Both paths report no more pages.
     */
    private void getCacheExploreList () {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        // Outside explore mode exploreTab is null, so no query runs and the current list is shown.
        RealmExploreUserList list = exploreTab == null ? null : mainThreadRealm.where(RealmExploreUserList.class).equalTo("discoverId", exploreTab.getDiscoverId()).findFirst();
        if (list != null) {
            List<UserDetailInfo> itemList = new ArrayList<>();
            itemList.addAll(Stream.of(list.getDataList()).map(user -> UserDetailInfo.realmValueOf(user)).collect(Collectors.toList()));
            lastRefreshTime = System.currentTimeMillis();
            if (getMvpView() != null) {
                getMvpView().updatePopularUsers(picture, itemList, false, vipList, true);
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().updatePopularUsers(picture, userDetailInfos, false, vipList, true);
            }
        }
        mainThreadRealm.close();
    }

    /**
     * Reloads only once more than 120000 ms have passed: a call 130000 ms after the last refresh
     * reloads, one 90000 ms after does nothing. Because lastRefreshTime starts at 0, the first
     * call always reloads while a view is attached.
     */
    public void refreshTimer () {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastRefreshTime) > REFRESH_INTERVAL_DURATION && getMvpView() != null) {
            onLoadData(true);

        }
    }
}
