/*
 * Checks the blackjack point view, which shows a hand's totals on two lines: a high total in
 * first_num that counts one ace as eleven, and a low total in second_num. Each test builds the
 * view on a bare activity, feeds card-number lists through setPokerPointList and reads both text
 * views back.
 */
package com.galvaro.jufun.view.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackJackPointNumViewTest {

    /** Cards 1-52 (1 ace of diamonds, 13 king, 25 queen of clubs, 31 five of hearts, 46 seven of spades). */
    @Test
    public void pointsCountFacesAsTenAndAnAceBothWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlackJackPointNumView view = new BlackJackPointNumView(activity);
        TextView high = view.findViewById(R.id.first_num);
        TextView low = view.findViewById(R.id.second_num);

        // Ace and king give 1+10=11 low, and counting the ace as eleven gives 21 high.
        view.setPokerPointList(Arrays.asList("1", "13"));
        assertEquals("21", high.getText().toString());
        assertEquals("11", low.getText().toString());

        // With no ace there is only one total, so the high line is hidden: 9 plus the seven of
        // spades makes 16.
        view.setPokerPointList(Arrays.asList("9", "46"));
        assertEquals(View.GONE, high.getVisibility());
        assertEquals("16", low.getText().toString());

        // King, queen and five make 10+10+5=25, which is over 21, so the low line shows the bust
        // string.
        view.setPokerPointList(Arrays.asList("13", "25", "31"));
        assertEquals(activity.getString(R.string.boom), low.getText().toString());
    }

    /** 14 is the ace of clubs. */
    @Test
    public void onlyOneAceCountsElevenAndABustHighTotalIsLeftOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlackJackPointNumView view = new BlackJackPointNumView(activity);
        TextView high = view.findViewById(R.id.first_num);
        TextView low = view.findViewById(R.id.second_num);

        // Two aces give 1+1=2 low; only one of them becomes eleven, so the high total is 12 and
        // not 22.
        view.setPokerPointList(Arrays.asList("1", "14"));
        assertEquals("12", high.getText().toString());
        assertEquals("2", low.getText().toString());

        // Ace, king and five give 16 low; counting the ace as eleven would make 26, past 21, so
        // the high line is hidden.
        view.setPokerPointList(Arrays.asList("1", "13", "31"));
        assertEquals(View.GONE, high.getVisibility());
        assertEquals("16", low.getText().toString());
    }
}
