/*
 * Checks the plus-and-minus stepper when it is built from an attribute set instead of a layout.
 * One stepper has min 2, max 6 and step 3, and another has min 4 with the limitless flag. The tap
 * helper sends touches to the child buttons, and the shown helper reads the number text back, so
 * each assertion checks what the user sees.
 */
package com.galvaro.jufun.view.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galvaro.jufun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stepper takes its limits, step and "no limit" state from its XML attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAndSubViewTest {

    /**
     * Dispatches a down event and then an up event 10 ms later, both at point (0,0), to the child
     * with the given id, so the press goes through the button's touch handling rather than a
     * direct click call.
     */
    private static void tap(AddAndSubView view, int buttonId) {
        long now = SystemClock.uptimeMillis();
        view.findViewById(buttonId).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.findViewById(buttonId).dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String shown(AddAndSubView view) {
        return ((TextView) view.findViewById(R.id.num_tv)).getText().toString();
    }

    @Test
    public void stepsWithinTheLimitsGivenInXml() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stepper starts at the minimum of 2, and one plus gives 2+3=5. A second plus would
        // reach 8, past the max of 6, so it stays at 5. The first minus goes back to 2, and the
        // second is refused because 2-3 is below the min.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.min, "2").addAttribute(R.attr.max, "6").addAttribute(R.attr.step, "3").build();
        AddAndSubView stepper = new AddAndSubView(activity, attrs);
        assertEquals("2", shown(stepper));
        tap(stepper, R.id.plus_btn);
        assertEquals("5", shown(stepper));
        tap(stepper, R.id.plus_btn);
        assertEquals("a step past max is refused", "5", shown(stepper));
        tap(stepper, R.id.minus_btn);
        tap(stepper, R.id.minus_btn);
        assertEquals("2", shown(stepper));

        // With limitless set, the stepper starts in the no-limit state, shown as 不限 and reported
        // as LIMIT_LESS. Plus leaves that state at the minimum 4, and minus from the minimum
        // returns to no limit.
        AddAndSubView unlimited = new AddAndSubView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.min, "4").addAttribute(R.attr.limitless, "true").build());
        assertEquals("不限", shown(unlimited));
        assertEquals(AddAndSubView.LIMIT_LESS, unlimited.getCurrentNum());
        tap(unlimited, R.id.plus_btn);
        assertEquals(4, unlimited.getCurrentNum());
        tap(unlimited, R.id.minus_btn);
        assertEquals("不限", shown(unlimited));
    }
}
