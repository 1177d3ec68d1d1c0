package com.galvaro.jufun.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvaro.jufun.ui.me.MyCollectionPartyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My collection: the party list's edit state after the user has left the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Test
    public void anEditStateArrivingWithoutTheScreenIsDropped() {
        // a party list with no host screen, as once the user has left it; a batch delete answered
        // then resets the host's edit state through the handler
        MyCollectionPartyFragment parties = new MyCollectionPartyFragment();
        parties.mHandler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
