/*
 * Reads chat session records from the default Realm into two live result sets, both newest first:
 * a main session list and an unfollowed-user list, of which only the size is used. init opens the
 * Realm, picks the queries according to liveUser, registers change listeners and pushes the first
 * list to the view. After that, each Realm change re-sends the live list or the updated unfollow
 * count. detachView undoes this by removing both listeners and closing the Realm, so it must run
 * after init to release what init opened.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.SessionListView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

public class SessionListFragmentPresenter extends BasePresenter<SessionListView> {

    /**
     * Opened in init and closed in detachView; both result sets and their listeners depend on it
     * staying open in between.
     */
    private Realm mainThreadRealm;
    /**
     * Last unfollow-list size handed to the view, so the unfollow listener only calls the view
     * when the size actually changes.
     */
    private int unfollowCount = 0;
    private RealmResults<RealmSessionDetail> realmSessionDetails;
    private RealmResults<RealmSessionDetail> realmUnfollowSessionDetails;
    /**
     * Both listeners are kept so detachView can remove exactly the ones added in init.
     */
    private RealmChangeListener normalRealmChangeListener;
    private RealmChangeListener unfollowRealmChangeListener;

    /**
     * When liveUser is null or is the logged-in user, the plain queries run; for any other user,
     * extra conditions drop sessions where that user is sender or receiver.
     */
    public void init(User liveUser) {
        mainThreadRealm = Realm.getDefaultInstance();
        // -2147483646 and -2147483647 are reserved ids of special contacts
        if (liveUser == null) {
            // Conditions chained without or() are ANDed, so this matches: followed and not the
            // system id; or the UN_FOLLOW id; or any star friend; or any replied session; or any
            // group session (gid not 0).
            realmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                    .beginGroup()
                    .equalTo("friendState", RelationType.FOLLOWED.getCode())
                    .notEqualTo("otherUserId", ChangeRealmUserStateService.SYSTEM_USER_ID)
                    .or()
                    .equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                    .or()
                    .equalTo("friendState", RelationType.STARFRIEND.getCode())
                    .or()
                    .equalTo("reply", true)
                    .or()
                    .notEqualTo("gid", 0)
                    .endGroup()
                    .findAllSorted("createTime", Sort.DESCENDING);
            // Non-group, unreplied sessions with unfollowed users, excluding the UN_FOLLOW record,
            // which the main query includes instead.
            realmUnfollowSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                    .beginGroup()
                    .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                    .equalTo("reply", false).equalTo("gid", 0)
                    .notEqualTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                    .endGroup()
                    .findAllSorted("createTime", Sort.DESCENDING);
        } else {
            // Same two queries as the null case when liveUser is the logged-in user.
            User currentUser = KratosApplication.getUserData();
            if (currentUser.getUserId() == liveUser.getUserId()) {
                realmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                        .beginGroup()
                        .equalTo("friendState", RelationType.FOLLOWED.getCode())
                        .notEqualTo("otherUserId", ChangeRealmUserStateService.SYSTEM_USER_ID)
                        .or()
                        .equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                        .or()
                        .equalTo("friendState", RelationType.STARFRIEND.getCode())
                        .or()
                        .equalTo("reply", true)
                        .or()
                        .notEqualTo("gid", 0)
                        .endGroup()
                        .findAllSorted("createTime", Sort.DESCENDING);
                realmUnfollowSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                        .beginGroup()
                        .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                        .equalTo("reply", false).equalTo("gid", 0)
                        .notEqualTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                        .endGroup()
                        .findAllSorted("createTime", Sort.DESCENDING);
            } else {
                // The followed, star-friend and reply branches each require liveUser's id to be
                // neither userFromId nor userToId; the UN_FOLLOW branch and the gid branch are not
                // filtered, so group sessions still appear.
                realmSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                        .beginGroup()
                        .equalTo("friendState", RelationType.FOLLOWED.getCode())
                        .notEqualTo("userFromId", liveUser.getUserId())
                        .notEqualTo("otherUserId", ChangeRealmUserStateService.SYSTEM_USER_ID)
                        .notEqualTo("userToId", liveUser.getUserId())
                        .or()
                        .equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                        .or()
                        .equalTo("friendState", RelationType.STARFRIEND.getCode())
                        .notEqualTo("userFromId", liveUser.getUserId())
                        .notEqualTo("otherUserId", ChangeRealmUserStateService.SYSTEM_USER_ID)
                        .notEqualTo("userToId", liveUser.getUserId())
                        .or()
                        .equalTo("reply", true)
                        .notEqualTo("userFromId", liveUser.getUserId())
                        .notEqualTo("userToId", liveUser.getUserId())
                        .or()
                        .notEqualTo("gid", 0)
                        .endGroup()
                        .findAllSorted("createTime", Sort.DESCENDING);
                // The unfollow count likewise leaves out sessions involving liveUser.
                realmUnfollowSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                        .beginGroup()
                        .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                        .equalTo("reply", false).equalTo("gid", 0)
                        .notEqualTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID)
                        .notEqualTo("userFromId", liveUser.getUserId())
                        .notEqualTo("userToId", liveUser.getUserId())
                        .endGroup()
                        .findAllSorted("createTime", Sort.DESCENDING);
            }
        }

        // Any change to the main result set re-sends the whole live list, with the unfollow count
        // as last recorded.
        realmSessionDetails.addChangeListener(normalRealmChangeListener = changed -> {
            updateSessionList();
        });

        realmUnfollowSessionDetails.addChangeListener(unfollowRealmChangeListener = changed -> {
            // Example: size goes from 3 to 4, so the view gets 4 and unfollowCount becomes 4; a
            // later change that keeps the size at 4 sends nothing.
            int count = realmUnfollowSessionDetails.size();
            if (count != unfollowCount) {
                getMvpView().updateUnfollowCount(count);
                unfollowCount = count;
            }
        });

        // Seeded before the first update so the initial list call carries the current count rather
        // than 0.
        unfollowCount = realmUnfollowSessionDetails.size();
        updateSessionList();
    }

    private void updateSessionList() {
        // Passes the live RealmResults itself, so the view's data tracks later Realm changes.
        getMvpView().updateSessionList(realmSessionDetails, unfollowCount);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover detachView running without a prior init; listeners are removed
        // before the Realm that owns the results is closed.
        if (realmSessionDetails != null && normalRealmChangeListener != null) {
            realmSessionDetails.removeChangeListener(normalRealmChangeListener);
        }
        if (realmUnfollowSessionDetails != null && unfollowRealmChangeListener != null) {
            realmUnfollowSessionDetails.removeChangeListener(unfollowRealmChangeListener);
        }

        // The isClosed check keeps a second detach from closing the Realm again.
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
    }
}
