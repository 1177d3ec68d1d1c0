/*
 * Checks the room's song panel for an anchor on air. The test seeds three songs with play counts
 * on the server and two sung-song records in the local Realm store. It then adds KtvLyricsFragment
 * into the live screen's child container and checks the top list order, a search by singer, the
 * history tab's order and closing the panel. Each pager page's list is found with page(), which
 * tells the pages apart by adapter type. The @After hook leaves the room.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.RealmSongHistory;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.activity.LiveActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KtvLyricsFragmentTest {

    private ActivityController<LiveActivity> live;

    @After
    public void leave() {
        if (live != null) {
            GameRoomTestSupport.leave(live);
        }
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) GameRoomTestSupport.row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void anchorBrowsesTheTopSongsSearchesAndSeesWhatWasSung() {
        StandInServer server = AppTestSupport.server();
        // The counts 900, 800 and 700 set the top order 晴天, 告白气球, 小幸运. The third row therefore
        // shows rank "3" and 田馥甄.
        server.seedSong("晴天", "周杰伦", 900);
        server.seedSong("小幸运", "田馥甄", 700);
        server.seedSong("告白气球", "周杰伦", 800);
        AppTestSupport.logIn("13940006001", "麦霸");
        // Two songs sung before (the singing screen keeps them; the newest is listed first).
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Old history rows are deleted first so the history tab holds exactly these two.
        realm.delete(RealmSongHistory.class);
        RealmSongHistory older = new RealmSongHistory(1, "晴天", "周杰伦", "lrc/1.lrc", "song/1.mp3", 0, 1);
        // 1000 is older than 2000, so 小幸运 is listed before 晴天.
        older.setTimestamp(1000L);
        RealmSongHistory newer = new RealmSongHistory(2, "小幸运", "田馥甄", "lrc/2.lrc", "song/2.mp3", 0, 1);
        newer.setTimestamp(2000L);
        // copyToRealmOrUpdate runs inside the open transaction; the commit makes both rows visible
        // to the panel.
        realm.copyToRealmOrUpdate(older);
        realm.copyToRealmOrUpdate(newer);
        realm.commitTransaction();

        live = GameRoomTestSupport.broadcast();
        LiveActivity activity = live.get();
        // The room's song panel (its opener is not in this tree) is an overlay on the live
        // screen, shown the way the live screen shows its game list.
        KtvLyricsFragment ktv = KtvLyricsFragment.newInstance();
        // The container is made visible by hand, since adding the fragment does not show it.
        activity.findViewById(R.id.child_fragment_container).setVisibility(View.VISIBLE);
        activity.getFragmentManager().beginTransaction().add(R.id.child_fragment_container, ktv).commit();
        until(() -> ktv.getView() != null && ktv.getView().findViewById(R.id.viewpager) != null);
        View root = ktv.getView();

        // Top list: most sung first, with rank, name and singer.
        until(() -> {
            RecyclerView top = topList(root);
            // The top list is loaded from the server; the wait holds until all three rows are
            // there.
            return top != null && top.getAdapter() != null && top.getAdapter().getItemCount() == 3;
        });
        RecyclerView top = topList(root);
        assertEquals("晴天", text(top, 0, R.id.song_textview));
        assertEquals("告白气球", text(top, 1, R.id.song_textview));
        assertEquals("3", text(top, 2, R.id.rank_textview));
        assertEquals("田馥甄", text(top, 2, R.id.singer_textview));

        // Search by singer.
        root.findViewById(R.id.search_tip_layout).performClick();
        ((EditText) root.findViewById(R.id.edittext)).setText("周杰伦");
        RecyclerView found = root.findViewById(R.id.search_result_recyclerview);
        // Two seeded songs share that singer; the second result row is 告白气球.
        until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertEquals("告白气球", text(found, 1, R.id.song_textview));
        root.findViewById(R.id.cancel_textview).performClick();

        // History tab: newest first.
        ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The history page's list may only exist once the pager has moved to tab 1, hence the
        // wait.
        until(() -> historyList(root) != null && historyList(root).getAdapter().getItemCount() == 2);
        assertEquals("小幸运", text(historyList(root), 0, R.id.song_textview));
        assertEquals("晴天", text(historyList(root), 1, R.id.song_textview));

        root.findViewById(R.id.close_textview).performClick();
        until(() -> !ktv.isAdded());
    }

    private static RecyclerView topList(View root) {
        return page(root, 0);
    }

    private static RecyclerView historyList(View root) {
        return page(root, 1);
    }

    /** The list of a pager page, looked up through the page fragment the pager shows. */
    private static RecyclerView page(View root, int index) {
        ViewPager pager = root.findViewById(R.id.viewpager);
        // The pager's children are the pages created so far, in no fixed order. Index 0 takes the
        // list whose adapter is not SongHistoryAdapter, and index 1 takes the one whose adapter
        // is. Null is returned while a page or its adapter is not there yet, and the waits rely on
        // that.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            RecyclerView list = child.findViewById(R.id.recyclerview);
            if (list != null && list.getAdapter() != null
                    && (index == 0) == !(list.getAdapter() instanceof com.galvaro.jufun.view.adapter.SongHistoryAdapter)) {
                return list;
            }
        }
        return null;
    }
}
