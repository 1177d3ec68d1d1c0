/*
 * Drives a live hundred-bull room under Robolectric against the test server: each test seeds
 * users, balances and a room, joins through GameRoomTestSupport.joinRoom, then polls with until
 * and moves the clock with advance while the fragment talks to the server. The first test follows
 * one viewer from chip choice through a 1,000 bet on Tian, the deal, the win reward dialog with a
 * gift tip, the room history and the bet records, checking the server balance at each step. The
 * second opens the banker list and applies for the bank. The joined room is kept in a field so the
 * @After method can leave it even when an assertion stops a test midway.
 */
package com.galvaro.jufun.game.hundredBull;

import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.HundredBullJettonSelectItemView;
import com.galvaro.jufun.view.customview.HundredBullSeatItemView;
import com.galvaro.jufun.view.customview.customDialog.HundredBullBankerDialog;
import com.galvaro.jufun.view.customview.customDialog.HundredBullHistoryDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveHistoryRecordDialog;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import okio.ByteString;
import okio.Okio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveHundredBullGameFragmentTest {

    /**
     * Set by each test right after joining; it stays null if a test fails before that, which is
     * why leave() checks it.
     */
    private ActivityController<LiveActivity> room;

    @After
    public void leave() {
        if (room != null) {
            GameRoomTestSupport.leave(room);
        }
    }

    @Test
    public void viewerBetsOnTianWinsTheRoundAndTipsTheAnchor() throws Exception {
        StandInServer server = AppTestSupport.server();
        int owner = server.seedUser("13940001001", "牛庄家");
        server.setBalance(owner, 50_000_000, 0, 0);
        server.seedGift(139401, "reward rose", 2, 2, "reward", 10, 1);
        server.seedGift(139402, "reward cake", 2, 2, "reward", 20, 2);
        String rid = server.seedRoom(owner, "hundred bull", 12);
        User me = AppTestSupport.logIn("13940001002", "押天门");
        // 10,000 is chosen for the chip limit below and the payout arithmetic: 10,000 − 1,000 bet
        // + 1,000 back + 3,000 won = 13,000.
        server.setBalance(me.getUserId(), 10_000, 0, 0);
        // Banker no bull; Tian bull-bull (pays three times); Di bull-bull; Ren bull one.
        server.seedHundredBullCards(rid, 1, 2, 4, 14, 15, 10, 11, 12, 13, 23, 24, 25, 26, 36, 37, 27, 28, 31, 45, 46);

        room = GameRoomTestSupport.joinRoom(rid, owner);
        LiveActivity activity = room.get();
        // The game fragment is added after the room answers, so the test waits for it before
        // casting.
        until(() -> activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container) != null);
        LiveHundredBullGameFragment game =
                (LiveHundredBullGameFragment) activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container);
        // Gives the room info time to arrive so the banker's name is filled in.
        GameRoomTestSupport.advance(1000);
        assertEquals("牛庄家", ((TextView) game.getView().findViewById(R.id.banker_user_name)).getText().toString());

        // A chip may be at most a fifth of the balance (less four times what is already bet):
        // 10,000 / 5 = 2,000 allows the 100 and 1,000 chips, not the 10,000 one.
        RecyclerView chips = game.getView().findViewById(R.id.jetton_select_recyclerview);
        // Chip count and enabled state arrive separately, so all three conditions are polled
        // together rather than checked once.
        until(() -> chips.getChildCount() == 7 && chips.getChildAt(1).isEnabled() && !chips.getChildAt(2).isEnabled());
        // Each chip shows a picture of its own that the image host answers with (as Fresco asks for it).
        Set<ByteString> pictures = new HashSet<>();
        for (int i = 0; i < 7; i++) {
            // Fresco keeps the request inside the drawee's controller builder, so it is reached by
            // reflection; its source URI is then fetched directly from the image host.
            Object request = ((AbstractDraweeControllerBuilder<?, ?, ?, ?>) ReflectionHelpers.callInstanceMethod(
                    ((HundredBullJettonSelectItemView) chips.getChildAt(i)).getChipsView(), "getControllerBuilder")).getImageRequest();
            ByteString picture = Okio.buffer(Okio.source(new URL(((ImageRequest) request).getSourceUri().toString()).openStream())).readByteString();
            // ImageIO.read returns null for bytes it cannot decode, so a non-null result means the
            // host served a real picture.
            assertNotNull(ImageIO.read(new ByteArrayInputStream(picture.toByteArray())));
            pictures.add(picture);
        }
        // ByteString compares by content, so seven set entries mean no two chips share a picture.
        assertEquals(7, pictures.size());
        // The viewer picks the 1,000 chip by finger.
        ((HundredBullJettonSelectItemView) chips.getChildAt(1)).getChipsView().performClick();

        HundredBullSeatItemView tian = (HundredBullSeatItemView) ((RecyclerView)
                game.getView().findViewById(R.id.seat_select_recyclerview)).getChildAt(0);
        // The first seat in the list must be Tian, which the seat id 2 identifies.
        assertEquals(2, tian.getSeatId());
        tian.performClick();
        // Both the server debit (10,000 − 1,000 = 9,000) and the seat's own bet label must catch
        // up before moving on.
        until(() -> server.balance(me.getUserId())[0] == 9_000
                && "1000".equals(tian.getCurrUserBetCountView().getText().toString()));
        // The chip flies onto the seat's chip area.
        GameRoomTestSupport.advance(500);
        // The flown chip must be visible in the seat's container once the half-second animation
        // has run.
        assertTrue(tian.getChipContainer().getChildAt(0).isShown());

        server.dealHundredBull(rid);
        until(() -> game.getPresenter().getWinRewardDialog() != null);
        Dialog reward = game.getPresenter().getWinRewardDialog();
        // A 1,000 bet paid three times for bull-bull gives +3,000 to the viewer and the same
        // amount off the banker.
        assertEquals("本家 +3000", ((TextView) reward.findViewById(R.id.tv_self_bunko_num)).getText().toString());
        assertEquals("庄家 -3000", ((TextView) reward.findViewById(R.id.tv_banker_bunko_num)).getText().toString());
        assertEquals(13_000, server.balance(me.getUserId())[0]);

        // The three reward gifts are offered in the server's order; the second is the rose.
        reward.findViewById(R.id.gift_position_2).performClick();
        reward.findViewById(R.id.reward_send_gift).performClick();
        // Sending the rose takes 10 off the viewer's coins and adds 1 to the owner's third balance
        // entry.
        until(() -> server.balance(me.getUserId())[0] == 13_000 - 10 && server.balance(owner)[2] == 1);
        // Sending a gift also closes the reward dialog.
        assertTrue(!reward.isShowing());

        // The round is in the room's history: Tian, Di and Ren all beat the banker.
        activity.findViewById(R.id.iv_hundred_bet_history).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof HundredBullHistoryDialog);
        Dialog history = ShadowDialog.getLatestDialog();
        // One round, won by Tian, gives a 100% win rate.
        assertEquals("100%", ((TextView) history.findViewById(R.id.tv_tian_win_rate)).getText().toString());
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rcv_history_list)).getAdapter().getItemCount());

        // The viewer's bet records (from the room's settings) hold the round: 1000 on Tian.
        history.dismiss();
        activity.findViewById(R.id.setting_center_icon).performClick();
        // The bet records are reached from the settings dialog's history entry, not from the
        // history icon.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_live_history).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof LiveHistoryRecordDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_action_tian) != null);
        // The record dialog is polled until its Tian field exists, since the records load after
        // the dialog opens.
        assertEquals("1000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_action_tian)).getText().toString());
    }

    @Test
    public void viewerAppliesForTheBankFromTheBankerList() {
        StandInServer server = AppTestSupport.server();
        int owner = server.seedUser("13940001011", "原庄家");
        server.setBalance(owner, 50_000_000, 0, 0);
        String rid = server.seedRoom(owner, "hundred bull bank", 12);
        User me = AppTestSupport.logIn("13940001012", "想坐庄");
        server.setBalance(me.getUserId(), 2_000_000, 0, 0);

        room = GameRoomTestSupport.joinRoom(rid, owner);
        LiveActivity activity = room.get();
        until(() -> activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container) != null);
        LiveHundredBullGameFragment game =
                (LiveHundredBullGameFragment) activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container);
        // Opens the banker dialog, which lists the current banker first.
        game.getView().findViewById(R.id.apply_for_owner).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof HundredBullBankerDialog);
        Dialog banker = ShadowDialog.getLatestDialog();
        // The list stands on a panel, not straight over the room's words.
        assertNotNull(((ViewGroup) banker.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        RecyclerView list = banker.findViewById(R.id.rcv_banker_list);
        TextView apply = banker.findViewById(R.id.tv_apply_to_banker);
        // Before applying, only the room owner is in the list.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("申请上庄", apply.getText().toString());
        // 庄, the banker's name and his coins stand side by side in the row.
        until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        TextView sequence = row.findViewById(R.id.tv_banker_sequence);
        TextView name = row.findViewById(R.id.tv_user_name);
        TextView coins = row.findViewById(R.id.tv_user_balance);
        assertEquals("庄", sequence.getText().toString());
        // Layout order is checked by coordinates: each view must start at or after the right edge
        // of the one before.
        assertTrue(name.getLeft() >= sequence.getRight() && coins.getLeft() >= name.getRight());

        // Once the application succeeds the list grows to two and the same button switches to
        // asking to step down.
        apply.performClick();
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("申请下庄", apply.getText().toString());
        assertEquals(activity.getString(R.string.code_banker_up_ok), ShadowToast.getTextOfLatestToast());
    }
}
