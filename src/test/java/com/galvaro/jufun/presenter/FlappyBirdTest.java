/*
 * Plays one round of the flappy bird game end to end in a Robolectric LiveActivity. The anchor
 * broadcasts, a second user joins the room over a raw SocketPeer connection, the anchor picks the
 * game from the plugins dialog and confirms its settings, the player takes a seat, and the anchor
 * starts the round. Progress is read from two sides: the anchor's views and the JSON frames the
 * player's socket last received. Each step waits with until before acting, because replies arrive
 * asynchronously.
 */
package com.galvaro.jufun.presenter;

import static com.galvaro.jufun.game.GameRoomTestSupport.card;
import static com.galvaro.jufun.game.GameRoomTestSupport.showing;
import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.BirdEnterGameDialog;
import com.galvaro.jufun.view.customview.customDialog.DiceBetSettingCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.LivePluginsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FlappyBirdTest {

    private ActivityController<LiveActivity> live;
    private SocketPeer player;

    /**
     * Runs after every test, including a failing one. A test that stops early may not have created
     * the room or the socket, so each is released only if it is set.
     */
    @After
    public void leave() {
        if (live != null) {
            GameRoomTestSupport.leave(live);
        }
        if (player != null) {
            player.close();
        }
    }

    @Test
    public void anchorStartsTheFlightForASeatedPlayerAndTakesPart() {
        StandInServer server = AppTestSupport.server();
        server.seedGame(8, "飞翔的鸟", "flappy bird");
        AppTestSupport.logIn("13940005001", "鸟主播");
        live = GameRoomTestSupport.broadcast();
        LiveActivity activity = live.get();
        // The room id can only be read after broadcast() has opened the room, and the player's
        // frames below carry it.
        String rid = LiveActivityPresenter.roomId;
        int playerId = server.seedUser("13940005002", "飞行员");
        server.setBalance(playerId, 100_000, 0, 0);
        player = SocketPeer.connect(server, playerId);
        // The player enters the room before the anchor opens the game, so the later entergame
        // frame can reach its socket.
        player.send("{\"t\":\"enterr\",\"rid\":\"" + rid + "\",\"first\":1}");

        activity.findViewById(R.id.live_setting_icon).performClick();
        until(() -> card(showing(LivePluginsDialog.class), "飞翔的鸟") != null);
        card(showing(LivePluginsDialog.class), "飞翔的鸟").findViewById(R.id.card_view).performClick();
        until(() -> showing(DiceBetSettingCenterDialog.class) != null);
        ViewTexts.click(showing(DiceBetSettingCenterDialog.class).getWindow().getDecorView(), "确定");
        // The gid in the entergame frame must match the game id 8 seeded above.
        until(() -> player.last("entergame") != null);
        assertEquals(8, player.last("entergame").get("gid").getAsInt());

        // A player takes a seat and says so; the seat reaches the anchor before the chat line.
        RecyclerView chat = activity.findViewById(R.id.chat_recyclerview);
        // The item count before the player speaks is the baseline for the wait below.
        int lines = chat.getAdapter().getItemCount();
        player.send("{\"t\":\"add\",\"rid\":\"" + rid + "\"}");
        player.send("{\"t\":\"pubmsg\",\"c\":\"坐好了\",\"rid\":\"" + rid + "\"}");
        until(() -> chat.getAdapter().getItemCount() > lines);
        TextView start = activity.findViewById(R.id.show_game_state);
        // The click waits until the state view both reads start_game and is on screen, then finds
        // the button by its text.
        until(() -> activity.getString(R.string.start_game).equals(start.getText().toString()) && start.isShown());
        ViewTexts.click(activity.getWindow().getDecorView(), "开始游戏");

        // With someone seated the anchor is asked whether to fly too.
        until(() -> showing(BirdEnterGameDialog.class) != null);
        Dialog ask = showing(BirdEnterGameDialog.class);
        assertTrue(ViewTexts.shown(ask.getWindow().getDecorView()).contains("主播也参与这一局吗？"));
        ViewTexts.click(ask.getWindow().getDecorView(), "确定");
        until(() -> player.last("begindeal") != null);
        // Once begindeal reaches the player, the round has begun and the confirm dialog must
        // already be closed.
        assertFalse(ask.isShowing());
    }
}
