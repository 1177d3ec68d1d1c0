/*
 * Presenter for a user's list of past live broadcasts. It caches each fetched page in Realm and
 * feeds the view the Realm-sorted list. init reads the bundle, shows the cached rows, then
 * requests page 0. Each successful page is written to Realm and then re-read, so the view gets the
 * owner's whole cached list. The manager and select-all flags are shared state sent with every
 * view update. deleteHisLive removes the selected rooms on the server, then from Realm and the
 * in-memory list.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmLiveDetail;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveDetailListView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveDetailListFragmentPresenter extends BasePresenter<LiveDetailListView> {

    /**
     * 直播回顾下显示直播列表条目数
     */
    private static final int UPDATE_LIVE_DETAIL_LIMIT = 20;
    /**
     * 直播回顾列表页码
     */
    private int pageCount = 0;
    /**
     * 是否刷新
     */
    private boolean isRefresh;
    /**
     * 直播回顾列表
     */
    private List<LiveDetail> liveDetails;
    /**
     * 管理按钮点击状态
     */
    private boolean isManagerState;
    /**
     * 全选按钮点击状态
     */
    private boolean isSelectAll;
    /**
     * 当前用户
     */
    private User currentUser;
    /**
     * 是否是当前用户还是公共主页用户
     */
    private boolean isCurrentUser;
    /**
     * 用户
     */
    private User user;

    public void init(Bundle bundle) {

        // init must run first, because it sets currentUser, isCurrentUser and user; for the
        // current user, user stays null and every owner-id lookup uses currentUser instead.
        currentUser = KratosApplication.getUserData();
        isCurrentUser = bundle.getBoolean("extra_key_is_current_user");
        if (!isCurrentUser) {
            user = (User) bundle.getSerializable("extra_key_user");
        }
        // Shows whatever is already cached before the network reply arrives.
        queryData(currentUser, true);
        //进入页面刷新直播回顾列表
        updateLiveDetailList(true);
    }

    /**
     * Rebuilds liveDetails from Realm, not from the last network page. After paging, the view
     * therefore gets every cached row for the owner, sorted by liveStatus and then createTime,
     * both descending. On an exception, liveDetails keeps its previous value.
     */
    private void queryData(User currentUser, boolean isRefresh) {

        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            RealmResults<RealmLiveDetail> all = realm.where(RealmLiveDetail.class).equalTo("roomOwnerId", isCurrentUser ? currentUser.getUserId() : user.getUserId())
                    .findAllSorted("liveStatus", Sort.DESCENDING, "createTime", Sort.DESCENDING);
            // Rows are converted to LiveDetail here because the Realm instance is closed in
            // finally.
            liveDetails = Stream
                    .of(all)
                    .map(realmLiveDetail -> LiveDetail.realmValueOf(realmLiveDetail))
                    .collect(Collectors.toList());
            if (getMvpView() != null) {
                getMvpView().updateLiveDetailList(isManagerState, isSelectAll, liveDetails, isRefresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * 刷新直播回顾列表
     */
    public void updateLiveDetailList(boolean isRefresh) {

        this.isRefresh = isRefresh;
        // A refresh restarts at page 0. Otherwise pageCount is the next page to ask for; after two
        // non-empty pages it is 2.
        if (isRefresh) {
            pageCount = 0;
        }
        // Sends -1 and 0 for the current user, or the owner's id and 1 for a public profile.
        DataClient.getLiveDetailList(pageCount, UPDATE_LIVE_DETAIL_LIMIT, isCurrentUser ? -1 : user.getUserId(), isCurrentUser ? 0 : 1, liveDetails -> {
            Realm realm = Realm.getDefaultInstance();
            if (liveDetails != null) {
                if (liveDetails.size() > 0) {
                    // The page count advances only on a non-empty page, so an empty page is
                    // requested again next time.
                    pageCount++;
                }
                realm.beginTransaction();
                //清空数据库
                if (isRefresh) {
                    realm.where(RealmLiveDetail.class).equalTo("roomOwnerId", isCurrentUser ? currentUser.getUserId() : user.getUserId()).findAll().deleteAllFromRealm();
                }
                // Rows whose primary key already exists are updated rather than added again.
                realm.copyToRealmOrUpdate(Stream
                        .of(liveDetails)
                        .map(value -> value.getRealmData())
                        .collect(Collectors.toList()));
                realm.commitTransaction();
                realm.close();
            } else {
                realm.beginTransaction();
                realm.where(RealmLiveDetail.class).equalTo("roomOwnerId", isCurrentUser ? currentUser.getUserId() : user.getUserId()).findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();
            }
            queryData(currentUser, isRefresh);
        }, (code, error, response) -> {
            if (getMvpView() != null) {
                getMvpView().updateLiveDetailList(isManagerState, isSelectAll, liveDetails, isRefresh);
            }
        });
    }

    /**
     * 改变管理状态
     *
     * @param isManagerState
     * @param isSelectAll
     */
    public void changeManagerState(boolean isManagerState, boolean isSelectAll) {

        this.isManagerState = isManagerState;
        this.isSelectAll = isSelectAll;
        if (getMvpView() != null) {
            // Passed as a refresh so the view receives the whole list with the new flags.
            getMvpView().updateLiveDetailList(isManagerState, isSelectAll, liveDetails, true);
        }
    }

    /**
     * 删除选中历史直播列表
     *
     * @param preDeleteLiveHis
     */
    public void deleteHisLive(List<LiveDetail> preDeleteLiveHis) {

        // An empty or null selection only shows a toast and sends no request.
        if (preDeleteLiveHis == null || preDeleteLiveHis.isEmpty()) {
            Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.un_select_delete_his_live), Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins room ids with commas, so rooms 5 and 9 become "5,9". The list is non-empty here,
        // so reduce yields a value.
        String deleteIds = Stream.of(preDeleteLiveHis).map(value -> value.getRoomId()).reduce((value1, value2) -> value1 + "," + value2).get();
        DataClient.betchDeleteRoomLiveHistory(deleteIds,
                s -> {
                    // After a successful delete, manager mode and select-all are turned off.
                    isManagerState = false;
                    isSelectAll = false;
                    isRefresh = true;
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();

                    Stream
                            .of(preDeleteLiveHis)
                            .forEach(value -> {
                                // Cached rows are matched by id, while the server request used
                                // roomId.
                                RealmLiveDetail first = realm.where(RealmLiveDetail.class).equalTo("id", value.getId()).findFirst();
                                if (first != null) {
                                    first.deleteFromRealm();
                                }
                                // Also removes the entry from liveDetails, keeping the in-memory
                                // list in step with the cache without a new query.
                                liveDetails.remove(value);
                            });
                    realm.commitTransaction();
                    realm.close();
                    EventBus.getDefault().post(new FollowEvent(0,currentUser.getUserId()));
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                        getMvpView().deleteCompleted();
                    }
                }, null);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void detachView() {

        super.detachView();
    }
}
