// Stand-in for the app's HTTP API and socket server (the real ones can't be had): in-room game
// rounds on the socket. The owner starts a game ("entergame"), viewers take seats ("add") and bet
// ("bet", stakes held at once), the owner asks for the result ("getbetresult"): dice (game 1) are
// rolled at random and settled with sic-bo odds against the owner as banker; roulette (game 3)
// spins 0-36 and pays 35:1 on the number, 1:1 on the colour, 2:1 on the dozen; baccarat (game 7)
// deals each bettor's hand against the owner's. The card games start with the owner's
// "begindeal" and then run on the players' moves: blackjack (game 2: "turn", "call", "suspend",
// "double", the owner draws to 17), hold'em (game 4: blinds, "check", "call", "raise", "allin",
// "fold", the board by "autopubcard", showdown with side pots) and happy bull (game 11: bids for
// the bank with "banker", "beginraise", "raise"). Any other game plays a short generic round
// ("begindeal" deals from a shuffled deck, the result hands every stake back).
package standin.server;

import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.socket.response.BankerResponse;
import com.galvaro.jufun.data.api.socket.response.BeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.BlackJackUserDoubleResponse;
import com.galvaro.jufun.data.api.socket.response.DiceBetHisResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.GameAutoPubCardResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameTurnResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.HappyBullBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.KickSeatUserResponse;
import com.galvaro.jufun.data.api.socket.response.LiveAccountResponse;
import com.galvaro.jufun.data.api.socket.response.StopGameResponse;
import com.galvaro.jufun.data.api.socket.response.TexasBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.TexasCardInfo;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemAllInResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemCheckResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemFoldResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemResultDetailItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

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
    static final int BET_STARTING_GAME = 28;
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
        /** The cards of a card game in progress, or null. */
        Table table;
    }

    /** A card game in progress: the shuffled deck (cards 1-52), each hand, who plays in turn. */
    static final class Table {
        final List<Integer> deck = new ArrayList<>();
        final Map<Integer, List<Integer>> hands = new LinkedHashMap<>();
        final List<Integer> order = new ArrayList<>();
        int turn = -1;
        // Hold'em: the board, chips left, chips put in this street and in all, who folded or is all in.
        final List<Integer> board = new ArrayList<>();
        final Map<Integer, Long> stack = new LinkedHashMap<>();
        final Map<Integer, Long> street = new LinkedHashMap<>();
        final Map<Integer, Long> put = new LinkedHashMap<>();
        final Set<Integer> out = new HashSet<>();
        final Set<Integer> allIn = new HashSet<>();
        final Set<Integer> acted = new HashSet<>();
        // Happy bull: each player's bid for the bank, then the raise of those who play against it.
        final Map<Integer, Integer> grab = new LinkedHashMap<>();
        final Map<Integer, Integer> raise = new LinkedHashMap<>();
        int banker = -1;

        Table(Random random) {
            for (int c = 1; c <= 52; c++) {
                deck.add(c);
            }
            Collections.shuffle(deck, random);
        }

        int draw() {
            return deck.remove(deck.size() - 1);
        }

        List<Integer> deal(int userId, int count) {
            List<Integer> hand = hands.computeIfAbsent(userId, k -> new ArrayList<>());
            for (int i = 0; i < count; i++) {
                hand.add(draw());
            }
            return hand;
        }

        /** Whose turn it is, or -1. */
        int current() {
            return turn >= 0 && turn < order.size() ? order.get(turn) : -1;
        }
    }

    /** Card 1-52 as the app reads it (game.blackJack.Poker): rank 1 (ace) to 13 (king). */
    static int rank(int card) {
        return (card - 1) % 13 + 1;
    }

    static String cardList(List<Integer> cards) {
        StringBuilder b = new StringBuilder();
        for (int c : cards) {
            if (b.length() > 0) b.append(',');
            b.append(c);
        }
        return b.toString();
    }

    private final StandInServer server;
    private final Store store;
    private final Random random = new Random();
    /** Room id → the first cards of the next blackjack deal, in dealing order, for a seeded round. */
    final Map<String, int[]> nextBlackJackCards = new HashMap<>();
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
                    switch (room.round.gameId) {
                        case 2:
                            blackJackDeal(s, room);
                            break;
                        case 4:
                            texasDeal(s, room);
                            break;
                        case 11:
                            bullDeal(s, room);
                            break;
                        default:
                            deal(room);
                            break;
                    }
                }
                return true;
            case "banker":
                if (room != null && room.round != null && room.round.table != null && room.round.gameId == 11) {
                    bullChoose(s, room, t, f);
                }
                return true;
            case "call":
            case "suspend":
            case "double":
            case "check":
            case "fold":
            case "allin":
            case "raise":
                if (room != null && room.round != null && room.round.table != null) {
                    if (room.round.gameId == 2) {
                        blackJackMove(s, room, t);
                    } else if (room.round.gameId == 4) {
                        texasMove(s, room, t, f);
                    } else if (room.round.gameId == 11 && "raise".equals(t)) {
                        bullChoose(s, room, t, f);
                    }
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
                            "totalCoins", s.user.gameCoin, "gameCoinChanged", changed, "diamondNum", s.user.diamond,
                            "safebox", s.user.safebox ? 1 : 0)));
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
        if (gid == DrawGuess.GAME_ID) {
            // Draw and guess has no seats to deal to: its round runs from the start, and the room hears so.
            sockets().broadcast(room, Json.frame("begindeal", Json.make(BeginDealResponse.class, "roomId", room.roomId)), -1);
        }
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
        if (r.table != null) {
            // The cards are out: bets wait for the next round.
            s.send(withRoom(Sockets.reply("bet", BET_STARTING_GAME), room));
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
        // The seat shows the bet's total (总下注), "total_coins".
        info.getAsJsonObject().addProperty("total_coins", stake);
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
            case 7:
                baccarat(room);
                break;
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
        settle(room, desc, payout, result -> {
        });
    }

    /** As settle, with game details added to the result (from its coins) before it goes out. */
    private void settle(Store.RoomRec room, String desc, Payout payout, Consumer<GameResultResponse> details) {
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
        GameResultResponse result = rewardOffer(Json.make(GameResultResponse.class, "roomId", room.roomId,
                "desc", desc, "coinsMap", coins, "ownerGameCoinNum", owner.gameCoin));
        details.accept(result);
        sockets().broadcast(room, Json.frame("getbetresult", result), -1);
    }

    /** Coins won above which the result dialog offers a thank-you: a gift for players, red packets for the owner. */
    static final int USER_GIFT_COINS = 10000;
    static final int OWNER_GIFT_COINS = 100000;

    /** Adds the thank-you offer to a result: its thresholds and the reward gifts (all/props box 2) to pick from. */
    private GameResultResponse rewardOffer(GameResultResponse result) {
        return Json.set(result, "userGiftCoins", USER_GIFT_COINS, "ownerGiftCoins", OWNER_GIFT_COINS,
                "giftProps", store.gifts.values().stream().filter(g -> g.box == 2).mapToInt(g -> g.id).toArray());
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

    /** The red numbers of the app's wheel (its colours alternate around the wheel art). */
    private static final Set<Integer> ROULETTE_RED = new HashSet<>(Arrays.asList(
            1, 3, 5, 8, 10, 12, 13, 15, 17, 20, 22, 24, 25, 27, 29, 32, 34, 36));

    /**
     * Roulette: a number ("d", "0" for zero) pays 35:1; red/black ("c": "1" red, "2" black) pays
     * 1:1 and a dozen ("r": "1" for 1-12, "2" for 13-24, "3" for 25-36) 2:1, both lost on zero.
     */
    static long rouletteWin(JsonObject bet, int n) {
        if (bet == null) {
            return 0;
        }
        long back = 36 * coinsOf(part(bet, "d"), String.valueOf(n));
        if (n > 0) {
            back += 2 * coinsOf(part(bet, "c"), ROULETTE_RED.contains(n) ? "1" : "2");
            back += 3 * coinsOf(part(bet, "r"), String.valueOf((n - 1) / 12 + 1));
        }
        return back;
    }

    private static JsonObject part(JsonObject bet, String key) {
        JsonElement e = bet.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ------------------------------------------------------------------ blackjack (game 2)

    /** Blackjack points: faces count 10, one ace counts 11 when that stays within 21. */
    static int blackJackPoints(List<Integer> cards) {
        int sum = 0;
        boolean ace = false;
        for (int c : cards) {
            sum += Math.min(rank(c), 10);
            ace |= rank(c) == 1;
        }
        return ace && sum + 10 <= 21 ? sum + 10 : sum;
    }

    /**
     * The owner deals: two cards to each player who bet (in seat order) and to the owner, who
     * deals for the bank. The lucky side bet ("luck") is settled on the first two cards: a pair
     * pays 10:1. Then the players play in turn.
     */
    private void blackJackDeal(Sockets.Session s, Store.RoomRec room) {
        Round r = room.round;
        if (r.stakes.isEmpty() || r.table != null) {
            s.send(withRoom(Sockets.reply("begindeal", UN_HAVE_BET_DATA), room));
            return;
        }
        Table t = r.table = new Table(random);
        int[] seeded = nextBlackJackCards.remove(room.roomId);
        if (seeded != null) {
            // draw() takes the deck's last card: the seeded cards go to the end, the first one last.
            for (int i = seeded.length - 1; i >= 0; i--) {
                t.deck.remove(Integer.valueOf(seeded[i]));
                t.deck.add(seeded[i]);
            }
        }
        Map<String, BlackJackCardInfo> cards = new LinkedHashMap<>();
        Map<Integer, Integer> lucky = new LinkedHashMap<>();
        Store.UserRec owner = store.user(room.ownerId);
        for (int uid : room.seats.values()) {
            if (r.stakes.containsKey(uid)) {
                t.order.add(uid);
                List<Integer> hand = t.deal(uid, 2);
                long luck = coinsOf(r.bets.get(uid), "luck");
                BlackJackCardInfo info = Json.make(BlackJackCardInfo.class, "cardList", cardList(hand));
                if (luck > 0) {
                    boolean pair = rank(hand.get(0)) == rank(hand.get(1));
                    long net = pair ? 10 * luck : -luck;
                    r.stakes.merge(uid, -luck, Long::sum);
                    store.user(uid).gameCoin += luck + net;
                    owner.gameCoin -= net;
                    r.changed.merge(uid, net, Long::sum);
                    r.changed.merge(owner.id, -net, Long::sum);
                    lucky.put(uid, (int) net);
                    Json.set(info, "luckey", pair ? 1 : 0);
                }
                cards.put(String.valueOf(uid), info);
            }
        }
        cards.put(String.valueOf(room.ownerId), Json.make(BlackJackCardInfo.class, "cardList", cardList(t.deal(room.ownerId, 2))));
        sockets().broadcast(room, Json.frame("begindeal", Json.make(BlackJackBeginDealResponse.class, "roomId", room.roomId,
                "cardInfoMap", cards, "coinsMap", lucky)), -1);
        blackJackNext(room);
    }

    /** "turn": whose hand is played now, or how a hand ended (blackjack, bust, suspend). */
    private JsonObject turn(Store.RoomRec room, int userId, String flag) {
        GameTurnResponse dto = Json.make(GameTurnResponse.class, "roomId", room.roomId, "fromUserId", userId,
                "cardList", cardList(room.round.table.hands.get(userId)));
        if (flag != null) {
            Json.set(dto, flag, 1);
        }
        return Json.frame("turn", dto);
    }

    /** Gives the turn to the next player; after the last one the owner draws to 17 and the round is settled. */
    private void blackJackNext(Store.RoomRec room) {
        Round r = room.round;
        Table t = r.table;
        while (++t.turn < t.order.size()) {
            int uid = t.current();
            if (blackJackPoints(t.hands.get(uid)) == 21) {
                sockets().broadcast(room, turn(room, uid, "blackJack"), -1);
                continue;
            }
            sockets().broadcast(room, turn(room, uid, null), -1);
            return;
        }
        List<Integer> dealer = t.hands.get(room.ownerId);
        sockets().broadcast(room, turn(room, room.ownerId, null), -1);
        while (blackJackPoints(dealer) < 17) {
            dealer.add(t.draw());
            sockets().broadcast(room, turn(room, room.ownerId, null), -1);
        }
        sockets().broadcast(room, turn(room, room.ownerId, blackJackPoints(dealer) > 21 ? "bust" : "suspend"), -1);
        int dealt = blackJackPoints(dealer);
        boolean dealerNatural = dealer.size() == 2 && dealt == 21;
        r.table = null;
        settle(room, "", uid -> {
            List<Integer> hand = t.hands.get(uid);
            long stake = r.stakes.getOrDefault(uid, 0L);
            int points = hand == null ? 0 : blackJackPoints(hand);
            if (hand == null || points > 21) {
                return 0L;
            }
            if (hand.size() == 2 && points == 21 && !dealerNatural) {
                return stake + stake * 3 / 2;
            }
            if (dealt > 21 || points > dealt) {
                return 2 * stake;
            }
            return points == dealt ? stake : 0L;
        });
    }

    /** The player in turn hits ("call"), stands ("suspend") or doubles ("double": one more stake, one card). */
    private void blackJackMove(Sockets.Session s, Store.RoomRec room, String type) {
        Round r = room.round;
        Table t = r.table;
        int uid = s.user.id;
        if (t.current() != uid) {
            s.send(withRoom(Sockets.reply(type, NO_PERMISSION), room));
            return;
        }
        List<Integer> hand = t.hands.get(uid);
        switch (type) {
            case "call": {
                int card = t.draw();
                hand.add(card);
                int points = blackJackPoints(hand);
                sockets().broadcast(room, Json.frame("call", Json.make(GameUserCallResponse.class, "roomId", room.roomId,
                        "fromUserId", uid, "newCard", card, "bust", points > 21 ? 1 : 0, "suspend", points == 21 ? 1 : 0)), -1);
                if (points >= 21) {
                    blackJackNext(room);
                }
                break;
            }
            case "suspend":
                sockets().broadcast(room, turn(room, uid, "suspend"), -1);
                blackJackNext(room);
                break;
            default: {
                long stake = r.stakes.get(uid);
                if (hand.size() != 2 || s.user.gameCoin < stake) {
                    s.send(withRoom(Sockets.reply(type, hand.size() != 2 ? NO_PERMISSION : COIN_SHORT), room));
                    return;
                }
                s.user.gameCoin -= stake;
                r.stakes.put(uid, 2 * stake);
                int card = t.draw();
                hand.add(card);
                boolean bust = blackJackPoints(hand) > 21;
                sockets().broadcast(room, Json.frame("double", Json.make(BlackJackUserDoubleResponse.class, "roomId", room.roomId,
                        "fromUserId", uid, "addedCoinNum", (int) stake, "newCard", card, "bust", bust ? 1 : 0,
                        "suspend", bust ? 0 : 1)), -1);
                blackJackNext(room);
                break;
            }
        }
    }

    // ------------------------------------------------------------------ texas hold'em (game 4)

    /**
     * The owner deals to everyone seated and to himself; each plays from his game coins. The big
     * blind is the game's bet_lower (200 when not set), the small blind half of it; the first two
     * players in seat order (the owner last) post them. Everyone gets his own "begindeal" with
     * his hole cards ("uid", "cardinfo"), then the first player is asked to act.
     */
    private void texasDeal(Sockets.Session s, Store.RoomRec room) {
        Round r = room.round;
        if (room.seats.isEmpty() || r.table != null) {
            s.send(withRoom(Sockets.reply("begindeal", UN_HAVE_BET_DATA), room));
            return;
        }
        Table t = r.table = new Table(random);
        t.order.addAll(room.seats.values());
        t.order.add(room.ownerId);
        for (int uid : t.order) {
            t.deal(uid, 2);
            t.stack.put(uid, store.user(uid).gameCoin);
        }
        long big = r.betLower > 0 ? r.betLower : 200;
        Map<Integer, Integer> blinds = new LinkedHashMap<>();
        blinds.put(t.order.get(0), (int) texasPut(room, t.order.get(0), big / 2));
        blinds.put(t.order.get(1), (int) texasPut(room, t.order.get(1), big));
        t.acted.clear();
        for (int uid : room.viewers) {
            TexasBeginDealResponse deal = Json.make(TexasBeginDealResponse.class, "roomId", room.roomId, "coinsMap", blinds,
                    "pot", (int) texasPot(t), "texasDealerUserId", String.valueOf(room.ownerId), "betUpper", r.betUpper);
            if (t.hands.containsKey(uid)) {
                Json.set(deal, "userId", String.valueOf(uid), "cardInfo", texasCards(t, uid));
            }
            sockets().sendTo(uid, Json.frame("begindeal", deal));
        }
        t.turn = t.order.size() > 2 ? 2 : 0;
        texasAsk(room);
    }

    /** Moves chips from a player into the pot (a viewer's coins are held at once); returns what went in. */
    private long texasPut(Store.RoomRec room, int uid, long chips) {
        Table t = room.round.table;
        long in = Math.min(chips, t.stack.get(uid));
        t.stack.merge(uid, -in, Long::sum);
        t.street.merge(uid, in, Long::sum);
        t.put.merge(uid, in, Long::sum);
        if (t.stack.get(uid) == 0) {
            t.allIn.add(uid);
        }
        if (uid != room.ownerId) {
            store.user(uid).gameCoin -= in;
            room.round.stakes.merge(uid, in, Long::sum);
        }
        return in;
    }

    private static long texasPot(Table t) {
        return t.put.values().stream().mapToLong(Long::longValue).sum();
    }

    private static long texasHighest(Table t) {
        return t.street.values().stream().mapToLong(Long::longValue).max().orElse(0);
    }

    /** A player's cards as the app shows them: hole cards, best five and its hand type. */
    private static TexasCardInfo texasCards(Table t, int uid) {
        List<Integer> hole = t.hands.get(uid);
        List<Integer> all = new ArrayList<>(hole);
        all.addAll(t.board);
        return Json.make(TexasCardInfo.class, "cardList", cardList(hole), "basicCardList", cardList(hole),
                "cardType", all.size() >= 5 ? texasType(texasBest(all)) : hole.get(0) % 13 == hole.get(1) % 13 ? 9 : 10);
    }

    /** Asks the player in turn to act ("turn": the moves he may make, the coins to call, his coins). */
    private void texasAsk(Store.RoomRec room) {
        Table t = room.round.table;
        int uid = t.current();
        long toCall = texasHighest(t) - t.street.getOrDefault(uid, 0L);
        long stack = t.stack.get(uid);
        String moves = stack <= toCall ? "2,1" : toCall == 0 ? "3,4,2,1" : "0,4,2,1";
        sockets().broadcast(room, Json.frame("turn", Json.make(GameTurnResponse.class, "roomId", room.roomId,
                "fromUserId", uid, "texasOperations", moves, "roundCoins", (int) toCall, "userCoins", (int) stack)), -1);
    }

    /** The player in turn calls, checks, raises ("add_coins" in all), goes all in or folds. */
    private void texasMove(Sockets.Session s, Store.RoomRec room, String type, JsonObject f) {
        Table t = room.round.table;
        int uid = s.user.id;
        if (t.current() != uid) {
            s.send(withRoom(Sockets.reply(type, NO_PERMISSION), room));
            return;
        }
        long toCall = texasHighest(t) - t.street.getOrDefault(uid, 0L);
        long in = 0;
        switch (type) {
            case "check":
                if (toCall > 0) {
                    s.send(withRoom(Sockets.reply(type, NO_PERMISSION), room));
                    return;
                }
                break;
            case "call":
                in = texasPut(room, uid, toCall);
                break;
            case "raise": {
                long add = Sockets.num(f, "add_coins", 0);
                if (add <= toCall || add > t.stack.get(uid)) {
                    s.send(withRoom(Sockets.reply(type, BET_COIN_TOO_LITTLE), room));
                    return;
                }
                in = texasPut(room, uid, add);
                t.acted.clear();
                break;
            }
            case "allin":
                in = texasPut(room, uid, t.stack.get(uid));
                if (in > toCall) {
                    t.acted.clear();
                }
                break;
            case "fold":
                t.out.add(uid);
                break;
            default:
                return;
        }
        t.acted.add(uid);
        Object dto;
        switch (type) {
            case "call":
                dto = Json.make(GameUserCallResponse.class, "roomId", room.roomId, "fromUserId", uid, "betCoins", (int) in, "pot", (int) texasPot(t));
                break;
            case "raise":
                dto = Json.make(TexasHoldemRaiseResponse.class, "roomId", room.roomId, "fromId", uid, "betCoins", (int) in, "pot", (int) texasPot(t));
                break;
            case "allin":
                dto = Json.make(TexasHoldemAllInResponse.class, "roomId", room.roomId, "fromId", uid, "betCoins", (int) in, "pot", (int) texasPot(t));
                break;
            case "check":
                dto = Json.make(TexasHoldemCheckResponse.class, "roomId", room.roomId, "fromUserId", uid);
                break;
            default:
                dto = Json.make(TexasHoldemFoldResponse.class, "roomId", room.roomId, "fromUserId", uid);
                break;
        }
        sockets().broadcast(room, Json.frame(type, dto), -1);
        texasNext(room);
    }

    /** After a move: the next player acts, or the next street is dealt, or the hand is over. */
    private void texasNext(Store.RoomRec room) {
        Table t = room.round.table;
        List<Integer> live = new ArrayList<>();
        for (int uid : t.order) {
            if (!t.out.contains(uid)) live.add(uid);
        }
        if (live.size() == 1) {
            texasShowdown(room, live);
            return;
        }
        long highest = texasHighest(t);
        for (int i = 1; i <= t.order.size(); i++) {
            int next = (t.turn + i) % t.order.size();
            int uid = t.order.get(next);
            if (!t.out.contains(uid) && !t.allIn.contains(uid)
                    && (!t.acted.contains(uid) || t.street.getOrDefault(uid, 0L) < highest)) {
                t.turn = next;
                texasAsk(room);
                return;
            }
        }
        // The street is over: the board grows (three cards, then one, then one) or the hand ends.
        long canAct = live.stream().filter(uid -> !t.allIn.contains(uid)).count();
        while (t.board.size() < 5) {
            int deal = t.board.isEmpty() ? 3 : 1;
            List<Integer> cards = new ArrayList<>();
            for (int i = 0; i < deal; i++) {
                cards.add(t.draw());
            }
            t.board.addAll(cards);
            sockets().broadcast(room, Json.frame("autopubcard", Json.make(GameAutoPubCardResponse.class, "roomId", room.roomId,
                    "pubCardList", cardList(cards))), -1);
            if (canAct > 1) {
                t.street.clear();
                t.acted.clear();
                t.turn = -1;
                texasNext(room);
                return;
            }
        }
        texasShowdown(room, live);
    }

    /** Shares the pot, side pot by side pot, among the best hands still in; sends the result with every hand. */
    private void texasShowdown(Store.RoomRec room, List<Integer> live) {
        Round r = room.round;
        Table t = r.table;
        Map<Integer, Long> best = new LinkedHashMap<>();
        for (int uid : t.order) {
            List<Integer> all = new ArrayList<>(t.hands.get(uid));
            all.addAll(t.board);
            best.put(uid, all.size() >= 5 ? texasBest(all) : 0L);
        }
        Map<Integer, Long> won = new LinkedHashMap<>();
        List<Long> levels = new ArrayList<>(new TreeSet<>(t.put.values()));
        long below = 0;
        for (long level : levels) {
            long pot = 0;
            for (long in : t.put.values()) {
                pot += Math.max(0, Math.min(in, level) - below);
            }
            long top = -1;
            List<Integer> winners = new ArrayList<>();
            for (int uid : live) {
                if (t.put.getOrDefault(uid, 0L) < level) continue;
                long score = best.get(uid);
                if (score > top) {
                    top = score;
                    winners.clear();
                }
                if (score == top) winners.add(uid);
            }
            if (winners.isEmpty()) {
                winners.addAll(live);
            }
            for (int i = 0; i < winners.size(); i++) {
                won.merge(winners.get(i), pot / winners.size() + (i < pot % winners.size() ? 1 : 0), Long::sum);
            }
            below = level;
        }
        r.table = null;
        settle(room, "", uid -> won.getOrDefault(uid, 0L), result -> {
            List<TexasHoldemResultDetailItem> detail = new ArrayList<>();
            for (int uid : t.order) {
                List<Integer> all = new ArrayList<>(t.hands.get(uid));
                all.addAll(t.board);
                List<String> five = new ArrayList<>();
                for (int c : all.size() >= 5 ? texasFive(all) : t.hands.get(uid)) five.add(String.valueOf(c));
                List<String> hole = new ArrayList<>();
                for (int c : t.hands.get(uid)) hole.add(String.valueOf(c));
                Integer net = result.getCoinsMap().get(uid);
                detail.add(Json.make(TexasHoldemResultDetailItem.class, "userId", uid, "cardList", five, "basicCardList", hole,
                        "coins", net == null ? 0 : net, "cardType", best.get(uid) == 0 ? 10 : texasType(best.get(uid))));
            }
            Json.set(result, "texasHoldemResultDetailItems", detail);
        });
    }

    /** Rank for hold'em: 2 to 14 (ace high). */
    private static int texasRank(int card) {
        return rank(card) == 1 ? 14 : rank(card);
    }

    /** The strongest five of the cards, scored: hand type first (see texasType), then the ranks that break ties. */
    static long texasBest(List<Integer> cards) {
        return texasScore(texasFive(cards));
    }

    static List<Integer> texasFive(List<Integer> cards) {
        List<Integer> best = null;
        long top = -1;
        int n = cards.size();
        for (int a = 0; a < n; a++) for (int b = a + 1; b < n; b++) for (int c = b + 1; c < n; c++)
            for (int d = c + 1; d < n; d++) for (int e = d + 1; e < n; e++) {
                List<Integer> five = Arrays.asList(cards.get(a), cards.get(b), cards.get(c), cards.get(d), cards.get(e));
                long score = texasScore(five);
                if (score > top) {
                    top = score;
                    best = five;
                }
            }
        return best;
    }

    /** App's TexasCardType code of a score: 1 royal flush ... 10 high card. */
    static int texasType(long score) {
        return 11 - (int) (score >> 20);
    }

    static long texasScore(List<Integer> five) {
        Map<Integer, Integer> count = new HashMap<>();
        boolean flush = true;
        for (int c : five) {
            count.merge(texasRank(c), 1, Integer::sum);
            flush &= (c - 1) / 13 == (five.get(0) - 1) / 13;
        }
        List<Integer> ranks = new ArrayList<>(count.keySet());
        ranks.sort((x, y) -> count.get(y).equals(count.get(x)) ? y - x : count.get(y) - count.get(x));
        int high = ranks.get(0);
        boolean straight = count.size() == 5 && (high - ranks.get(4) == 4 || (high == 14 && ranks.get(1) == 5));
        if (straight && high == 14 && ranks.get(1) == 5) {
            ranks = Arrays.asList(5, 4, 3, 2, 1);
        }
        int first = count.get(ranks.get(0));
        int second = ranks.size() > 1 ? count.get(ranks.get(1)) : 0;
        int type = straight && flush ? (ranks.get(0) == 14 ? 1 : 2) : first == 4 ? 3 : first == 3 && second == 2 ? 4
                : flush ? 5 : straight ? 6 : first == 3 ? 7 : first == 2 && second == 2 ? 8 : first == 2 ? 9 : 10;
        long score = 11 - type;
        for (int i = 0; i < 5; i++) {
            score = score * 16 + (i < ranks.size() ? ranks.get(i) : 0);
        }
        return score;
    }

    // ------------------------------------------------------------------ baccarat (game 7)

    /** Baccarat points: the last digit of the sum, tens and faces counting 0. */
    static int baccaratPoints(List<Integer> cards) {
        int sum = 0;
        for (int c : cards) {
            sum += rank(c) >= 10 ? 0 : rank(c);
        }
        return sum % 10;
    }

    /**
     * Each player's hand against the owner's: two cards each, a third for a total of 5 or less.
     * The higher point wins the "normal" stake 1:1, equal points hand it back; "pair" (the first
     * two cards of one rank) pays 11:1. Every hand goes out in "baccarat_detail".
     */
    private void baccarat(Store.RoomRec room) {
        Round r = room.round;
        Table t = new Table(random);
        List<Integer> players = new ArrayList<>(r.stakes.keySet());
        players.add(room.ownerId);
        for (int uid : players) {
            List<Integer> hand = t.deal(uid, 2);
            if (baccaratPoints(hand) <= 5) {
                hand.add(t.draw());
            }
        }
        int banker = baccaratPoints(t.hands.get(room.ownerId));
        Map<Integer, Long> pairNet = new LinkedHashMap<>();
        settle(room, "", uid -> {
            List<Integer> hand = t.hands.get(uid);
            long normal = coinsOf(r.bets.get(uid), "normal");
            long pair = coinsOf(r.bets.get(uid), "pair");
            int points = baccaratPoints(hand);
            long back = points > banker ? 2 * normal : points == banker ? normal : 0;
            if (pair > 0) {
                boolean paired = rank(hand.get(0)) == rank(hand.get(1));
                pairNet.put(uid, paired ? 11 * pair : -pair);
                back += paired ? 12 * pair : 0;
            }
            return back;
        }, result -> {
            List<BaijialeResultDetailItem> detail = new ArrayList<>();
            for (int uid : players) {
                Store.UserRec u = store.user(uid);
                Integer net = result.getCoinsMap().get(uid);
                Long pair = pairNet.get(uid);
                detail.add(Json.make(BaijialeResultDetailItem.class, "userId", uid, "digit", baccaratPoints(t.hands.get(uid)),
                        "coins", net == null ? 0 : net, "pairCoins", pair == null ? null : (int) (long) pair,
                        "nickName", u.nick, "avatarUrl", u.avatar, "cardList", cardList(t.hands.get(uid))));
            }
            Json.set(result, "baijialeResultDetailItems", detail);
        });
    }

    // ------------------------------------------------------------------ happy bull (game 11)

    /**
     * Bull of five cards (faces count 10): with three cards summing to a multiple of ten, the
     * last digit of the other two (10 for a zero, "bull bull"); -1 when no three cards make it.
     */
    static int bullType(List<Integer> cards) {
        int[] v = new int[5];
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            v[i] = Math.min(rank(cards.get(i)), 10);
            sum += v[i];
        }
        for (int a = 0; a < 5; a++) for (int b = a + 1; b < 5; b++) for (int c = b + 1; c < 5; c++) {
            if ((v[a] + v[b] + v[c]) % 10 == 0) {
                int rest = (sum - v[a] - v[b] - v[c]) % 10;
                return rest == 0 ? 10 : rest;
            }
        }
        return -1;
    }

    /** Bull hands compare by type, then by their highest card (rank, then suit). */
    private static long bullStrength(List<Integer> cards) {
        int top = 0;
        for (int c : cards) {
            top = Math.max(top, rank(c) * 4 + (c - 1) / 13);
        }
        return bullType(cards) * 100L + top;
    }

    /**
     * The owner deals five cards to each player who bet and to himself; each player is sent the
     * first four of his own ("begindeal" "card_list"). Then everyone bids for the bank.
     */
    private void bullDeal(Sockets.Session s, Store.RoomRec room) {
        Round r = room.round;
        if (r.stakes.isEmpty() || r.table != null) {
            s.send(withRoom(Sockets.reply("begindeal", UN_HAVE_BET_DATA), room));
            return;
        }
        Table t = r.table = new Table(random);
        for (int uid : room.seats.values()) {
            if (r.stakes.containsKey(uid)) t.order.add(uid);
        }
        t.order.add(room.ownerId);
        for (int uid : room.viewers) {
            HappyBullBeginDealResponse deal = Json.make(HappyBullBeginDealResponse.class, "roomId", room.roomId);
            if (t.order.contains(uid)) {
                Json.set(deal, "cardList", cardList(t.deal(uid, 5).subList(0, 4)));
            }
            sockets().sendTo(uid, Json.frame("begindeal", deal));
        }
    }

    /**
     * A player's bid for the bank ("banker" "mul", 1 for no bid) or, once the bank is taken, his
     * raise ("raise" "mul"). The highest bid takes the bank ("beginraise": the banker and every
     * bid); when every other player has raised, the hands are shown and settled.
     */
    private void bullChoose(Sockets.Session s, Store.RoomRec room, String type, JsonObject f) {
        Round r = room.round;
        Table t = r.table;
        int uid = s.user.id;
        int mul = Math.max(1, Sockets.num(f, "mul", 1));
        boolean bid = "banker".equals(type);
        if (!t.order.contains(uid) || (bid ? t.banker >= 0 || t.grab.containsKey(uid) : t.banker < 0 || uid == t.banker || t.raise.containsKey(uid))) {
            s.send(withRoom(Sockets.reply(type, NO_PERMISSION), room));
            return;
        }
        if (bid) {
            t.grab.put(uid, mul);
            sockets().broadcast(room, Json.frame("banker", Json.make(BankerResponse.class, "userId", uid)), -1);
            if (t.grab.size() == t.order.size()) {
                int best = 0;
                List<Integer> top = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : t.grab.entrySet()) {
                    if (e.getValue() > best) {
                        best = e.getValue();
                        top.clear();
                    }
                    if (e.getValue() == best) top.add(e.getKey());
                }
                t.banker = top.get(random.nextInt(top.size()));
                JsonObject begin = Json.frame("beginraise", Json.make(BeginRaiseResponse.class, "userId", t.banker,
                        "mul", bullMuls(t.grab)));
                begin.addProperty("rid", room.roomId);
                sockets().broadcast(room, begin, -1);
            }
            return;
        }
        t.raise.put(uid, mul);
        sockets().broadcast(room, Json.frame("raise", Json.make(TexasHoldemRaiseResponse.class, "roomId", room.roomId,
                "userId", uid, "fromId", uid, "mul", mul)), -1);
        if (t.raise.size() == t.order.size() - 1) {
            bullSettle(room);
        }
    }

    private static Map<String, Integer> bullMuls(Map<Integer, Integer> muls) {
        Map<String, Integer> out = new LinkedHashMap<>();
        muls.forEach((k, v) -> out.put(String.valueOf(k), v));
        return out;
    }

    /** Odds of a winning bull: bull bull 3, bull 7-9 2, else 1. */
    private static int bullOdds(int type) {
        return type == 10 ? 3 : type >= 7 ? 2 : 1;
    }

    /**
     * Every player against the banker: base stake x bank bid x raise x the winner's odds. Sent
     * with every hand ("bull_detail").
     */
    private void bullSettle(Store.RoomRec room) {
        Round r = room.round;
        Table t = r.table;
        long base = r.betLower > 0 ? r.betLower : 100;
        Map<Integer, Long> net = new LinkedHashMap<>();
        List<Integer> bank = t.hands.get(t.banker);
        for (int uid : t.order) {
            if (uid == t.banker) continue;
            List<Integer> hand = t.hands.get(uid);
            boolean wins = bullStrength(hand) > bullStrength(bank);
            long amount = base * t.grab.get(t.banker) * t.raise.get(uid) * bullOdds(bullType(wins ? hand : bank));
            net.merge(uid, wins ? amount : -amount, Long::sum);
            net.merge(t.banker, wins ? -amount : amount, Long::sum);
        }
        r.table = null;
        settle(room, "", uid -> r.stakes.getOrDefault(uid, 0L) + net.getOrDefault(uid, 0L), result -> {
            List<BullResultItem> detail = new ArrayList<>();
            for (int uid : t.order) {
                Integer coins = result.getCoinsMap().get(uid);
                detail.add(Json.make(BullResultItem.class, "uid", uid, "cardType", bullType(t.hands.get(uid)),
                        "cardList", cardList(t.hands.get(uid)), "coins", coins == null ? 0 : coins));
            }
            Json.set(result, "bullDefalts", detail);
        });
    }
}
