// Stand-in for the app's HTTP API and socket server (the real ones can't be had): lucky fruit
// (game 14), a fruit machine each viewer plays alone. The ring has 20 cells: seven fruits (bet
// slots 0..6) and two luck cells (9 and 19). GET game/fruit/start takes the seven stakes, picks the
// cell the light stops on and pays the stake on that cell's fruit times the fruit's odds; a luck
// cell lights three more fruit cells instead, each paid the same way. Stake and win are booked at
// once; a win of BIG_WIN times the stakes or more is told to the room ("luckyFruitBigPrize").
package standin.server;

import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.data.api.response.LuckFruitStartData;
import com.galvaro.jufun.data.api.response.LuckyFruitBigPrize;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class LuckyFruit {

    static final int GAME_ID = 14;
    static final int[] LUCK_CELLS = {9, 19};
    /** Fruit (bet slot) on each ring cell; -1 for the luck cells. */
    static final int[] RING = {0, 1, 2, 3, 4, 5, 6, 0, 1, -1, 2, 3, 4, 5, 6, 0, 1, 2, 3, -1};
    /** What a stake on each fruit pays back, times the stake. */
    static final int[] ODDS = {2, 5, 10, 15, 20, 30, 50};
    static final String[] NAMES = {"cherry", "orange", "lemon", "grape", "melon", "bell", "seven"};
    static final int BIG_WIN = 30;
    static final int COIN_SHORT = 353;
    static final int PARAMS_ERROR = 400;

    private final StandInServer server;
    private final Store store;
    private final Random random = new Random();
    /** Room id → the cells of the next start (first the stop cell, then luck cells), for a seeded round. */
    final Map<String, int[]> nextCells = new HashMap<>();

    LuckyFruit(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private static ArrayList<EnterGameLuckFruitResponse.GridItem> items(int[] fruits) {
        ArrayList<EnterGameLuckFruitResponse.GridItem> out = new ArrayList<>();
        for (int fruit : fruits) {
            String name = fruit < 0 ? "luck" : NAMES[fruit];
            out.add(Json.make(EnterGameLuckFruitResponse.GridItem.class, "fruitSeq", fruit < 0 ? 7 : fruit,
                    "imageUrl", "fruit/" + name + ".png", "imageUrlHigh", "fruit/" + name + "_high.png"));
        }
        return out;
    }

    private static ArrayList<Integer> multi() {
        return new ArrayList<>(Arrays.asList(1, 10, 100));
    }

    void roomInfo(RoomInfoResponse info) {
        Json.set(info, "fruitList", items(new int[]{0, 1, 2, 3, 4, 5, 6}), "gridList", items(RING), "multi", multi());
    }

    boolean handle(Sockets.Session s, String t, JsonObject f) {
        if (!"luckyFruitEnterGame".equals(t)) {
            return false;
        }
        Store.RoomRec room = server.sockets.roomOf(s, f);
        if (room != null && room.ownerId == s.user.id) {
            if (room.round != null) {
                server.games.stop(room);
            }
            room.gameId = GAME_ID;
            server.sockets.broadcast(room, Json.frame(t, Json.make(EnterGameLuckFruitResponse.class,
                    "fruitList", items(new int[]{0, 1, 2, 3, 4, 5, 6}), "gridList", items(RING), "multi", multi())), -1);
        }
        return true;
    }

    String answer(Api.Req r) {
        if (!"GET game/fruit/start".equals(r.method + " " + r.path)) {
            return null;
        }
        if (r.me == null) {
            return Json.envelope(Api.USER_LACK_TOKEN, "no token", null);
        }
        Store.RoomRec room = store.rooms.get(String.valueOf(r.i("roomId", -1)));
        String[] parts = r.s("betInfo") == null ? new String[0] : r.s("betInfo").split(",");
        if (room == null || room.gameId != GAME_ID || parts.length != NAMES.length) {
            return Json.envelope(PARAMS_ERROR, "no game", null);
        }
        long[] stakes = new long[NAMES.length];
        long total = 0;
        try {
            for (int i = 0; i < parts.length; i++) {
                stakes[i] = Math.max(0, Long.parseLong(parts[i].trim()));
                total += stakes[i];
            }
        } catch (NumberFormatException e) {
            return Json.envelope(PARAMS_ERROR, "bad bet", null);
        }
        if (total <= 0) {
            return Json.envelope(PARAMS_ERROR, "no bet", null);
        }
        if (r.me.gameCoin < total) {
            return Json.envelope(COIN_SHORT, "not enough coins", null);
        }
        int[] cells = nextCells.remove(room.roomId);
        if (cells == null) {
            cells = spin();
        }
        long win = 0;
        for (int cell : cells) {
            if (RING[cell] >= 0) {
                win += stakes[RING[cell]] * ODDS[RING[cell]];
            }
        }
        r.me.gameCoin += win - total;
        server.moreGames.winners.record(r.me.id, win - total);
        boolean big = win >= total * BIG_WIN;
        if (big) {
            int shown = RING[cells[0]] >= 0 ? cells[0] : cells[1];
            server.sockets.broadcast(room, Json.frame("luckyFruitBigPrize", Json.make(LuckyFruitBigPrize.class,
                    "gridName", NAMES[RING[shown]], "nickName", r.me.nick, "winGamecoin", win)), -1);
        }
        ArrayList<Integer> seq = new ArrayList<>();
        for (int cell : cells) {
            seq.add(cell);
        }
        return Json.envelope(Json.SUCCESS, "", Json.make(LuckFruitStartData.class, "winGamecoin", win,
                "gridSeq", seq, "show", big ? 1 : 0));
    }

    /** The stop cell; after a luck cell, three different fruit cells. */
    private int[] spin() {
        int stop = random.nextInt(RING.length);
        if (RING[stop] >= 0) {
            return new int[]{stop};
        }
        List<Integer> fruitCells = new ArrayList<>();
        for (int c = 0; c < RING.length; c++) {
            if (RING[c] >= 0) {
                fruitCells.add(c);
            }
        }
        int[] out = {stop, 0, 0, 0};
        for (int i = 1; i < 4; i++) {
            out[i] = fruitCells.remove(random.nextInt(fruitCells.size()));
        }
        return out;
    }
}
