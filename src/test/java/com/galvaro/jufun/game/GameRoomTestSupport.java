package com.galvaro.jufun.game;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.fragment.LiveFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test support for the in-room games: the logged-in user opens the socket (as the main tabs do
 * after login) and joins a live room the way a room link does.
 */
public final class GameRoomTestSupport {

    private GameRoomTestSupport() {
    }

    public static ActivityController<LiveActivity> joinRoom(String roomId, int ownerId) {
        // Frames come only as the clock is moved on (advance): the room keeps endless animations
        // running, which would otherwise never let the looper go idle.
        ShadowChoreographer.setPaused(true);
        DataClient.closeSocket();
        DataClient.initSocket();
        Intent intent = LiveActivityIntentBuilder.getJoinCallingIntentFromRoomId(RuntimeEnvironment.getApplication(),
                roomId, ownerId, LiveRoomType.NORMAL, false, null);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().visible();
    }

    /**
     * The logged-in user starts broadcasting the way the live tab does: the create screen, then
     * its start button; returns once the room's live screen is up (its id is
     * LiveActivityPresenter.roomId).
     */
    public static ActivityController<LiveActivity> broadcast() {
        ShadowChoreographer.setPaused(true);
        DataClient.closeSocket();
        DataClient.initSocket();
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                LiveActivityIntentBuilder.getCreateCallingIntent(RuntimeEnvironment.getApplication())).setup().visible();
        LiveActivity activity = controller.get();
        until(() -> activity.findViewById(R.id.start_live_icon).isEnabled());
        activity.findViewById(R.id.start_live_icon).performClick();
        until(() -> activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveFragment);
        return controller;
    }

    /** Runs the main looper's clock forward, in steps, so timers and animations on it fire in order. */
    public static void advance(long millis) {
        for (long done = 0; done < millis; done += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Like AppTestSupport.waitFor, but the main looper's clock moves on 100 ms a round, so frames,
     * animations and delayed steps go on while answers come from the server (at most 15 s of real time).
     */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A list row as the list's adapter draws it; for lists the placeholder layouts give no height
     * (so nothing is laid out on screen).
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The latest shown dialog of this type that is still showing, or null. */
    public static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** The game's card in the anchor's plugin panel; its grid lays out only the cards that fit. */
    public static View card(Dialog panel, String name) {
        if (panel == null) {
            return null;
        }
        GridView games = panel.findViewById(R.id.gd_games);
        for (int i = 0; i < games.getAdapter().getCount(); i++) {
            View card = games.getAdapter().getView(i, null, games);
            if (name.equals(((TextView) card.findViewById(R.id.game_name)).getText().toString())) {
                return card;
            }
        }
        return null;
    }

    public static void leave(ActivityController<?> controller) {
        controller.pause().stop().destroy();
        DataClient.closeSocket();
        ShadowLooper.idleMainLooper();
    }
}
