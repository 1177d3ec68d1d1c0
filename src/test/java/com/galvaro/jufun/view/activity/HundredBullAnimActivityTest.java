/*
 * Checks the hundred-bull dealing animation with choreographer frames paused. A tap on the poker
 * button starts the deal, and the test advances the clock by 8000 ms. Each of the four card
 * positions, the dealer's and three tables, must then show five cards and hold five child views.
 */
package com.galvaro.jufun.view.activity;

import static org.junit.Assert.assertEquals;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.animation.game.PapercardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HundredBullAnimActivityTest {

    @Test
    public void dealingFillsEveryTableWithFourOpenCardsAndAHiddenOne() {
        AppTestSupport.logIn("13940001021", "动画");
        ShadowChoreographer.setPaused(true);
        HundredBullAnimActivity activity = Robolectric.buildActivity(HundredBullAnimActivity.class,
                HundredBullAnimActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        int[] tables = {R.id.card_position_dealer, R.id.card_position_1, R.id.card_position_2, R.id.card_position_3};

        activity.findViewById(R.id.btn_poker).performClick();
        // Each table deals its next card when the previous card's animation ends.
        GameRoomTestSupport.advance(8000);
        for (int id : tables) {
            // Five is the four open cards plus the hidden one that each table is dealt.
            assertEquals(5, ((PapercardView) activity.findViewById(id)).getCurrentShowPokerSize());
            assertEquals(5, ((PapercardView) activity.findViewById(id)).getChildCount());
        }
    }
}
