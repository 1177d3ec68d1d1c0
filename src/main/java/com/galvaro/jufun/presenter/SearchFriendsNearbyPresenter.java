/*
 * Drives the nearby-people screen: results are cached in Realm under a key made of the selected
 * main tag id and the sorted, comma-joined other tag ids, shown from that cache first and then
 * replaced or extended by pages fetched from the server. Tag rows come from saved config at once
 * and are then refreshed from the server. A location fix uploads the address and triggers a
 * refresh, and EventBus tag events change the key and reload. init must run before onLoadData,
 * since it creates nearbyDatas, and detachView undoes its EventBus and location registrations.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyItemTag;
import com.galvaro.jufun.data.api.response.NearbyPeopleTagResponse;
import com.galvaro.jufun.data.api.response.realm.RealmNearbyData;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.NearbySelectorSelectStatusChangeEvent;
import com.galvaro.jufun.manager.KratosLocationManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.impl.SearchFriendsNearbyView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SearchFriendsNearbyPresenter extends BasePresenter<SearchFriendsNearbyView> {

    /**
     * Page size sent with every nearby-data request.
     */
    private final static int POPULAR_USERS_LIMIT = 15;
    /**
     * Page index sent with each request; a refresh resets it to 0.
     */
    private int page = 0;
    /**
     * Allows only one request in flight; both callbacks clear it, and changeSelectStatusLoad
     * forces it false after cancelling.
     */
    private boolean isRefreshing = false;
    /**
     * Shown list, built from the Realm cache in init and changeSelectStatusLoad; server pages are
     * appended to it.
     */
    List<NearbyData> nearbyDatas;

    private List<NearbyItemTag> mainTags;
    private List<List<NearbyItemTag>> otherTags;
    /**
     * Selected main tag id; with otherIdList it forms the cache key and the request filter.
     */
    private int mainId = 1;
    /**
     * Selected other tag ids, at most one per row of otherTags because the event handler drops row
     * siblings before adding.
     */
    private List<Integer> otherIdList = new ArrayList<>();

    /**
     * Kept so a selection change can cancel the pending request; null when nothing is pending.
     */
    private Call<BaseListResponse<NearbyData>> nearbyDataCall;

    public void init() {
        EventBus.getDefault().register(this);
        otherIdList.add(1);
        // Saved tags let the view show tag rows before the network reply arrives.
        NearbyPeopleTagResponse nearbyTags = Config.getNearbyTags();
        if (nearbyTags != null) {
            otherTags = nearbyTags.getOtherTags();
            mainTags = nearbyTags.getMainTags();
            getMvpView().setTags(mainTags, otherTags);
        }
        // Cached rows are mapped to NearbyData before realm.close, because the RealmResults are
        // unusable once the instance is closed.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmNearbyData> realmNearbyDatas = realm.where(RealmNearbyData.class)
                .equalTo("mainId", mainId)
                .equalTo("otherIds", getOtherIdString(otherIdList))
                .findAll();
        nearbyDatas = Stream.of(realmNearbyDatas).map(realmData -> NearbyData.realmValueOf(realmData))
                .collect(Collectors.toList());
        getMvpView().updateList(nearbyDatas, false);
        realm.close();
        KratosLocationManager.getInstance().addLocationCallback(locationCallback);
        KratosLocationManager.getInstance().startLocation();

        // Fresh tags are flagged main or other and each list sorted by descending sort value, e.g.
        // sorts 5, 9, 1 become 9, 5, 1, then saved off the main thread.
        DataClient.getNearbyTags((NearbyPeopleTagResponse response) -> {
            if (response.getOtherTags() != null) {
                Stream.of(response.getOtherTags())
                        .forEach(tags -> {
                            Stream.of(tags).forEach(tag -> tag.setMain(false));
                            Collections.sort(tags, (lhs, rhs) -> rhs.getSort() - lhs.getSort());
                        });
            }
            if (response.getMainTags() != null) {
                Stream.of(response.getMainTags())
                        .forEach(tag -> tag.setMain(true));
                Collections.sort(response.getMainTags(), (lhs, rhs) -> rhs.getSort() - lhs.getSort());
            }
            ThreadPool.execute(() -> Config.saveNearbyTags(response));
            // The reply can arrive after detach, so the view is only touched while attached.
            if (getMvpView() != null) {
                otherTags = response.getOtherTags();
                mainTags = response.getMainTags();
                getMvpView().setTags(mainTags, otherTags);
            }
        }, null);
    }

    /**
     * Calls made while a request is pending are ignored; a refresh restarts at page 0 with an
     * emptied list.
     */
    public void onLoadData(boolean isRefresh) {
        if (!isRefreshing) {
            isRefreshing = true;
            if (isRefresh) {
                page = 0;
                nearbyDatas.clear();
            }
            nearbyDataCall = DataClient.getNearbyData(page, POPULAR_USERS_LIMIT, mainId, getOtherIdString(otherIdList), (List<NearbyData> responseNearbyDatas) -> {
                nearbyDataCall = null;
                if (responseNearbyDatas != null) {
                    this.nearbyDatas.addAll(responseNearbyDatas);
                    if (getMvpView() != null) {
                        getMvpView().updateList(nearbyDatas, true);
                    }
                    // A copy goes to the background thread so later changes to nearbyDatas cannot
                    // race the write; the key is read when the reply arrives.
                    cacheNearbyDataOnIo(new ArrayList<>(this.nearbyDatas), mainId, getOtherIdString(otherIdList), isRefresh);
                }
                isRefreshing = false;
                if (getMvpView() != null) {
                    getMvpView().dismissProgress();
                }
            }, (code, errMsg, response) -> {
                nearbyDataCall = null;
                isRefreshing = false;
                if (getMvpView() != null) {
                    getMvpView().dismissProgress();
                }
            });
        }
    }

    /**
     * Shows the cache for the new key at once, cancels the request made under the old key and
     * starts a fresh refresh.
     */
    public void changeSelectStatusLoad() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmNearbyData> realmNearbyDatas = realm.where(RealmNearbyData.class)
                .equalTo("mainId", mainId)
                .equalTo("otherIds", getOtherIdString(otherIdList))
                .findAll();
        nearbyDatas = Stream.of(realmNearbyDatas).map(realmData -> NearbyData.realmValueOf(realmData))
                .collect(Collectors.toList());
        getMvpView().updateList(nearbyDatas, false);
        realm.close();
        if (nearbyDataCall != null) {
            nearbyDataCall.cancel();
            nearbyDataCall = null;
        }
        getMvpView().dismissProgress();
        // Without this reset the isRefreshing guard in onLoadData would drop the refresh that
        // follows.
        isRefreshing = false;
        onLoadData(true);
    }

    /**
     * A refresh deletes the key's old rows and inserts the new ones in one transaction, so the
     * cache holds only the latest result; a later page upserts without deleting.
     */
    private void cacheNearbyDataOnIo(List<NearbyData> nearbyDatas, int mainId, String otherIds, boolean isRefresh) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            if (isRefresh) {
                realm.where(RealmNearbyData.class)
                        .equalTo("mainId", mainId)
                        .equalTo("otherIds", otherIds).
                        findAll().
                        deleteAllFromRealm();
            }
            realm.copyToRealmOrUpdate(Stream.of(nearbyDatas).map(nearbyData -> nearbyData.getRealmData(mainId, otherIds)).collect(Collectors.toList()));
            realm.commitTransaction();
            realm.close();
        });
    }

    /**
     * Sorts ascending and joins with commas, e.g. [3, 1, 2] gives "1,2,3" and [1] gives "1"; an
     * empty list gives the empty seed.
     */
    private String getOtherIdString(List<Integer> otherIdList) {
        return Stream.of(otherIdList).sorted((lhs, rhs) -> lhs - rhs).reduce("", (value1, value2) -> TextUtils.isEmpty(value1) ? value2 + "" : value1 + "," + value2);
    }

    /**
     * Acts only when the event reports isSelected() false; a main tag replaces mainId, while an
     * other tag joins otherIdList after any id from its own row is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyItemSelectEvnet(NearbySelectorSelectStatusChangeEvent nearbySelectorSelectStatusChangeEvent) {
        NearbyItemTag nearbyTag = nearbySelectorSelectStatusChangeEvent.getNearbyTag();
        if (!nearbySelectorSelectStatusChangeEvent.isSelected()) {
            if (nearbyTag.isMain()) {
                if (mainId != nearbyTag.getId()) {
                    mainId = nearbyTag.getId();
                    getMvpView().updateMainTagSelected(mainId);
                }
            } else {
                if (!otherIdList.contains(nearbyTag.getId())) {
                    //删除其它在同一行的
                    if (otherTags != null) {
                        // Finds the row holding the tag; e.g. row [4, 5, 6] with selection [1, 5]
                        // and tag 6 yields [1, 6], assuming 1 is in another row.
                        List<NearbyItemTag> nearbyItemTags = Stream.of(otherTags).filter(tags -> Stream.of(tags).anyMatch(tag -> tag.getId() == nearbyTag.getId())).findFirst().orElseGet(() -> null);
                        if (nearbyItemTags != null) {
                            List<Integer> collect = Stream.of(otherIdList).filter(id -> Stream.of(nearbyItemTags).anyMatch(tag -> tag.getId() == id)).collect(Collectors.toList());
                            Stream.of(collect).forEach(value -> otherIdList.remove(value));
                        }
                    }
                    otherIdList.add(nearbyTag.getId());
                    getMvpView().updateOtherTagsSelected(otherIdList);
                }
            }
            // Reloads even when the tapped tag was already selected.
            changeSelectStatusLoad();
        }
    }

    /**
     * A good fix uploads the address and refreshes on success; with no location string, a failed
     * upload or a location failure, the current list is redrawn and the progress dismissed.
     */
    private KratosLocationManager.LocationCallback locationCallback = new KratosLocationManager.LocationCallback() {
        @Override
        public void success(LatLong latLong) {
            try {
                String locationString = KratosLocationManager.getInstance().getLocationString(latLong);
                if (!TextUtils.isEmpty(locationString))
                    DataClient.updateAddress(locationString,
                            (Void address) -> {
                                if (getMvpView() != null) {
                                    onLoadData(true);
                                }
                            }, (code, err, response) -> {
                                if (getMvpView() != null) {
                                    getMvpView().updateList(nearbyDatas, false);
                                    getMvpView().dismissProgress();
                                }
                            });
                else {
                    if (getMvpView() != null) {
                        getMvpView().updateList(nearbyDatas, false);
                        getMvpView().dismissProgress();
                    }
                }
            } catch (Error e) {

            }
        }

        @Override
        public void failure(String errMsg) {
            if (getMvpView() != null) {
                getMvpView().updateList(nearbyDatas, false);
                getMvpView().dismissProgress();
            }
        }
    };

    @Override
    public void detachView() {
        // Pairs with the registrations made in init.
        EventBus.getDefault().unregister(this);
        if (locationCallback != null) {
            KratosLocationManager.getInstance().removeLocationCallback(locationCallback);
        }
        super.detachView();
    }
}
