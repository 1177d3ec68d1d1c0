/*
 * Shows the stored messages whose fromSystem is 4, newest first, and keeps the view in step with
 * them through a change listener. After each update it takes the sender id from the newest message
 * once, and asks the server to clear that sender's unread state when a network connection is
 * available. init must run before detachView, which zeros the matching session's unread count,
 * removes the listener and closes the realm.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.view.impl.LivePraiseView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

public class LivePraisePresenter extends BasePresenter<LivePraiseView> {


    /**
     * Sender of the newest message; it stays 0 until a message exists and is not replaced once it
     * is positive.
     */
    private int fromId = 0;
    private Realm realm;
    private RealmResults<RealmMessage> realmMessages;
    private RealmChangeListener realmChangeListener;


    /**
     * The realm opened here stays open so the live query keeps delivering changes until detachView
     * closes it.
     */
    public void init(Bundle bundle) {
        realm = Realm.getDefaultInstance();
        realmMessages = realm.where(RealmMessage.class).equalTo("fromSystem",
                4).findAllSorted("createTime", Sort.DESCENDING);
        realmMessages.addChangeListener(realmChangeListener = (t) -> {
            getMvpView().getLiveAttitude(realmMessages);
            getFromId();
            messageReaded();
        });
        getFromId();
        getMvpView().getLiveAttitude(realmMessages);
        messageReaded();
        // A missing bundle entry gives 0, which skips the unread-chat request.
        getUnreadLiveAlert(bundle.getInt("extra_live_attitude_id", 0));
    }

    private void getFromId() {
        // Index 0 is the newest message because of the descending createTime sort.
        if (fromId <= 0 && !realmMessages.isEmpty()) {
            fromId = realmMessages.get(0).getUserFromId();
        }
    }

    private void messageReaded() {
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext()) && fromId > 0)
            DataClient.cancelUnReadState(fromId);
    }

    private void getUnreadLiveAlert(int liveId) {
        if (liveId > 0)
            DataClient.getUnReadChat(liveId);
    }

    @Override
    public void detachView() {
        // Zeros the unread count of the session whose otherUserId is the live-attitude id, in its
        // own transaction, before the realm is closed.
        RealmSessionDetail sessionDetail =
                realm.where(RealmSessionDetail.class).equalTo("otherUserId", ChangeRealmUserStateService.LIVE_ATTITUDE_ID)
                        .findFirst();
        if (sessionDetail != null) {
            realm.beginTransaction();
            sessionDetail.setUnreadCount(0);
            realm.commitTransaction();
        }
        if (realmMessages != null && realmChangeListener != null)
            realmMessages.removeChangeListener(realmChangeListener);
        if (realm != null)
            realm.close();
        super.detachView();
    }


}
