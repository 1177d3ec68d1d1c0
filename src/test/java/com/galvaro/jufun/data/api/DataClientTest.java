/*
 * Each test logs a fresh seeded user in, calls one static DataClient method with lambdas as its
 * success and failure callbacks, and uses waitFor to run the looper until a callback has set an
 * atomic holder. The follow tests first replace the cached RealmGroupFollowList rows in the
 * default Realm, then watch a live RealmResults for the app's rewrite. The last test points
 * DataClientRequestDef.BASE_URL at a MockWebServer. It must put the URL back, because that static
 * is shared by every later test in the JVM.
 */
package com.galvaro.jufun.data.api;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * DataClient against the server stand-in: a call's parsed answer reaches its callback, a
 * USER_SEALED answer marks the user sealed and shows the sealed dialog until a call succeeds, and
 * a mutual follow or an unfollow updates the cached follow groups.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClientTest {

    @Test
    public void userDetailReachesTheCallbackParsed() {
        // Distinct phones per test, because the server and its users persist across tests.
        int me = AppTestSupport.logIn("13980000031", "reader").getUserId();
        int anchor = server().seedUser("13980000032", "detail anchor");
        // The reader's follow is the only one seeded on the anchor, which gives the fan count of 1
        // checked below.
        server().seedFollow(me, anchor);
        // The room id returned here must come back in the detail. The seeded 1 is the value the
        // gameId check expects.
        String roomId = server().seedRoom(anchor, "dice night", 1);

        AtomicReference<UserDetailInfo> detail = new AtomicReference<>();
        // The failure callback calls fail, so an error answer ends the test instead of letting the
        // wait time out.
        DataClient.getUserDetail(anchor, detail::set, (code, message, content) -> fail(code + " " + message));
        waitFor(() -> detail.get() != null);
        assertEquals(anchor, detail.get().getUserBasicInfo().getUserId());
        assertEquals("detail anchor", detail.get().getUserBasicInfo().getNickName());
        assertEquals(1, detail.get().getFans());
        assertEquals(1, detail.get().getRelation());
        assertEquals(roomId, detail.get().getRoomId());
        assertEquals(1, detail.get().getGameId());
    }

    @Test
    public void sealedAnswerShowsTheSealedDialogUntilACallSucceeds() {
        int me = AppTestSupport.logIn("13980000033", "banned").getUserId();
        // Gives the sealed dialog a running screen to appear over.
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();

        server().sealUser(me, true);
        AtomicReference<DataClient.Code> code = new AtomicReference<>();
        DataClient.getUserDetail(me, content -> fail("sealed user got an answer"), (c, message, content) -> code.set(c));
        // Both the failure callback and the dialog are awaited, since they may arrive on different
        // looper turns.
        waitFor(() -> code.get() != null && ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);
        assertEquals(DataClient.Code.USER_SEALED, code.get());
        assertTrue(KratosApplication.checkUserSealedState());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so the user cannot dismiss it while sealed.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(main.getString(R.string.user_sealed_title),
                ((TextView) dialog.findViewById(R.id.alert_title_tv)).getText().toString());

        server().sealUser(me, false);
        AtomicReference<UserDetailInfo> detail = new AtomicReference<>();
        // No failure callback is passed, because this call is expected to succeed.
        DataClient.getUserDetail(me, detail::set, null);
        // A successful call both closes the dialog and clears the sealed flag checked next.
        waitFor(() -> detail.get() != null && !dialog.isShowing());
        assertFalse(KratosApplication.checkUserSealedState());
    }

    @Test
    public void unfollowingTheOnlyUserOfACachedGroupDropsThatGroup() {
        int me = AppTestSupport.logIn("13980000034", "unfollower").getUserId();
        int anna = server().seedUser("13980000035", "anna");
        int bob = server().seedUser("13980000036", "bob");
        server().seedFollow(me, anna);
        server().seedFollow(me, bob);
        // Realm change listeners need a looper thread. The test runs on Robolectric's main looper,
        // and waitFor idles it, so the notification arrives.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clears groups cached by earlier tests, so only A and B are present.
        realm.delete(RealmGroupFollowList.class);
        realm.copyToRealmOrUpdate(group("A", anna, "anna"));
        realm.copyToRealmOrUpdate(group("B", bob, "bob"));
        realm.commitTransaction();
        RealmResults<RealmGroupFollowList> groups = realm.where(RealmGroupFollowList.class).findAll();
        AtomicBoolean rewritten = new AtomicBoolean();
        // Set when the app rewrites the cached groups in reply to the unfollow.
        groups.addChangeListener(results -> rewritten.set(true));

        AtomicReference<FollowResponse> answer = new AtomicReference<>();
        DataClient.toFollowUser(anna, RelationType.UNFOLLOW.getCode(), null, answer::set,
                (code, message, content) -> fail(code + " " + message));
        waitFor(() -> answer.get() != null && rewritten.get());
        // Group A is dropped because anna was its only member, while B keeps bob.
        assertEquals(Collections.singletonList("B"), groups.stream().map(RealmGroupFollowList::getKey).collect(Collectors.toList()));
        assertEquals(bob, groups.first().getDataList().get(0).getUserId());
        realm.close();
    }

    @Test
    public void aMutualFollowIntoTheCachedHashGroupKeepsItsMembers() {
        int me = AppTestSupport.logIn("13980000037", "follower").getUserId();
        int agent = server().seedUser("13980000038", "007");
        int lives = server().seedUser("13980000039", "9lives");
        // The target already follows the user, so following back makes the follow mutual.
        server().seedFollow(lives, me);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmGroupFollowList.class);
        // The cached "#" group starts with one member; the mutual follow must add to it, not
        // replace it.
        realm.copyToRealmOrUpdate(group("#", agent, "007"));
        realm.commitTransaction();
        RealmResults<RealmGroupFollowList> groups = realm.where(RealmGroupFollowList.class).findAll();

        User target = new User.Builder().setUserId(lives).setNickName("9lives").build();
        AtomicReference<FollowResponse> answer = new AtomicReference<>();
        DataClient.toFollowUser(lives, RelationType.FOLLOWED.getCode(), target, answer::set,
                (code, message, content) -> fail(code + " " + message));
        // The wait ends once the followed user appears in some cached group.
        waitFor(() -> answer.get() != null && groups.stream().anyMatch(group -> group.getDataList().stream().anyMatch(user -> user.getUserId() == lives)));
        assertEquals(1, answer.get().getBothFollow());
        assertEquals(Collections.singletonList("#"), groups.stream().map(RealmGroupFollowList::getKey).collect(Collectors.toList()));
        // The existing member stays first and the new one is appended after it.
        assertEquals(Arrays.asList(agent, lives), groups.first().getDataList().stream().map(RealmUser::getUserId).collect(Collectors.toList()));
        realm.close();
    }

    @Test
    public void aSuccessWithEmptyDataReachesTheSuccessCallback() throws Exception {
        AppTestSupport.logIn("13950000141", "reporter");
        // The stand-in never answers a bare BaseResponse with an empty map, so a one-answer server does.
        MockWebServer api = new MockWebServer();
        // A success code with an empty data object, as some endpoints answer.
        api.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":{}}"));
        api.start();
        // Saved so the finally block can restore it.
        String baseUrl = DataClientRequestDef.BASE_URL;
        DataClientRequestDef.BASE_URL = api.url("/").toString();
        try {
            AtomicBoolean answered = new AtomicBoolean();
            DataClient.reportUser(1, "spam", content -> answered.set(true), (code, message, content) -> fail(code + " " + message));
            waitFor(answered::get);
        } finally {
            DataClientRequestDef.BASE_URL = baseUrl;
            api.shutdown();
        }
    }

    private static RealmGroupFollowList group(String key, int userId, String nick) {
        RealmList<RealmUser> users = new RealmList<>();
        // getRealmData turns the User into the RealmUser form that the group's list holds.
        users.add(new User.Builder().setUserId(userId).setNickName(nick).build().getRealmData());
        RealmGroupFollowList group = new RealmGroupFollowList();
        group.setKey(key);
        group.setDataList(users);
        return group;
    }
}
