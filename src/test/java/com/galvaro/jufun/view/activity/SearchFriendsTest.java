/*
 * Drives the friend search three ways against the test server: by name in SearchActivity, and by
 * phone book and by nearby position in the SearchFriendsActivity that the search screen's icons
 * open. A contacts provider registered on the shadow content resolver supplies the phone book, and
 * the shadowed LocationManager supplies a GPS fix. A second test checks that a user whose phone
 * number is not set is sent to PreBindActivity instead of the contacts list.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchFriendsTest {

    @Test
    public void findsUsersByNameFromContactsAndNearby() {
        StandInServer s = server();
        int amy = s.seedUser("13970000002", "social艾米");
        int bo = s.seedUser("13970000003", "social小波");
        // The phone number is set on the logged-in user here; without it the contacts icon leads
        // to phone binding, as the second test shows.
        User me = AppTestSupport.logIn("13970000001", "social我");
        me.setPhoneNum("13970000001");

        // By name: typing asks POST user/search and lists who matches.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_friend_input_ed)).setText("social艾");
        // The search answers asynchronously, so the test waits for the match; the other seeded
        // user shares the "social" prefix but not the typed characters, so it must stay out of the
        // list.
        waitFor(() -> shown(search.getWindow().getDecorView()).contains("social艾米"));
        assertFalse(shown(search.getWindow().getDecorView()).contains("social小波"));

        // Contacts: the phone book is matched through POST user/phones; a user found there can be
        // followed, a number without an account is offered an invite.
        contacts(new String[]{"Amy", "+86 139 7000 0002"}, new String[]{"Mum", "13970009999"});
        // The first contact's number, written with a country code and spaces, is expected to match
        // the account seeded with the plain number, while the second contact has no account and so
        // is offered an invite.
        Activity byContacts = open(search, R.id.search_address_book_iv);
        waitFor(() -> find(byContacts.getWindow().getDecorView(), "social艾米") != null);
        assertNotNull(find(byContacts.getWindow().getDecorView(), search.getString(R.string.invite)));
        find(byContacts.getWindow().getDecorView(), search.getString(R.string.follow)).performClick();
        // Following is checked on the server, so the wait ends only once the follow has been
        // stored there.
        waitFor(() -> s.follows(me.getUserId(), amy));
        // The invite is an SMS of the server's template, with the link of the user's invites.
        find(byContacts.getWindow().getDecorView(), search.getString(R.string.invite)).performClick();
        // peek leaves the intent queued so the next line can take it and read its extras.
        waitFor(() -> shadowOf(byContacts).peekNextStartedActivity() != null);
        // Only the end of the SMS body is fixed: it must finish with the invite path followed by
        // this user's id.
        assertTrue(shadowOf(byContacts).getNextStartedActivity().getStringExtra("sms_body").endsWith("/invite/" + me.getUserId()));

        // Nearby: the position AMap reports (from the GPS fix) goes up with POST address, then the
        // users around are listed with GET user/around/v2.
        s.seedLocation(bo, 39.9100, 116.4100);
        LocationManager lm = (LocationManager) search.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Enabling GPS on the shadow lets simulated fixes for that provider reach registered
        // listeners.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9070);
        fix.setLongitude(116.4000);
        Activity nearby = open(search, R.id.search_nearby_iv);
        // Each round stamps the fix with the current time, delivers it again, advances the paused
        // main looper one second and sleeps 50 ms so background threads can act, repeating until
        // the seeded user appears. Thread.sleep compiles inside the lambda only because waitFor's
        // callback may throw checked exceptions.
        waitFor(() -> {
            // AMap's threads run in real time but time their retries by the paused clock.
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
            return shown(nearby.getWindow().getDecorView()).contains("social小波");
        });
        // Besides the nearby user, the screen must show both of these filter labels.
        assertTrue(shown(nearby.getWindow().getDecorView()).containsAll(Arrays.asList("只看女", "直播中")));
    }

    @Test
    public void contactsNeedABoundPhone() {
        // Unlike in the first test, no phone number is set on this user.
        AppTestSupport.logIn("13970000011", "social无号");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search_address_book_iv).performClick();
        // The click starts no friends list; it asks for the phone binding screen instead.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PreBindActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Clicks an icon of the search screen and starts the screen it asks for. */
    private static Activity open(SearchActivity search, int iconId) {
        // The icon's intent is taken, checked to target SearchFriendsActivity and used to build
        // it, so whatever the icon put in the intent reaches the new screen. The search screen is
        // paused before the new one is built.
        search.findViewById(iconId).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchFriendsActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(search);
        return Robolectric.buildActivity(SearchFriendsActivity.class, next).setup().get();
    }

    /** A phone book holding these {name, number} rows. */
    private static void contacts(String[]... rows) {
        // Registers the provider under the contacts authority, so every query there, whatever its
        // URI, selection or order, gets these rows back.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // MatrixCursor.addRow throws IllegalArgumentException when a row's length differs
                // from the column count, so the projection asked for must have exactly four
                // columns; each row is a running id from 1, the name, the number and null.
                MatrixCursor c = new MatrixCursor(projection);
                int id = 1;
                for (String[] row : rows) {
                    c.addRow(new Object[]{id++, row[0], row[1], null});
                }
                return c;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
