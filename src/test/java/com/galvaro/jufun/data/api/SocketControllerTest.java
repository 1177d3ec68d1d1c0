package com.galvaro.jufun.data.api;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.event.RoomInfoEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The realtime socket against the stand-in: entering a room brings the room-info event the live
 * screen waits for, a connection the server drops comes back after the reconnect delay, and one
 * closed and opened again at once is not undone by the old connection's late close.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketControllerTest {

    /** Subscribes like LiveFragmentPresenter does. */
    public static class RoomInfoCatcher {
        final AtomicReference<RoomInfoResponse> info = new AtomicReference<>();

        @Subscribe
        public void onEvent(RoomInfoEvent event) {
            info.set(event.getRoomInfoResponse());
        }
    }

    @Test
    public void enteringARoomBringsItsRoomInfo() throws Exception {
        int me = AppTestSupport.logIn("13980000041", "visitor").getUserId();
        int anchor = server().seedUser("13980000042", "socket anchor");
        String roomId = server().seedRoom(anchor, "socket room", 0);
        SocketSupport.openSocket(me);
        RoomInfoCatcher catcher = new RoomInfoCatcher();
        EventBus.getDefault().register(catcher);
        try {
            DataClient.enterLiveRoom(roomId, true, false, "", "", 0);
            waitFor(() -> catcher.info.get() != null);
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        assertEquals(roomId, catcher.info.get().getRoomId());
        assertEquals(anchor, catcher.info.get().getRoomOwnerId());
        assertEquals("socket anchor", catcher.info.get().getRoomOwnerNick());
        assertTrue(Arrays.stream(server().roomViewers(roomId)).anyMatch(id -> id == me));
        DataClient.quitLiveRoom(roomId);
    }

    @Test
    public void droppedConnectionReconnectsAfterTheDelay() throws Exception {
        int me = AppTestSupport.logIn("13980000043", "steady").getUserId();
        SocketSupport.openSocket(me);

        server().dropSocket(me);
        waitFor(() -> DataClient.getSocketState() == SocketState.CLOSE);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        assertFalse(server().socketConnected(me));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server().socketConnected(me) && DataClient.getSocketState() == SocketState.OPEN);
    }

    @Test
    public void aSocketReopenedAtOnceForAnotherUserStaysOpen() throws Exception {
        int first = AppTestSupport.logIn("13980000044", "leaving").getUserId();
        SocketSupport.openSocket(first);

        // Another user logs in: the socket is closed and opened again at once, with the new token,
        // so the old connection's close comes back after the new one has been made.
        int next = AppTestSupport.logIn("13980000045", "arriving").getUserId();
        DataClient.closeSocket();
        DataClient.initSocket();
        waitFor(() -> server().socketConnected(next) && DataClient.getSocketState() == SocketState.OPEN);
        Thread.sleep(500);
        assertEquals(SocketState.OPEN, DataClient.getSocketState());
        assertTrue(server().socketConnected(next));
        assertFalse(server().socketConnected(first));
    }
}
