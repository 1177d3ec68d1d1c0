// Stand-in for the app's HTTP API and socket server (the real ones can't be had): in-room game
// rounds on the socket. The owner starts a game ("entergame"), viewers take seats ("add") and bet
// ("bet", stakes held at once), the owner asks for the result ("getbetresult"): dice (game 1) are
// rolled at random and settled with sic-bo odds against the owner as banker; roulette (game 3)
// spins 0-36 and pays 35:1 on the number; any other game plays a short generic round ("begindeal"
// deals from a shuffled deck, the result hands every stake back).
package standin.server;

import com.galvaro.jufun.data.api.socket.response.BeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.BetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.DiceBetHisResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.KickSeatUserResponse;
import com.galvaro.jufun.data.api.socket.response.LiveAccountResponse;
import com.galvaro.jufun.data.api.socket.response.StopGameResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Games {

    // game.GameStatus codes.
    static final int PREPARE_HOLD_SEAT = 1;
    static final int START_HOLD_SEAT = 2;
    static final int GAME_END = 3;
    static final int HAVE_BET_USER = 4;

    // ResponseCode numbers.
    static final int SEAT_FULL = 1;
    static final int NOT_SEAT = 3;
    static final int COIN_SHORT = 15;
    static final int UN_HAVE_BET_DATA = 17;
    static final int REPEAT_BET = 20;
    static final int BET_COIN_TOO_MUCH = 27;
    static final int BET_COIN_TOO_LITTLE = 29;
    static final int NO_PERMISSION = 41;

    static final int SEATS = 6;

    /** One game in one room. */
    static final class Round {
        int gameId;
        int status = START_HOLD_SEAT;
        int betLower;
        int betUpper;
        int playerCoinLower;
        /** Seated user id → the "betinfo" object as sent; its stake is already held. */
        final Map<Integer, JsonObject> bets = new LinkedHashMap<>();
        final Map<Integer, Long> stakes = new LinkedHashMap<>();
        /** Net coins won or lost in this game, per user. */
        final Map<Integer, Long> changed = new LinkedHashMap<>();
        final List<String> history = new ArrayList<>();
    }

    private final StandInServer server;
    private final Store store;
    private final Random random = new Random();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-games");
        t.setDaemon(true);
        return t;
    });

    Games(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void shutdown() {
        timer.shutdownNow();
    }

    private Sockets sockets() {
        return server.sockets;
    }

    /** Handles a game frame; false when the type is not a game frame. Called under the store lock. */
    boolean handle(Sockets.Session s, String t, JsonObject f) {
        Store.RoomRec room = sockets().roomOf(s, f);
        switch (t) {
            case "entergame":
                if (room != null && room.ownerId == s.user.id) {
                    enterGame(room, f);
                } else {
                    s.send(Sockets.reply(t, NO_PERMISSION));
                }
                return true;
            case "beginadd":
                if (room != null && room.round != null && room.ownerId == s.user.id) {
                    room.round.status = START_HOLD_SEAT;
                    JsonObject frame = Sockets.reply("beginadd", Sockets.OK);
                    frame.addProperty("rid", room.roomId);
                    sockets().broadcast(room, frame, -1);
                    sockets().broadcast(room, sockets().roomState(room), -1);
                }
                return true;
            case "add":
                addSeat(s, room);
                return true;
            case "leave":
                if (room != null && room.seats.containsValue(s.user.id)) {
                    unseat(room, s.user.id);
                    sockets().broadcast(room, sockets().roomState(room), -1);
                }
                return true;
            case "kick":
                if (room != null && room.ownerId == s.user.id) {
                    int who = Sockets.num(f, "userId", -1);
                    if (room.seats.containsValue(who)) {
                        unseat(room, who);
                        sockets().broadcast(room, Json.frame("kick", Json.make(KickSeatUserResponse.class, "roomId", room.roomId,
                                "userId", who, "fromUserId", s.user.id, "desc", "")), -1);
                        sockets().broadcast(room, sockets().roomState(room), -1);
                    }
                }
                return true;
            case "betting":
            case "unbetting":
                if (room != null && room.round != null) {
                    sockets().broadcast(room, Json.frame(t, Json.make(BettingResponse.class, "roomId", room.roomId,
                            "fromUserId", s.user.id, "fromUserNick", s.user.nick)), -1);
                }
                return true;
            case "bet":
                bet(s, room, f);
                return true;
            case "getbetresult":
                if (room != null && room.round != null && room.ownerId == s.user.id) {
                    result(s, room);
                }
                return true;
            case "begindeal":
                if (room != null && room.round != null && room.ownerId == s.user.id) {
                    deal(room);
                }
                return true;
            case "gethisbetresult":
                if (room != null) {
                    List<String> list = new ArrayList<>(room.round == null ? Collections.<String>emptyList() : room.round.history);
                    Collections.reverse(list);
                    s.send(Json.frame(t, Json.make(DiceBetHisResponse.class, "descList", list, "roomId", room.roomId,
                            "ownerGameCoinNum", store.user(room.ownerId).gameCoin)));
                }
                return true;
            case "queryaccount":
                if (room != null) {
                    long changed = room.round == null ? 0 : room.round.changed.getOrDefault(s.user.id, 0L);
                    s.send(Json.frame(t, Json.make(LiveAccountResponse.class, "roomId", room.roomId,
                            "totalCoins", s.user.gameCoin, "gameCoinChanged", changed, "diamondNum", s.user.diamond)));
                }
                return true;
            case "quitgame":
                if (room != null && room.ownerId == s.user.id) {
                    stop(room);
                    sockets().broadcast(room, Json.frame("quitgame", Json.make(StopGameResponse.class, "roomId", room.roomId)), -1);
                    sockets().broadcast(room, sockets().roomState(room), -1);
                }
                return true;
            default:
                return false;
        }
    }

    private void enterGame(Store.RoomRec room, JsonObject f) {
        int gid = Sockets.num(f, "gid", 0);
        if (gid <= 0) {
            return;
        }
        if (room.round != null) {
            stop(room);
        }
        Round r = new Round();
        r.gameId = gid;
        r.betLower = Sockets.num(f, "bet_lower", 0);
        r.betUpper = Sockets.num(f, "bet_upper", 0);
        r.playerCoinLower = Sockets.num(f, "player_coin_lower", 0);
        room.round = r;
        room.gameId = gid;
        sockets().broadcast(room, Json.frame("entergame", Json.make(EnterGameResponse.class, "gameId", gid,
                "roomId", room.roomId, "betLower", r.betLower, "betUpper", r.betUpper,
                "playerCoinLower", r.playerCoinLower, "ownerGameCoinNum", store.user(room.ownerId).gameCoin)), -1);
        sockets().broadcast(room, sockets().roomState(room), -1);
    }

    private void addSeat(Sockets.Session s, Store.RoomRec room) {
        if (room == null || room.round == null || room.ownerId == s.user.id) {
            s.send(Sockets.reply("add", NO_PERMISSION));
            return;
        }
        if (room.seats.containsValue(s.user.id)) {
            return;
        }
        if (s.user.gameCoin < room.round.playerCoinLower) {
            s.send(withRoom(Sockets.reply("add", COIN_SHORT), room));
            return;
        }
        for (int i = 0; i < SEATS; i++) {
            if (!room.seats.containsKey(i)) {
                room.seats.put(i, s.user.id);
                s.send(withRoom(Sockets.reply("add", Sockets.OK), room));
                sockets().broadcast(room, sockets().roomState(room), -1);
                return;
            }
        }
        s.send(withRoom(Sockets.reply("add", SEAT_FULL), room));
    }

    private static JsonObject withRoom(JsonObject frame, Store.RoomRec room) {
        frame.addProperty("rid", room.roomId);
        return frame;
    }

    private void unseat(Store.RoomRec room, int userId) {
        room.seats.values().removeIf(id -> id == userId);
        refund(room, userId);
    }

    private void refund(Store.RoomRec room, int userId) {
        if (room.round == null) {
            return;
        }
        Long stake = room.round.stakes.remove(userId);
        room.round.bets.remove(userId);
        Store.UserRec u = store.user(userId);
        if (stake != null && u != null) {
            u.gameCoin += stake;
        }
    }

    /** A user left the room: their seat and any held stake go back. */
    void left(Store.RoomRec room, int userId) {
        if (room.seats.containsValue(userId)) {
            unseat(room, userId);
        }
    }

    /** The game ends (owner quits it or the room ends): held stakes are handed back. */
    void stop(Store.RoomRec room) {
        if (room.round != null) {
            for (int id : new ArrayList<>(room.round.stakes.keySet())) {
                refund(room, id);
            }
        }
        room.round = null;
        room.gameId = 0;
        room.seats.clear();
    }

    private static long total(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        if (e.isJsonPrimitive()) {
            try {
                return Math.max(0, e.getAsLong());
            } catch (RuntimeException x) {
                return 0;
            }
        }
        long sum = 0;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!"gid".equals(x.getKey()) && !"total_coins".equals(x.getKey())) {
                    sum += total(x.getValue());
                }
            }
        }
        return sum;
    }

    private void bet(Sockets.Session s, Store.RoomRec room, JsonObject f) {
        if (room == null || room.round == null || !room.seats.containsValue(s.user.id)) {
            s.send(Sockets.reply("bet", NOT_SEAT));
            return;
        }
        Round r = room.round;
        JsonElement info = f.get("betinfo");
        if (info == null || !info.isJsonObject()) {
            s.send(withRoom(Sockets.reply("bet", -2), room));
            return;
        }
        if (r.bets.containsKey(s.user.id)) {
            s.send(withRoom(Sockets.reply("bet", REPEAT_BET), room));
            return;
        }
        long stake = total(info);
        if (stake <= 0 || (r.betLower > 0 && stake < r.betLower)) {
            s.send(withRoom(Sockets.reply("bet", BET_COIN_TOO_LITTLE), room));
            return;
        }
        if (r.betUpper > 0 && stake > r.betUpper) {
            s.send(withRoom(Sockets.reply("bet", BET_COIN_TOO_MUCH), room));
            return;
        }
        if (s.user.gameCoin < stake) {
            s.send(withRoom(Sockets.reply("bet", COIN_SHORT), room));
            return;
        }
        s.user.gameCoin -= stake;
        r.stakes.put(s.user.id, stake);
        r.bets.put(s.user.id, info.getAsJsonObject());
        r.status = HAVE_BET_USER;
        BetResponse dto = Json.make(BetResponse.class, "roomId", room.roomId, "fromUserId", s.user.id,
                "fromUserNick", s.user.nick, "gameId", r.gameId,
                "betInfo", info.getAsJsonObject());
        sockets().broadcast(room, Json.frame("bet", dto), -1);
    }

    /** Generic deal: each seat gets two cards from a shuffled deck, shown in "begindeal". */
    private void deal(Store.RoomRec room) {
        List<Integer> deck = new ArrayList<>();
        for (int c = 1; c <= 52; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, random);
        StringBuilder list = new StringBuilder();
        int next = 0;
        for (int id : room.seats.values()) {
            if (list.length() > 0) list.append(';');
            list.append(id).append(':').append(deck.get(next++)).append(',').append(deck.get(next++));
        }
        sockets().broadcast(room, Json.frame("begindeal", Json.make(BeginDealResponse.class, "roomId", room.roomId,
                "coinsMap", new LinkedHashMap<Integer, Integer>(), "userList", list.toString(),
                "betUpper", room.round.betUpper)), -1);
        String rid = room.roomId;
        timer.schedule(() -> {
            synchronized (store) {
                Store.RoomRec r = store.rooms.get(rid);
                if (r != null && r.round != null) {
                    settle(r, "", uid -> 0L);
                }
            }
        }, 3, TimeUnit.SECONDS);
    }

    private void result(Sockets.Session s, Store.RoomRec room) {
        Round r = room.round;
        if (r.bets.isEmpty()) {
            s.send(withRoom(Sockets.reply("getbetresult", UN_HAVE_BET_DATA), room));
            return;
        }
        switch (r.gameId) {
            case 1: {
                int a = 1 + random.nextInt(6), b = 1 + random.nextInt(6), c = 1 + random.nextInt(6);
                settle(room, "" + a + b + c, uid -> diceWin(r.bets.get(uid), a, b, c));
                break;
            }
            case 3: {
                int n = random.nextInt(37);
                settle(room, String.valueOf(n), uid -> rouletteWin(r.bets.get(uid), n));
                break;
            }
            default:
                // Generic round: every stake comes back unchanged.
                settle(room, "", uid -> r.stakes.getOrDefault(uid, 0L));
                break;
        }
    }

    interface Payout {
        /** Coins paid back to the user (stake included); 0 when the bet lost. */
        long of(int userId);
    }

    /** Pays every bet, charges the owner as banker, sends "getbetresult" and opens the next round. */
    private void settle(Store.RoomRec room, String desc, Payout payout) {
        Round r = room.round;
        Store.UserRec owner = store.user(room.ownerId);
        Map<Integer, Integer> coins = new LinkedHashMap<>();
        long ownerNet = 0;
        for (Map.Entry<Integer, Long> e : r.stakes.entrySet()) {
            int uid = e.getKey();
            long back = payout.of(uid);
            long net = back - e.getValue();
            Store.UserRec u = store.user(uid);
            if (u != null) {
                u.gameCoin += back;
            }
            ownerNet -= net;
            coins.put(uid, (int) net);
            r.changed.merge(uid, net, Long::sum);
        }
        owner.gameCoin += ownerNet;
        room.coinGained += ownerNet;
        r.changed.merge(owner.id, ownerNet, Long::sum);
        coins.put(owner.id, (int) ownerNet);
        r.stakes.clear();
        r.bets.clear();
        if (!desc.isEmpty()) {
            r.history.add(desc);
        }
        room.bout++;
        r.status = START_HOLD_SEAT;
        sockets().broadcast(room, Json.frame("getbetresult", Json.make(GameResultResponse.class, "roomId", room.roomId,
                "desc", desc, "coinsMap", coins, "ownerGameCoinNum", owner.gameCoin)), -1);
    }

    private static long coinsOf(JsonObject bet, String key) {
        JsonElement e = bet.get(key);
        try {
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : e.getAsLong();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    /** Sic-bo odds: big/small/odd/even 1:1 (lost on a triple), any triple 24:1, totals by table, a number 1:1 per die. */
    static long diceWin(JsonObject bet, int a, int b, int c) {
        if (bet == null) {
            return 0;
        }
        int sum = a + b + c;
        boolean triple = a == b && b == c;
        long back = 0;
        if (!triple) {
            if (sum >= 11) back += 2 * coinsOf(bet, "da");
            else back += 2 * coinsOf(bet, "x");
            if (sum % 2 == 1) back += 2 * coinsOf(bet, "d");
            else back += 2 * coinsOf(bet, "s");
        }
        if (triple) {
            back += 25 * coinsOf(bet, "bz");
        }
        int[] totalOdds = {0, 0, 0, 0, 50, 18, 14, 12, 8, 6, 6, 6, 6, 8, 12, 14, 18, 50};
        JsonElement zh = bet.get("zh");
        if (zh != null && zh.isJsonObject()) {
            back += (totalOdds[sum] + 1) * coinsOf(zh.getAsJsonObject(), String.valueOf(sum));
        }
        JsonElement ds = bet.get("ds");
        if (ds != null && ds.isJsonObject()) {
            for (int point = 1; point <= 6; point++) {
                long stake = coinsOf(ds.getAsJsonObject(), String.valueOf(point));
                int hits = (a == point ? 1 : 0) + (b == point ? 1 : 0) + (c == point ? 1 : 0);
                if (stake > 0 && hits > 0) {
                    back += stake * (1 + hits);
                }
            }
        }
        return back;
    }

    /** Roulette: a straight number pays 35:1; other fields hand their stake back. */
    static long rouletteWin(JsonObject bet, int n) {
        if (bet == null) {
            return 0;
        }
        long back = 0;
        for (Map.Entry<String, JsonElement> e : bet.entrySet()) {
            if (!e.getValue().isJsonObject()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> x : e.getValue().getAsJsonObject().entrySet()) {
                long stake = x.getValue().isJsonPrimitive() ? x.getValue().getAsLong() : 0;
                if ("d".equals(e.getKey())) {
                    back += x.getKey().equals(String.valueOf(n)) ? 36 * stake : 0;
                } else {
                    back += stake;
                }
            }
        }
        return back;
    }
}
