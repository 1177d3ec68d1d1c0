/*
 * Checks Navigator's value typing and how BannerUtil.checkToActivity turns a by-name link into a
 * started Intent. A link is a screen name, short or fully qualified, optionally followed by a
 * query. Each query value becomes an extra typed by the first Navigator check it passes.
 */
package com.galvaro.jufun.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.view.activity.InviteActivity;
import com.galvaro.jufun.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerRulesTest {

    @Test
    public void valuesAreTypedBooleanThenIntThenLongElseText() {
        assertTrue(Navigator.isBoolean("true") && Navigator.isBoolean("FALSE"));
        // Only all-lowercase or all-uppercase counts as boolean, so "True" stays text.
        assertFalse(Navigator.isBoolean("True"));
        assertTrue(Navigator.isInteger("-7") && Navigator.isInteger("+7"));
        // 3000000000 exceeds Integer.MAX_VALUE (2147483647), so it fails the int check but passes
        // the long one.
        assertFalse(Navigator.isInteger("3000000000") || Navigator.isInteger("1.5"));
        assertTrue(Navigator.isLong("3000000000"));
        assertFalse(Navigator.isLong("1.5"));

        // One value per branch: TRUE becomes a boolean, 3000000000 a long, 42 an int, and True and
        // 1.5 stay strings.
        Intent intent = open("InviteActivity?flag=TRUE&big=3000000000&small=42&name=True&ratio=1.5");
        assertEquals(InviteActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("flag", false));
        assertEquals(3000000000L, intent.getLongExtra("big", 0));
        assertEquals(42, intent.getIntExtra("small", 0));
        assertEquals("True", intent.getStringExtra("name"));
        assertEquals("1.5", intent.getStringExtra("ratio"));
    }

    @Test
    public void aScreenIsNamedShortOrInFullAndNothingOpensWithoutAName() {
        assertEquals(InviteActivity.class.getName(), open("InviteActivity").getComponent().getClassName());
        assertEquals(InviteActivity.class.getName(), open(InviteActivity.class.getName()).getComponent().getClassName());
        // An empty link, or a query with no name before it, starts nothing.
        assertNull(open(""));
        assertNull(open("?from=web"));
    }

    /** What BannerUtil opens for a by-name link (from the login screen), or null. */
    private static Intent open(String link) {
        AppTestSupport.server();
        // The link is followed with no user set, from a MainActivity that is only created.
        KratosApplication.setUserData(null);
        Activity from = Robolectric.buildActivity(MainActivity.class).create().get();
        BannerUtil.checkToActivity(from, link);
        return shadowOf(from).getNextStartedActivity();
    }
}
