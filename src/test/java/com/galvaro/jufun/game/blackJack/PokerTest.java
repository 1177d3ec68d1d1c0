/*
 * Checks how a Poker built from a card number splits into a suit and a point.
 */
package com.galvaro.jufun.game.blackJack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PokerTest {

    @Test
    public void cardNumberGivesSuitAndPoint() {
        // Suits come in blocks of 13: 13 ends the diamonds at point 13, 14 opens the clubs at
        // point 1, 52 ends the spades, and 53 lies outside and gives ERROR.
        assertEquals(PokerType.DIAMOND, new Poker(13).getPokerType());
        assertEquals(13, new Poker(13).getPointNum());
        assertEquals(PokerType.CLUB, new Poker(14).getPokerType());
        assertEquals(1, new Poker(14).getPointNum());
        assertEquals(PokerType.SPADE, new Poker(52).getPokerType());
        assertEquals(13, new Poker(52).getPointNum());
        assertEquals(PokerType.ERROR, new Poker(53).getPokerType());
    }
}
