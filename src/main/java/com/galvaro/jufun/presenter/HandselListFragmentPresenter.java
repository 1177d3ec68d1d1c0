/*
 * Shows a paged list of HandselUser entries and a HandselCount for one userId, with Realm as a
 * cache. init first shows the cached users, sorted by blueDiamond descending, and the cached
 * count, then requests the first page. Each page that arrives is saved to Realm and appended to
 * the in-memory users list. A refresh resets the page counter, clears both the list and the cached
 * rows for that userId, and then fetches the count. isRefreshing lets only one page request run at
 * a time, and every Realm use opens and closes its own default instance.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.realm.RealmHandselCount;
import com.galvaro.jufun.data.api.response.realm.RealmHandselUser;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.HandselListView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class HandselListFragmentPresenter extends BasePresenter<HandselListView> {

    private List<HandselUser> users = new ArrayList<>();
    /**
     * Also the threshold for more data: a page of 15 or more items tells the view to offer more,
     * while 12 items tells it the list has ended.
     */
    private static final int LIVE_FEEDS_LIMIT = 15;
    private int pageCount = 0;//当前请求页数
    /**
     * Cleared in both the success and error callbacks, so a failed request does not block later
     * loads.
     */
    private boolean isRefreshing = false;
    private int userId;
    private HandselCount handselCount = new HandselCount();

    public void init(int userId) {
        this.userId = userId;
        initData();
        updateList(true);
    }

    /**
     * getMvpView() is used here without a null check, so a view must be attached before init.
     */
    private void initData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmHandselUser> realmHandselUserRealmResults = realm.where(RealmHandselUser.class).equalTo("handselUserId", userId).findAllSorted("blueDiamond", Sort.DESCENDING);
        // The cached count is read only when cached users exist.
        if (!realmHandselUserRealmResults.isEmpty()) {
            // Users without basic info are kept in Realm but left out of the displayed list.
            users.addAll(Stream.of(realmHandselUserRealmResults).filter(value -> value.getUserBasicInfo() != null).map(value -> HandselUser.realmValueOf(value)).collect(Collectors.toList()));
            getMvpView().updateList(users, false);
            RealmHandselCount realmHandselCount = realm.where(RealmHandselCount.class).equalTo("userId", userId).findFirst();
            if (realmHandselCount != null) {
                handselCount = HandselCount.realmValueOf(realmHandselCount);
                getMvpView().updateCount(handselCount);
            }
        }
        realm.close();
    }

    public void updateList(boolean isRefresh) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // pageCount only advances when a page has items, so after an empty page the next call asks
        // for the same page again.
        if (isRefresh) {
            pageCount = 0;
        }
        DataClient.getHandselList(pageCount, LIVE_FEEDS_LIMIT, userId, (List<HandselUser> data) -> {
            if (data != null) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                if (data.size() > 0) {
                    pageCount++;
                }
                // The old cached rows are deleted in the same transaction that stores page 0, so
                // the cache then holds only freshly fetched pages.
                if (isRefresh) {
                    users.clear();
                    realm.where(RealmHandselUser.class).equalTo("handselUserId", userId).findAll().deleteAllFromRealm();
                }
                // All received items are stored, including those the display list filters out
                // below.
                realm.copyToRealmOrUpdate(Stream.of(data).map(value -> value.getRealmData(userId)).collect(Collectors.toList()));
                realm.commitTransaction();
                realm.close();
                users.addAll(Stream.of(data).filter(value -> value.getUserBasicInfo() != null).collect(Collectors.toList()));
                if (getMvpView() != null) {
                    getMvpView().updateList(users, data.size() >= LIVE_FEEDS_LIMIT);
                }
                // The count is refetched only on a refresh, not when loading further pages.
                if (isRefresh) {
                    updateCount();
                }
            }
            isRefreshing = false;
        }, (error, message, source) -> isRefreshing = false);
    }

    /**
     * Errors are ignored, so the previously shown count stays.
     */
    private void updateCount() {
        DataClient.getHandselCount(userId, (HandselCount data) -> {
            if (data != null) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(data.getRealmData(userId));
                realm.commitTransaction();
                realm.close();
                // handselCount is replaced only while a view is attached.
                if (getMvpView() != null) {
                    handselCount = data;
                    getMvpView().updateCount(handselCount);
                }
            }
        }, (error, message, source) -> {
        });
    }

    @Override
    public void attachView(HandselListView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * No Realm needs closing here because every method closes its own instance before returning.
     */
    @Override
    public void detachView() {
        super.detachView();
    }

}
