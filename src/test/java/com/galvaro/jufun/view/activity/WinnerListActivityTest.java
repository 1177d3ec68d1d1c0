package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.game.GameRoomTestSupport.row;
import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.view.fragment.GameWinnerListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WinnerListActivityTest {

    /**
     * Kept in a field so leave can destroy the board even when an assertion fails.
     */
    private ActivityController<WinnerListActivity> board;

    @After
    public void leave() {
        if (board != null) {
            board.pause().stop().destroy();
        }
    }

    /** The list of the board page for this winner type. */
    private RecyclerView list(WinnerListActivity.WinnerType type) {
        // A page matches when it has a view and its winner-type argument equals the wanted type's
        // code; while no such page exists the result is null, so callers check for null before the
        // adapter.
        for (Fragment f : board.get().getFragmentManager().getFragments()) {
            if (f instanceof GameWinnerListFragment && f.getView() != null
                    && f.getArguments().getInt("extra_key_winner_type") == type.getCode()) {
                return f.getView().findViewById(R.id.game_winner_list_recycler_view);
            }
        }
        return null;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void boardRanksByGamesWonAndByCoinsWonEver() {
        StandInServer server = AppTestSupport.server();
        int often = server.seedUser("13940008001", "常胜");
        int big = server.seedUser("13940008002", "大赢家");
        for (int i = 0; i < 30; i++) {
            // Thirty wins of 100 and one loss of 100: 31 games, 30 won, net 30 × 100 − 100 = 2900
            // coins.
            server.seedGameResult(often, 100);
        }
        server.seedGameResult(often, -100);
        // One win of 2,000,000,000 coins, far above 2900, so this user leads by coins won ever
        // while trailing by games won (1 against 30).
        server.seedGameResult(big, 2_000_000_000L);
        AppTestSupport.logIn("13940008003", "看榜");
        Intent open = Screens.fromMoreMenu("赢家榜", WinnerListActivity.class);
        // Pauses Robolectric's choreographer so frame callbacks run only when driven.
        ShadowChoreographer.setPaused(true);

        // visible() attaches the window so the pager and its pages lay out.
        board = Robolectric.buildActivity(WinnerListActivity.class, open).setup().visible();
        until(() -> list(WinnerListActivity.WinnerType.BEST_WIN_NUM) != null
                && list(WinnerListActivity.WinnerType.BEST_WIN_NUM).getAdapter() != null
                && list(WinnerListActivity.WinnerType.BEST_WIN_NUM).getAdapter().getItemCount() >= 2);
        RecyclerView wins = list(WinnerListActivity.WinnerType.BEST_WIN_NUM);
        assertEquals("常胜", name(wins, 0));
        // 30 won of 31 played.
        assertEquals("30", ((TextView) row(wins, 0).findViewById(R.id.item_win)).getText().toString());
        assertEquals("31", ((TextView) row(wins, 0).findViewById(R.id.head_item_join)).getText().toString());
        // 30 / 31 = 0.96774..., shown rounded to two places as 96.77%.
        assertEquals("96.77%", ((TextView) row(wins, 0).findViewById(R.id.num)).getText().toString());

        // Third tab: coins won ever.
        ViewTexts.click(board.get().getWindow().getDecorView(), "累计赢币榜");
        // Clicking the third tab's label moves the pager to index 2.
        assertEquals(2, ((ViewPager) board.get().findViewById(R.id.winner_viewpager)).getCurrentItem());
        until(() -> list(WinnerListActivity.WinnerType.BEST_HIS_COIN_NUM).getAdapter() != null
                && list(WinnerListActivity.WinnerType.BEST_HIS_COIN_NUM).getAdapter().getItemCount() >= 2);
        RecyclerView coins = list(WinnerListActivity.WinnerType.BEST_HIS_COIN_NUM);
        assertEquals("大赢家", name(coins, 0));
        assertEquals("常胜", name(coins, 1));
    }
}
