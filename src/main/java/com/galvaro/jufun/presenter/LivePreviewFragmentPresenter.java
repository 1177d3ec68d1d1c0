/*
 * Loads room-owner details for a live preview whenever the shown feed changes. It first reads the
 * owner from the local database through the realm opened in attachView. On a miss it fetches the
 * owner from the server, stores the result and updates the view. attachView must come before
 * change, and detachView closes that realm.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LivePreviewView;

import io.realm.Realm;

public class LivePreviewFragmentPresenter extends BasePresenter<LivePreviewView> {

    /**
     * Owner of the feed last passed to change; the network callback reads it to ignore replies for
     * an earlier feed.
     */
    private int roomOwnerId;
    private Realm mainThreadRealm;
    /**
     * Basic info of the current owner, filled from either the database or the server.
     */
    public User liveUser;

    @Override
    public void attachView(LivePreviewView mvpView) {
        super.attachView(mvpView);
        mainThreadRealm = Realm.getDefaultInstance();
    }

    public void change(Feed liveFeed) {
        changePlayerData(liveFeed);
    }

    /**
     * A database hit calls initView right away; a miss calls it only after the server reply,
     * together with the owner fields.
     */
    private void changePlayerData(Feed newLiveFeed) {
        roomOwnerId = newLiveFeed.getRoomOwnerId();
        RealmUserDetailInfo realmUserDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class)
                .equalTo("id", roomOwnerId).findFirst();
        if (realmUserDetailInfo != null) {
            UserDetailInfo userDetailInfo = UserDetailInfo.realmValueOf(realmUserDetailInfo);
            this.liveUser = userDetailInfo.getUserBasicInfo();
            getMvpView().initView(UserLiveCharacterType.VIEWER, false, liveUser);
        } else {
            // Captured for the comparison in the callback: e.g. change to owner 10 and then to 20
            // before the reply for 10 arrives, roomOwnerId is now 20, so that reply is ignored.
            final int requestedOwnerId = roomOwnerId;
            DataClient.getUserDetail(requestedOwnerId, userDetailInfo -> {
                if (userDetailInfo != null && requestedOwnerId == roomOwnerId) {
                    liveUser = userDetailInfo.getUserBasicInfo();
                    RealmUserDetailInfo newRealmUserDetailInfo = userDetailInfo.getRealmData();
                    // Writes with its own realm instance, opened and closed around the
                    // transaction, not with mainThreadRealm.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(newRealmUserDetailInfo);
                    realm.commitTransaction();
                    realm.close();
                    if (getMvpView() != null) {
                        // Takes the id from the server's reply as the current owner.
                        roomOwnerId = liveUser.getUserId();
                        getMvpView().updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(),
                                liveUser.getAvatar(), liveUser.getGrade(), liveUser.getVip());
                        if (getMvpView() != null)
                            getMvpView().initView(UserLiveCharacterType.VIEWER, false, liveUser);
                    }
                }
            }, null);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        mainThreadRealm.close();
    }
}
