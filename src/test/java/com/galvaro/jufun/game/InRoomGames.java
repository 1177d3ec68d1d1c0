package com.galvaro.jufun.game;

import static com.galvaro.jufun.AppTestSupport.waitFor;

import android.app.Activity;
import android.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * In-room game tests: the anchor is a plain socket to the server stand-in; the app under test is
 * the logged-in viewer, who enters the room on the app's own socket and gets the game fragment
 * the room builds with LiveGamePluginBuilder.
 */
public final class InRoomGames {

    private static final List<ActivityController<Activity>> HOSTS = new ArrayList<>();
    private static final List<Owner> OWNERS = new ArrayList<>();

    private InRoomGames() {
    }

    /**
     * After a test: the app's and the anchors' sockets are closed and the game screens too
     * (their presenters leave the event bus, which the whole JVM shares).
     */
    public static void leave() throws Exception {
        DataClient.closeSocket();
        for (Owner owner : OWNERS) {
            owner.close();
        }
        OWNERS.clear();
        for (ActivityController<Activity> host : HOSTS) {
            host.pause().stop().destroy();
        }
        HOSTS.clear();
        // Events already on their way are delivered now: the bus's main-thread poster would stay
        // blocked for later tests if its message were dropped with this test's main looper.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The logged-in viewer opens the app's socket, loads the account as the room does
     * (GET user, saved as the user detail) and enters the room; returns the room info the room
     * hands to LiveGamePluginBuilder.
     */
    public static RoomInfoResponse viewerEnters(String roomId) throws Exception {
        freshEventBus();
        DataClient.closeSocket();
        DataClient.initSocket();
        waitFor(() -> DataClient.getSocketState() == SocketState.OPEN);
        loadAccount();
        RoomInfoCatcher catcher = new RoomInfoCatcher(roomId);
        EventBus.getDefault().register(catcher);
        DataClient.enterLiveRoom(roomId, true, false, null, null, 0);
        waitFor(() -> catcher.info != null);
        EventBus.getDefault().unregister(catcher);
        return catcher.info;
    }

    /**
     * The app's event bus is one static for the whole JVM, but Robolectric drops the main
     * looper's queue after each test: a main-thread delivery still queued then leaves the bus's
     * main-thread poster waiting for ever, and no later test gets a socket event on the main
     * thread. Each game test therefore starts on a new default bus (its screens register anew).
     */
    private static void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Loads the logged-in user's account (GET user) and keeps it as the room does (Config user detail). */
    public static void loadAccount() {
        boolean[] loaded = new boolean[1];
        DataClient.getUserDetail(-1, detail -> {
            Config.saveUserDetail(detail);
            loaded[0] = true;
        }, null);
        waitFor(() -> loaded[0]);
    }

    public static final class RoomInfoCatcher {
        private final String roomId;
        volatile RoomInfoResponse info;

        RoomInfoCatcher(String roomId) {
            this.roomId = roomId;
        }

        @Subscribe
        public void on(RoomInfoEvent event) {
            // The full snapshot (the enterr answer) carries the owner's nick.
            if (roomId.equals(event.getRoomInfoResponse().getRoomId()) && event.getRoomInfoResponse().getRoomOwnerNick() != null) {
                info = event.getRoomInfoResponse();
            }
        }
    }

    /**
     * Adds the game fragment to an activity as LiveFragment adds it to its game container.
     * Animations run at the pace of the clock, as on a device (by default Robolectric plays a
     * started animator to its end at once, which would use up a player's countdown).
     */
    public static <T extends Fragment> T host(T fragment) {
        ShadowChoreographer.setPaused(true);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup().visible();
        HOSTS.add(controller);
        Activity activity = controller.get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        frames();
        return fragment;
    }

    /** A seat's coin change as the game screens write it: "+200", "-200", and "0" for none. */
    public static String shown(int won) {
        return (won > 0 ? "+" : won < 0 ? "-" : "") + Math.abs(won);
    }

    /** Lets a few frames pass, so new views are laid out. */
    public static void frames() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** After a few frames: whether the lower view stands wholly under the upper one in the window. */
    public static boolean under(View upper, View lower) {
        frames();
        int[] top = new int[2];
        int[] bottom = new int[2];
        upper.getLocationInWindow(top);
        lower.getLocationInWindow(bottom);
        return bottom[1] >= top[1] + upper.getHeight();
    }

    /** GameRoomTestSupport.until: the game's timers and animations run their course meanwhile. */
    public static void playUntil(Callable<Boolean> condition) {
        GameRoomTestSupport.until(condition);
    }

    /** A finger tap (down, up) on a view that reads touches. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The anchor's socket: enters the room and sends the owner's game frames. */
    public static final class Owner implements WebSocketListener {

        public final int userId;
        public final String roomId;
        /** Every frame the anchor received, in order. */
        public final List<JsonObject> frames = new CopyOnWriteArrayList<>();
        private final CountDownLatch open = new CountDownLatch(1);
        private volatile WebSocket socket;
        private int cursor;
        private final ScheduledExecutorService heartbeat = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "anchor-heartbeat");
            t.setDaemon(true);
            return t;
        });

        private Owner(int userId, String roomId) {
            this.userId = userId;
            this.roomId = roomId;
        }

        /** Seeds an anchor with coins and a live room, connects and enters it. */
        public static Owner open(String phone, long coins) throws Exception {
            int id = AppTestSupport.server().seedUser(phone, "anchor" + phone.substring(phone.length() - 3));
            AppTestSupport.server().setBalance(id, coins, 0, 0);
            Owner owner = new Owner(id, AppTestSupport.server().seedRoom(id, "game room", 0));
            Request request = new Request.Builder().url(AppTestSupport.server().socketUrl())
                    .header("token", AppTestSupport.server().tokenFor(id)).build();
            WebSocketCall.create(new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build(), request).enqueue(owner);
            owner.open.await(10, TimeUnit.SECONDS);
            OWNERS.add(owner);
            // The anchor's app beats like any client, so the server keeps the quiet socket open.
            owner.heartbeat.scheduleAtFixedRate(() -> {
                try {
                    owner.socket.sendMessage(RequestBody.create(WebSocket.TEXT, "{\"t\":\"p\",\"ir\":1,\"isOwner\":1}"));
                } catch (IOException | IllegalStateException e) {
                    // Closed at the end of the test.
                }
            }, 2, 2, TimeUnit.SECONDS);
            owner.send("enterr", "\"first\":1");
            owner.await("enterr");
            return owner;
        }

        /** Sends {"t":type,"rid":room,...more}. */
        public void send(String type, String more) throws IOException {
            String text = "{\"t\":\"" + type + "\",\"rid\":\"" + roomId + "\"" + (more.isEmpty() ? "" : "," + more) + "}";
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, text));
        }

        /** Starts a game the way the anchor's game list does (more: its settings, e.g. "bet_lower"). */
        public void startGame(int gameId, String... more) throws IOException {
            send("entergame", "\"gid\":" + gameId + (more.length > 0 ? "," + String.join(",", more) : ""));
            await("entergame");
        }

        /** Waits until the room's state ("s") shows the user seated. */
        public void seated(int userId) {
            while (true) {
                for (JsonElement seat : await("s").getAsJsonArray("sl")) {
                    if (seat.getAsJsonObject().get("uid").getAsInt() == userId) {
                        return;
                    }
                }
            }
        }

        /** Waits (real time) for the next frame of a type after the one the last await returned. */
        public JsonObject await(String type) {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                for (int i = cursor; i < frames.size(); i++) {
                    if (type.equals(frames.get(i).get("t").getAsString())) {
                        cursor = i + 1;
                        return frames.get(i);
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new AssertionError("no " + type + " frame for the anchor");
        }

        public void close() throws IOException {
            heartbeat.shutdownNow();
            socket.close(1000, "bye");
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            open.countDown();
        }

        @Override
        public void onMessage(ResponseBody message) throws IOException {
            frames.add(new JsonParser().parse(message.string()).getAsJsonObject());
            message.close();
        }

        @Override
        public void onFailure(IOException e, Response response) {
        }

        @Override
        public void onPong(Buffer payload) {
        }

        @Override
        public void onClose(int code, String reason) {
        }
    }
}
