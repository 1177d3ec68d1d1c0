/*
 * Shows the locally stored sessions with unfollowed users that have no reply and a gid of 0,
 * newest first, and keeps the view in step through a Realm change listener. The view must be
 * attached before init, because init pushes the results to it at once. attachView subscribes to
 * the EventBus so a RemoveUnFollowFragmentEvent closes the screen. detachView removes the
 * listener, closes the Realm and zeroes the unread count of the tip entry. clearUnFollowSession
 * relies on init having opened the Realm and built the query.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.event.RemoveUnFollowFragmentEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.UnFollowSessionListView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnFollowSessionListFragmentPresenter extends BasePresenter<UnFollowSessionListView> {
    private Realm mainThreadRealm;
    private RealmResults<RealmSessionDetail> realmSessionDetails;
    private RealmChangeListener normalRealmChangeListener;

    /**
     * A null or empty from takes the first branch. From "liveFragment", user must be non-null; if
     * user is someone other than the current user, that user's own sessions, as sender or
     * receiver, are also left out.
     */
    public void init(String from, User user) {
        mainThreadRealm = Realm.getDefaultInstance();
        // otherUserId -2147483647 is the unfollowed-sessions tip entry, which is never listed itself
        if (TextUtils.isEmpty(from) || !from.equals("liveFragment")) {
            realmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("reply", false).equalTo("gid", 0).notEqualTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID).endGroup().findAllSorted("createTime", Sort.DESCENDING);
        } else {
            User currentUser = KratosApplication.getUserData();
            if (currentUser.getUserId() == user.getUserId()) {
                realmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("reply", false).equalTo("gid", 0).notEqualTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID).endGroup().findAllSorted("createTime", Sort.DESCENDING);
            } else {
                realmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("reply", false).equalTo("gid", 0).notEqualTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID).notEqualTo("userFromId", user.getUserId()).notEqualTo("userToId", user.getUserId()).endGroup().findAllSorted("createTime", Sort.DESCENDING);
            }
        }

        // The listener is kept in a field so detachView can remove this exact instance.
        realmSessionDetails.addChangeListener(normalRealmChangeListener = element -> {
            updateSessionList();
        });
        // The listener only fires on later changes, so the first contents are pushed here by hand.
        updateSessionList();
    }

    private void updateSessionList() {
        // This passes the live results object, so what the view holds keeps tracking the query.
        getMvpView().updateSessionList(realmSessionDetails);
    }

    @Override
    public void attachView(UnFollowSessionListView view) {
        super.attachView(view);
        // This registration is paired with unregister in detachView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveUnFollowFragmentEvent event) {
        getMvpView().exitActivity();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        if (realmSessionDetails != null && normalRealmChangeListener != null) {
            realmSessionDetails.removeChangeListener(normalRealmChangeListener);
        }
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
        // This runs after mainThreadRealm is closed, which works because it opens its own
        // instance.
        clearUnFollowTipSession();
    }

    /**
     * Zeroes the unread count of every listed session in one transaction. The commit fires the
     * change listener, which refreshes the view.
     */
    public void clearUnFollowSession() {
        mainThreadRealm.beginTransaction();
        Iterator<RealmSessionDetail> iterator = realmSessionDetails.listIterator();
        while (iterator.hasNext()) {
            RealmSessionDetail realmSessionDetail = iterator.next();
            // Rows that are already at zero are skipped, so they are not written.
            if (realmSessionDetail.getUnreadCount() > 0) {
                realmSessionDetail.setUnreadCount(0);
            }
        }
        mainThreadRealm.commitTransaction();
    }

    /**
     * Opens and closes its own default instance, so it does not depend on init. If there is no tip
     * entry, an empty transaction is committed.
     */
    public void clearUnFollowTipSession() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID).findFirst();
        if (realmSessionDetail != null) {
            realmSessionDetail.setUnreadCount(0);
        }
        realm.commitTransaction();
        realm.close();
    }
}
