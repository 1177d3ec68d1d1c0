package com.galvaro.jufun.probe;

import static com.galvaro.jufun.game.GameRoomTestSupport.until;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class OwnerProbeTest {
    @Test
    public void probe() {
        AppTestSupport.server();
        AppTestSupport.logIn("13940009001", "主播");
        ShadowChoreographer.setPaused(true);
        DataClient.closeSocket();
        DataClient.initSocket();
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class,
                LiveActivityIntentBuilder.getCreateCallingIntent(RuntimeEnvironment.getApplication())).setup().visible();
        LiveActivity a = c.get();
        GameRoomTestSupport.advance(2000);
        System.out.println("PROBE frags1 " + a.getFragmentManager().getFragments());
        a.findViewById(R.id.start_live_icon).performClick();
        GameRoomTestSupport.advance(3500);
        until(() -> a.getFragmentManager().findFragmentById(R.id.fragment_container) != null);
        GameRoomTestSupport.advance(3000);
        System.out.println("PROBE frags2 " + a.getFragmentManager().getFragments() + a.getSupportFragmentManager().getFragments() + " room " + com.galvaro.jufun.presenter.LiveActivityPresenter.roomId);
    }
}
