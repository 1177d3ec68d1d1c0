package com.galvaro.jufun.game.hundredBull;

import static org.junit.Assert.assertEquals;

import com.galvaro.jufun.game.versus.FightingFragmentPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server names each hand's bull (card type -1 for no bull, 1..9, 10 for bull-bull); the
 * hundred-bull table and the versus screen turn it into the point picture, won or lost.
 */
@RunWith(RobolectricTestRunner.class)
public class BullPointPicturesTest {

    private static final String[] WORDS = {"no_bull", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten"};

    private static String name(int resource) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resource);
    }

    @Test
    public void everyCardTypeShowsItsOwnPictureWonOrLost() {
        LiveHundredBullGameFragmentPresenter table = new LiveHundredBullGameFragmentPresenter();
        FightingFragmentPresenter versus = new FightingFragmentPresenter();
        for (int type = -1; type <= 10; type++) {
            if (type == 0) {
                continue;
            }
            String word = WORDS[Math.max(0, type)];
            assertEquals("live_hundred_point_" + word + "_banker", name(table.getBankerPokerPointPicture(type)));
            assertEquals("live_hundred_point_" + word + "_player_win", name(table.getPlayerPokerPointPicture(type, 1)));
            assertEquals("live_hundred_point_" + word + "_player_fail", name(table.getPlayerPokerPointPicture(type, 0)));
            assertEquals("live_hundred_point_" + word + "_player_win", name(versus.getPlayerPokerPointPicture(type, 1)));
            assertEquals("live_hundred_point_" + word + "_player_fail", name(versus.getPlayerPokerPointPicture(type, 0)));
        }
        // A type the server never sends falls back to no bull.
        assertEquals("live_hundred_point_no_bull_banker", name(table.getBankerPokerPointPicture(11)));
        assertEquals("live_hundred_point_no_bull_player_fail", name(versus.getPlayerPokerPointPicture(0, 1)));
    }
}
