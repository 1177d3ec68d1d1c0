/*
 * Opens a Realm in init, pushes the sorted alert results to the view, and takes the sender id from
 * the newest alert so the server can be told those messages are read. A change listener repeats
 * the push, id capture and read call whenever the results change. It also asks for unread chat of
 * an id passed in the bundle. detachView then zeroes the alert session's unread count, drops the
 * listener and closes the Realm, so init must have run first.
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
import com.galvaro.jufun.view.activity.LiveAlertActivity;
import com.galvaro.jufun.view.impl.LiveNoticeView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Live alert messages (fromSystem 3), newest first, kept live from Realm; the alert session's
 * unread count is cleared when the view detaches.
 */
public class LiveAlertPresenter extends BasePresenter<LiveNoticeView> {

    /**
     * Zero means not yet known; it is filled once from the newest alert and then kept.
     */
    private int fromId = 0;
    private Realm realm;
    private RealmResults<RealmMessage> realmMessages;
    private RealmChangeListener realmChangeListener;

    public void init(Bundle bundle) {
        realm = Realm.getDefaultInstance();
        realmMessages = realm.where(RealmMessage.class).equalTo("fromSystem",
                3).findAllSorted("createTime", Sort.DESCENDING);
        // The listener repeats the initial steps, so each new alert reaches the view and is marked
        // read.
        realmMessages.addChangeListener(realmChangeListener = (t) -> {
            getMvpView().getRealmMessages(realmMessages);
            getFromId();
            messageReaded();
        });
        // Runs before messageReaded, which needs fromId above 0.
        getFromId();
        getMvpView().getRealmMessages(realmMessages);
        messageReaded();
        // A missing bundle or extra gives 0, which getUnreadLiveAlert skips.
        getUnreadLiveAlert(bundle == null ? 0 : bundle.getInt(LiveAlertActivity.EXTRA_LIVE_ALERT_ID, 0));
    }

    private void getFromId() {
        // If the newest alert carries an id of 0 or less, capture is retried on the next change.
        if (fromId <= 0 && !realmMessages.isEmpty()) {
            fromId = realmMessages.get(0).getUserFromId();
        }
    }

    /**
     * Skipped offline or without an id; otherwise it is sent again on every change.
     */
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
        if (realm != null) {
            RealmSessionDetail sessionDetail =
                    realm.where(RealmSessionDetail.class).equalTo("otherUserId", ChangeRealmUserStateService.LIVE_ALERT_ID)
                            .findFirst();
            if (sessionDetail != null) {
                realm.beginTransaction();
                sessionDetail.setUnreadCount(0);
                realm.commitTransaction();
            }
            // The listener is removed before the Realm closes.
            if (realmMessages != null && realmChangeListener != null)
                realmMessages.removeChangeListener(realmChangeListener);
            realm.close();
        }
        super.detachView();
    }
}
