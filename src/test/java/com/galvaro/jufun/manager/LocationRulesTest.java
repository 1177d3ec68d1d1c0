/*
 * Checks how KratosLocationManager formats a LatLong for sending. getLocationString puts the
 * longitude before the latitude, truncates each to five decimals without padding short values, and
 * returns null when there is no position.
 */
package com.galvaro.jufun.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvaro.jufun.data.api.request.LatLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {

    /** What POST address carries: longitude first, both cut (not rounded) to five decimals. */
    @Test
    public void thePositionIsSentLongitudeFirstCutToFiveDecimals() {
        KratosLocationManager m = KratosLocationManager.getInstance();
        // 39.908699 loses its last digit to become 39.90869, where rounding would give 39.9087,
        // and 116.3974589 becomes 116.39745; the next line shows no trailing zeros are added.
        assertEquals("116.39745,39.90869", m.getLocationString(new LatLong(39.908699, 116.3974589)));
        assertEquals("116.4,39.9", m.getLocationString(new LatLong(39.9, 116.4)));
        assertNull(m.getLocationString(null));
    }
}
