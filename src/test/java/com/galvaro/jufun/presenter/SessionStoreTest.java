/*
 * Sends private messages over a real socket to a logged-in user and watches
 * SessionListFragmentPresenter report them to a recording SessionListView. It then reads Realm
 * directly to check what was stored. The view is attached and init is called before any message,
 * so the first report is an empty list. Each later change must reach the view without being asked
 * for. Waits poll the recorded fields because messages arrive asynchronously.
 */
package com.galvaro.jufun.presenter;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.SocketSupport;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.view.impl.SessionListView;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Private messages that come over the socket are stored in Realm, one session per other user (a
 * stranger's also under the strangers' folder entry), and the session list's live queries tell the
 * list about each change.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    /** Keeps what the presenter last told the list. */
    static class ListView implements SessionListView {
        /**
         * The results from the most recent updateSessionList call.
         */
        RealmResults<RealmSessionDetail> sessions;
        /**
         * Counts updateSessionList calls, so a wait can tell a fresh report from an earlier one.
         */
        int updates;
        /**
         * Set by either callback: the second argument of updateSessionList or the count from
         * updateUnfollowCount.
         */
        int unfollowed;

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void updateSessionList(RealmResults<RealmSessionDetail> sessionDetails, int current) {
            sessions = sessionDetails;
            unfollowed = current;
            updates++;
        }

        @Override
        public void updateUnfollowCount(int count) {
            unfollowed = count;
        }
    }

    @Test
    public void messagesFillOneSessionPerSenderAndTheListHears() throws Exception {
        int me = AppTestSupport.logIn("13980000051", "inbox").getUserId();
        int friend = server().seedUser("13980000052", "pen pal");
        int stranger = server().seedUser("13980000053", "stranger");
        server().seedFollow(me, friend);
        SocketSupport.openSocket(me);
        ListView view = new ListView();
        SessionListFragmentPresenter presenter = new SessionListFragmentPresenter();
        presenter.attachView(view);
        presenter.init(null);
        // The list is empty but not null: init has already delivered a result before any message.
        assertEquals(0, view.sessions.size());

        server().seedMessage(friend, me, "first");
        waitFor(() -> view.sessions.size() == 1);
        // The size is already 1 after the first message, so the second message is awaited through
        // a newer update and an unread count of 2.
        int updates = view.updates;
        server().seedMessage(friend, me, "second");
        waitFor(() -> view.updates > updates && view.sessions.first().getUnreadCount() == 2);
        server().seedMessage(stranger, me, "hi there");
        // The stranger has no follow seeded, so their message raises the unfollowed count to 1.
        waitFor(() -> view.unfollowed == 1);

        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<RealmSessionDetail> withFriend = realm.where(RealmSessionDetail.class)
                    .equalTo("otherUserId", friend).findAll();
            assertEquals(1, withFriend.size());
            assertEquals("second", withFriend.first().getContent());
            // Both messages are kept, while the one session with the friend holds only the newest
            // content.
            assertEquals(2, realm.where(RealmMessage.class).equalTo("userFromId", friend).findAll().size());
            // newest first: the strangers' folder entry, then the friend
            assertEquals(2, view.sessions.size());
            assertEquals(ChangeRealmUserStateService.UN_FOLLOW_USER_ID, view.sessions.get(0).getOtherUserId());
            assertEquals("hi there", view.sessions.get(0).getContent());
            assertEquals(friend, view.sessions.get(1).getOtherUserId());
        } finally {
            // Closing Realm and detaching in finally means a failed assertion leaves no Realm
            // instance open and no presenter attached to the view.
            realm.close();
            presenter.detachView();
        }
    }
}
