package com.galvaro.jufun.presenter;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveChatView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Feeds the room chat panel: the row of the session with the room's host, kept current from a
 * live Realm query, and the "ignore unread" action.
 */
public class LiveChatPresenter extends BasePresenter<LiveChatView> {

    private Realm mainThreadRealm;
    private RealmResults<RealmSessionDetail> ownerSessionDetails;
    private RealmChangeListener ownerRealmChangeListener;

    /**
     * Pair with detachView, which removes the listener and closes the Realm opened here.
     */
    public void init(User liveUser) {
        mainThreadRealm = Realm.getDefaultInstance();
        // A host watching the own room has no session with the host to show.
        if (KratosApplication.getUserData().getUserId() == liveUser.getUserId()) {
            getMvpView().hideOwnerSessionView();
            return;
        }
        ownerSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", liveUser.getUserId())
                .equalTo("gid", 0)
                .findAll();
        ownerSessionDetails.addChangeListener(ownerRealmChangeListener = changed -> {
            updateOwnerSession();
        });
        // The listener fires only on later changes, so the row is drawn here first.
        updateOwnerSession();
    }

    private void updateOwnerSession() {
        if (ownerSessionDetails.isEmpty()) {
            getMvpView().showStartChatView();
        } else {
            getMvpView().showSessionView(ownerSessionDetails.first());
        }
    }

    /**
     * Sets the unread count of every stored session to 0 in one transaction.
     */
    public void clearUnreadSession() {
        RealmResults<RealmSessionDetail> unreadSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                .greaterThan("unreadCount", 0)
                .findAll();
        mainThreadRealm.beginTransaction();
        // Walked from the end, because each reset drops the row from the live results.
        for (int i = unreadSessionDetails.size() - 1; i >= 0; i--) {
            unreadSessionDetails.get(i).setUnreadCount(0);
        }
        mainThreadRealm.commitTransaction();
    }

    @Override
    public void detachView() {
        super.detachView();
        if (ownerSessionDetails != null && ownerRealmChangeListener != null) {
            ownerSessionDetails.removeChangeListener(ownerRealmChangeListener);
        }
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
    }
}
