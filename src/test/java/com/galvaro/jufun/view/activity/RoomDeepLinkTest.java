/*
 * Checks that a browser link of the room scheme resolves, through the manifest's intent filters,
 * to MainActivity, and what MainActivity then does with it. With a logged-in user it starts
 * LiveActivity with the room id, the owner id and a false from-activity flag, then finishes
 * itself. With nobody logged in it starts nothing and shows WelcomeFragment in its container. The
 * helper resolved turns a link string into the explicit intent Robolectric needs to build the
 * activity.
 */
package com.galvaro.jufun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page's imeibo://roomInfo link opens the app's launcher, which takes a logged-in user into
 * the room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDeepLinkTest {

    /**
     * Resolves the link as a browser would, with ACTION_VIEW and CATEGORY_BROWSABLE, so only
     * activities whose filters accept that category and scheme can match; the matching activity's
     * package and class are then set as the component. If nothing matches, info is null and the
     * test fails on it.
     */
    private static Intent resolved(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        return view.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @Test
    public void roomLinkStartsTheRoom() {
        AppTestSupport.logIn("13980000011", "viewer");
        int anchor = AppTestSupport.server().seedUser("13980000012", "linked anchor");
        String roomId = AppTestSupport.server().seedRoom(anchor, "link room", 1);

        // The room id is the path segment after roomInfo, and the owner id travels as the
        // roomOwnerId query parameter.
        Intent link = resolved("imeibo://roomInfo/" + roomId + "?roomOwnerId=" + anchor);
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // getNextStartedActivity takes the first intent MainActivity started during setup, or null
        // if it started none.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(roomId, room.getStringExtra(LiveActivity.EXTRA_KEY_ROOM_ID));
        assertEquals(anchor, room.getIntExtra(LiveActivity.EXTRA_KEY_ROOM_OWNER_ID, 0));
        // The default passed is true, so this passes only if MainActivity puts the flag explicitly
        // as false.
        assertFalse(room.getBooleanExtra(LiveActivity.IS_FROM_ACTIVITY, true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roomLinkWithNobodyLoggedInShowsTheLoginChoices() {
        // Clearing the user data is what makes the launcher treat the link as arriving with nobody
        // logged in.
        KratosApplication.setUserData(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                resolved("imeibo://roomInfo/5?roomOwnerId=6")).setup().get();
        // The link alone starts no screen here, not even the room.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
    }
}
