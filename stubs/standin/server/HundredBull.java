// Stand-in for the app's HTTP API and socket server (the real ones can't be had): hundred bull
// (game 12). A room whose game is 12 runs rounds by itself: betting opens for BET_SECONDS
// ("hundredBeefGameStart"), viewers put chips on the three doors 2, 3, 4 ("hunderedBeefBet", stake
// held at once), then the banker (the owner, or the first on the banker list) and the doors get
// five cards each ("hundredBeefDeal"): a door that beats the banker wins its stake times the
// door's multiple, one that loses pays the banker's multiple. The next round opens NEXT_SECONDS
// later. The banker list ("hundredBeefBank"/"hundredBeefUnbank", GET beef/banker/list), the
// door results of past rounds (GET beef/victory/newHistory) and each player's bet records (GET
// games12/deal/log) come from the same state.
package standin.server;

import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.GameNewHundredResponse;
import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.data.api.response.HundredBullBetInfoResponse;
import com.galvaro.jufun.data.api.response.HundredBullHistoryResponse;
import com.galvaro.jufun.data.api.socket.response.BankerChangeResponse;
import com.galvaro.jufun.data.api.socket.response.DealPokerReturnResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class HundredBull {

    static final int GAME_ID = 12;
    static final int BET_SECONDS = 30;
    static final int NEXT_SECONDS = 12;
    /** Chip ids 1..7 and their values. */
    static final int[] CHIPS = {100, 1000, 10000, 100000, 500000, 1000000, 5000000};
    /** Doors (tables) players bet on; table 1 is the banker's hand. */
    static final int[] DOORS = {2, 3, 4};
    /** A banker needs this many coins to take the bank. */
    static final long BANKER_MIN_COINS = 100000;

    // ResponseCode numbers.
    static final int BET_GAME_NO_EXIST = 9;
    static final int BANKER_NO_PERMISSION = 10;
    static final int BET_COIN_SHORT = 15;
    static final int RESULT_CAN_NOT_BET = 104;
    static final int BANKER_ALREADY = 116;
    static final int BET_NO_PERMISSION = 114;
    static final int GAME_COIN_SHORT = 121;

    static final class Round {
        int bout;
        /** Who banks this round. */
        int banker;
        boolean betting;
        long bettingEnds;
        /** user id → stake per door (index 0..2 for doors 2..4). */
        final Map<Integer, long[]> stakes = new LinkedHashMap<>();
        /** Chip ids put on each door, in order. */
        final List<List<Integer>> chips = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        /** The last deal (shown to a viewer who comes in after it). */
        DealPokerReturnResponse deal;
        ScheduledFuture<?> next;
    }

    static final class State {
        Round round;
        int bout;
        /** Who banks from the next round on (0 for the owner). */
        int banker;
        /** Users waiting to be banker, in order; the first takes the bank when a round opens. */
        final List<Integer> bankers = new ArrayList<>();
        /** Door results of past rounds, newest last: {bout, door2, door3, door4} with 1 = won. */
        final List<int[]> history = new ArrayList<>();
        /** Cards for the next deal (banker then doors 2..4, five each), or null to shuffle. */
        int[] nextCards;
        /** Dealt rounds, oldest first. */
        final List<Dealt> dealt = new ArrayList<>();
    }

    /** A dealt round for the bet records: hands' types (banker, doors 2..4), door totals, each player's part. */
    static final class Dealt {
        long time;
        int banker;
        final int[] types = new int[4];
        final long[] doorTotals = new long[DOORS.length];
        /** Player (and banker) id → {stake on doors 2..4, net on doors 2..4, balance after}. */
        final Map<Integer, long[]> players = new LinkedHashMap<>();
    }

    private final StandInServer server;
    private final Store store;
    private final ScheduledExecutorService timer;
    private final Random random = new Random();
    final Map<String, State> rooms = new HashMap<>();

    HundredBull(StandInServer server, Store store, ScheduledExecutorService timer) {
        this.server = server;
        this.store = store;
        this.timer = timer;
    }

    // ------------------------------------------------------------------ bull rules

    /** Bull value of a card 1..52: ace 1, two to ten their face, picture cards 10. */
    static int value(int card) {
        return Math.min(10, rank(card));
    }

    static int rank(int card) {
        return (card - 1) % 13 + 1;
    }

    /**
     * Card type of five cards: -1 no bull; when three cards make a multiple of ten, the other two
     * give bull 1..9 by their sum's last digit, or 10 (bull-bull) when it is 0.
     */
    static int cardType(int[] five) {
        int sum = 0;
        for (int c : five) {
            sum += value(c);
        }
        for (int i = 0; i < 5; i++) {
            for (int j = i + 1; j < 5; j++) {
                for (int k = j + 1; k < 5; k++) {
                    if ((value(five[i]) + value(five[j]) + value(five[k])) % 10 == 0) {
                        int rest = (sum - value(five[i]) - value(five[j]) - value(five[k])) % 10;
                        return rest == 0 ? 10 : rest;
                    }
                }
            }
        }
        return -1;
    }

    /** Multiple paid on a hand: bull 7..9 twice, bull-bull three times, anything else once. */
    static int multiple(int type) {
        return type == 10 ? 3 : type >= 7 ? 2 : 1;
    }

    /** Highest card for a tie: rank first, then suit (spade, heart, club, diamond). */
    private static int top(int[] five) {
        int best = 0;
        for (int c : five) {
            int key = rank(c) * 4 + suitOrder(c);
            best = Math.max(best, key);
        }
        return best;
    }

    private static int suitOrder(int card) {
        // Cards 1-13 diamond, 14-26 club, 27-39 heart, 40-52 spade (game.blackJack.PokerType).
        return (card - 1) / 13;
    }

    /** True when hand a beats hand b. */
    static boolean beats(int[] a, int[] b) {
        int ta = cardType(a);
        int tb = cardType(b);
        if (ta != tb) {
            return ta > tb;
        }
        return top(a) > top(b);
    }

    // ------------------------------------------------------------------ state

    State state(Store.RoomRec room) {
        return rooms.computeIfAbsent(room.roomId, k -> new State());
    }

    int bankerOf(Store.RoomRec room) {
        State st = state(room);
        if (st.round != null) {
            return st.round.banker;
        }
        return st.banker == 0 ? room.ownerId : st.banker;
    }

    /** The round of a hundred-bull room, opened when the first client sees the room. */
    private Round round(Store.RoomRec room) {
        State st = state(room);
        if (st.round == null) {
            startRound(room);
        }
        return st.round;
    }

    private void startRound(Store.RoomRec room) {
        State st = state(room);
        if (st.round != null && st.round.next != null) {
            st.round.next.cancel(false);
        }
        // The owner banks until someone has applied; a user keeps the bank until stepping down
        // or running short of coins.
        if (st.banker != 0 && store.user(st.banker).gameCoin < BANKER_MIN_COINS) {
            st.banker = 0;
        }
        if (st.banker == 0 && !st.bankers.isEmpty()) {
            st.banker = st.bankers.remove(0);
        }
        Round r = new Round();
        r.banker = st.banker == 0 ? room.ownerId : st.banker;
        r.bout = ++st.bout;
        r.betting = true;
        r.bettingEnds = System.currentTimeMillis() + BET_SECONDS * 1000L;
        st.round = r;
        room.bout = r.bout;
        String rid = room.roomId;
        int bout = r.bout;
        r.next = timer.schedule(() -> {
            synchronized (store) {
                Store.RoomRec now = store.rooms.get(rid);
                State s = rooms.get(rid);
                if (now != null && s != null && s.round != null && s.round.bout == bout && s.round.betting) {
                    deal(now);
                }
            }
        }, BET_SECONDS, TimeUnit.SECONDS);
    }

    private int secondsLeft(Round r) {
        return r.betting ? (int) Math.max(1, (r.bettingEnds - System.currentTimeMillis() + 999) / 1000) : 0;
    }

    List<EnterGameHundredResponse.ChipListBean> chipList() {
        List<EnterGameHundredResponse.ChipListBean> out = new ArrayList<>();
        for (int i = 0; i < CHIPS.length; i++) {
            out.add(Json.make(EnterGameHundredResponse.ChipListBean.class, "id", i + 1, "img", server.imageUrl() + Uploads.CHIPS + CHIPS[i] + ".png",
                    "valid", 1, "gameCoin", CHIPS[i]));
        }
        return out;
    }

    /** The doors players bet on. */
    static List<EnterGameHundredResponse.SeatListBean> doorList() {
        List<EnterGameHundredResponse.SeatListBean> out = new ArrayList<>();
        for (int door : DOORS) {
            out.add(new EnterGameHundredResponse.SeatListBean(door));
        }
        return out;
    }

    /** The banker, then the users waiting for the bank. */
    List<EnterGameHundredResponse.BankToListBean> bankToList(Store.RoomRec room) {
        List<Integer> ids = new ArrayList<>(state(room).bankers);
        ids.add(0, bankerOf(room));
        List<EnterGameHundredResponse.BankToListBean> out = new ArrayList<>();
        for (int id : ids) {
            Store.UserRec u = store.user(id);
            out.add(Json.make(EnterGameHundredResponse.BankToListBean.class, "bankerId", id,
                    "gameCoins", u.gameCoin, "nickName", u.nick, "avatar", u.avatar));
        }
        return out;
    }

    private long doorTotal(Round r, int door) {
        long sum = 0;
        for (long[] s : r.stakes.values()) {
            sum += s[door];
        }
        return sum;
    }

    private long allStakes(Round r) {
        long sum = 0;
        for (long[] s : r.stakes.values()) {
            for (long x : s) {
                sum += x;
            }
        }
        return sum;
    }

    /** Coins the banker still covers, counted at the highest multiple a door can lose. */
    private long bankerRemain(Store.RoomRec room, Round r) {
        return store.user(bankerOf(room)).gameCoin - allStakes(r) * 3;
    }

    /** The hundred-bull part of the room snapshot ("enterr"). */
    void roomInfo(Store.RoomRec room, Store.UserRec viewer, RoomInfoResponse info) {
        Round r = round(room);
        List<RoomInfoResponse.PokerTableInfo> tables = new ArrayList<>();
        for (int d = 0; d < DOORS.length; d++) {
            List<RoomInfoResponse.TableChipInfo> chips = new ArrayList<>();
            for (int chip : r.chips.get(d)) {
                chips.add(Json.make(RoomInfoResponse.TableChipInfo.class, "chipId", chip, "chipCoin", CHIPS[chip - 1]));
            }
            long[] mine = r.stakes.get(viewer.id);
            tables.add(Json.make(RoomInfoResponse.PokerTableInfo.class, "id", DOORS[d],
                    "userRoomTableCoins", mine == null ? 0 : mine[d], "totalCoins", doorTotal(r, d), "value", chips));
        }
        Json.set(info, "bout", r.bout, "gameTimeOutStart", secondsLeft(r), "chipInfoList", chipList(),
                "bankerInfoList", bankToList(room), "pokerTableInfoList", tables,
                "userChipDefaultParam", 100000L, "userParamMinChipId", 1, "userParamMaxChipId", 3,
                "videoScreeSetting", -1, "dealStatus", r.betting ? 0 : 4,
                "card_info", r.betting || r.deal == null ? null : r.deal.getCard_info());
    }

    // ------------------------------------------------------------------ frames

    boolean handle(Sockets.Session s, String t, JsonObject f) {
        switch (t) {
            case "hundredBeefEnterGame": {
                Store.RoomRec room = server.sockets.roomOf(s, f);
                if (room != null && room.ownerId == s.user.id) {
                    if (room.round != null) {
                        server.games.stop(room);
                    }
                    room.gameId = GAME_ID;
                    State st = state(room);
                    st.round = null;
                    Round r = round(room);
                    server.sockets.broadcast(room, Json.frame(t, Json.make(EnterGameHundredResponse.class,
                            "bout", r.bout, "gameTimeOutStart", secondsLeft(r), "gid", GAME_ID, "rid", room.roomId,
                            "chipList", chipList(), "bankToList", bankToList(room), "userChipDefaultParam", 100000L,
                            "userParamMaxChipId", 3, "userParamMinChipId", 1, "videoScreeSetting", -1,
                            "pokerTableList", doorList())), -1);
                }
                return true;
            }
            case "hunderedBeefBet":
                bet(s, f);
                return true;
            case "hundredBeefBank":
            case "hundredBeefUnbank":
                bank(s, f, "hundredBeefBank".equals(t));
                return true;
            default:
                return false;
        }
    }

    private static JsonObject betReply(int code) {
        return Sockets.reply("hunderedBeefBet", code);
    }

    private void bet(Sockets.Session s, JsonObject f) {
        Store.RoomRec room = server.sockets.roomOf(s, f);
        if (room == null || room.gameId != GAME_ID) {
            s.send(betReply(BET_GAME_NO_EXIST));
            return;
        }
        Round r = round(room);
        int table = Sockets.num(f, "table", -1);
        int chip = Sockets.num(f, "type", -1);
        int door = Arrays.binarySearch(DOORS, table);
        if (!r.betting) {
            s.send(betReply(RESULT_CAN_NOT_BET));
            return;
        }
        if (bankerOf(room) == s.user.id) {
            s.send(betReply(BET_NO_PERMISSION));
            return;
        }
        if (door < 0 || chip < 1 || chip > CHIPS.length) {
            s.send(betReply(-2));
            return;
        }
        long stake = CHIPS[chip - 1];
        if (s.user.gameCoin < stake) {
            s.send(betReply(GAME_COIN_SHORT));
            return;
        }
        if (bankerRemain(room, r) < stake * 3) {
            s.send(betReply(BET_COIN_SHORT));
            return;
        }
        s.user.gameCoin -= stake;
        long[] mine = r.stakes.computeIfAbsent(s.user.id, k -> new long[DOORS.length]);
        mine[door] += stake;
        r.chips.get(door).add(chip);
        long all = mine[0] + mine[1] + mine[2];
        HundredBullBetInfoResponse.BetinfoBean info = Json.make(HundredBullBetInfoResponse.BetinfoBean.class,
                "stake", (int) stake, "table", table, "type", chip);
        // Each client is told its own totals on the door; the others get the chip only.
        for (int id : room.viewers) {
            long[] theirs = r.stakes.get(id);
            boolean self = id == s.user.id;
            sendTo(id, Json.frame("hunderedBeefBet", Json.make(HundredBullBetInfoResponse.class, "betinfo", info,
                    "from_id", s.user.id, "gid", GAME_ID, "from_nick", s.user.nick, "rid", Integer.parseInt(room.roomId),
                    "userRoomTableCoins", self ? mine[door] : 0L, "tableTotalCoins", doorTotal(r, door),
                    "allTableCoins", self ? all : (theirs == null ? 0L : theirs[0] + theirs[1] + theirs[2]),
                    "bankerRemainFiveM", bankerRemain(room, r))));
        }
    }

    private void sendTo(int userId, JsonObject frame) {
        server.sockets.sendTo(userId, frame);
    }

    private void bank(Sockets.Session s, JsonObject f, boolean up) {
        Store.RoomRec room = store.rooms.get(Sockets.str(f, "rid"));
        String t = up ? "hundredBeefBank" : "hundredBeefUnbank";
        if (room == null || room.gameId != GAME_ID || !room.viewers.contains(s.user.id)) {
            s.send(Json.frame(t, Json.make(BankerChangeResponse.class, "code", BET_GAME_NO_EXIST)));
            return;
        }
        State st = state(room);
        if (up) {
            if (st.bankers.contains(s.user.id) || bankerOf(room) == s.user.id || room.ownerId == s.user.id) {
                s.send(Json.frame(t, Json.make(BankerChangeResponse.class, "code", BANKER_ALREADY)));
                return;
            }
            if (s.user.gameCoin < BANKER_MIN_COINS) {
                s.send(Json.frame(t, Json.make(BankerChangeResponse.class, "code", BET_COIN_SHORT,
                        "content", String.valueOf(BANKER_MIN_COINS))));
                return;
            }
            st.bankers.add(s.user.id);
        } else {
            if (st.banker == s.user.id) {
                // The bank is given up when the next round opens.
                st.banker = 0;
            } else if (!st.bankers.remove((Integer) s.user.id)) {
                s.send(Json.frame(t, Json.make(BankerChangeResponse.class, "code", BANKER_NO_PERMISSION)));
                return;
            }
        }
        s.send(Json.frame(t, Json.make(BankerChangeResponse.class, "code", 0)));
    }

    // ------------------------------------------------------------------ deal

    /** Ends betting now: deals, settles every stake and sends "hundredBeefDeal"; the next round opens later. */
    void deal(Store.RoomRec room) {
        State st = state(room);
        Round r = round(room);
        if (!r.betting) {
            return;
        }
        r.betting = false;
        if (r.next != null) {
            r.next.cancel(false);
        }
        int[] cards = st.nextCards;
        st.nextCards = null;
        if (cards == null) {
            List<Integer> deck = new ArrayList<>();
            for (int c = 1; c <= 52; c++) {
                deck.add(c);
            }
            Collections.shuffle(deck, random);
            cards = new int[20];
            for (int i = 0; i < 20; i++) {
                cards[i] = deck.get(i);
            }
        }
        int[][] hands = new int[4][];
        for (int h = 0; h < 4; h++) {
            hands[h] = Arrays.copyOfRange(cards, h * 5, h * 5 + 5);
        }
        int bankerType = cardType(hands[0]);
        boolean[] doorWins = new boolean[DOORS.length];
        int[] doorMultiple = new int[DOORS.length];
        for (int d = 0; d < DOORS.length; d++) {
            doorWins[d] = beats(hands[d + 1], hands[0]);
            doorMultiple[d] = doorWins[d] ? multiple(cardType(hands[d + 1])) : multiple(bankerType);
        }
        Store.UserRec banker = store.user(bankerOf(room));
        long bankerNet = 0;
        Dealt log = new Dealt();
        log.time = System.currentTimeMillis() / 1000;
        log.banker = banker.id;
        for (int h = 0; h < 4; h++) {
            log.types[h] = cardType(hands[h]);
        }
        HashMap<String, DealPokerReturnResponse.AccountsBean> accounts = new HashMap<>();
        for (Map.Entry<Integer, long[]> e : r.stakes.entrySet()) {
            long[] stake = e.getValue();
            long[] net = new long[DOORS.length];
            long total = 0;
            for (int d = 0; d < DOORS.length; d++) {
                net[d] = stake[d] == 0 ? 0 : (doorWins[d] ? 1 : -1) * stake[d] * doorMultiple[d];
                total += net[d];
            }
            Store.UserRec u = store.user(e.getKey());
            long back = stake[0] + stake[1] + stake[2] + total;
            if (u != null) {
                u.gameCoin += Math.max(0, back);
            }
            log.players.put(e.getKey(), new long[]{stake[0], stake[1], stake[2], net[0], net[1], net[2],
                    u == null ? 0 : u.gameCoin});
            bankerNet -= total;
            server.moreGames.winners.record(e.getKey(), total);
            accounts.put(String.valueOf(e.getKey()), Json.make(DealPokerReturnResponse.AccountsBean.class,
                    "tips", total > 0 ? rewardTips() : null, "player_account", total,
                    "tianResult", net[0], "diResult", net[1], "renResult", net[2]));
        }
        banker.gameCoin += bankerNet;
        for (int d = 0; d < DOORS.length; d++) {
            log.doorTotals[d] = doorTotal(r, d);
        }
        log.players.put(banker.id, new long[]{-1, -1, -1, -1, -1, -1, banker.gameCoin});
        st.dealt.add(log);
        DealPokerReturnResponse.CardInfoBean cardInfo = Json.make(DealPokerReturnResponse.CardInfoBean.class,
                "bakerCardInfo", hand(hands[0]), "tianCardInfo", hand(hands[1]), "DiCardinfo", hand(hands[2]),
                "renCardInfo", hand(hands[3]));
        r.deal = Json.make(DealPokerReturnResponse.class, "code", 0,
                "winning", Json.make(DealPokerReturnResponse.WinningBean.class, "tianResult", doorWins[0] ? 1 : 0,
                        "diResult", doorWins[1] ? 1 : 0, "renResult", doorWins[2] ? 1 : 0),
                "card_info", cardInfo, "banker_account", bankerNet, "bout", r.bout,
                "rid", Integer.parseInt(room.roomId), "accounts", accounts);
        st.history.add(new int[]{r.bout, doorWins[0] ? 1 : 0, doorWins[1] ? 1 : 0, doorWins[2] ? 1 : 0});
        server.sockets.broadcast(room, Json.frame("hundredBeefDeal", r.deal), -1);
        String rid = room.roomId;
        int bout = r.bout;
        r.next = timer.schedule(() -> {
            synchronized (store) {
                Store.RoomRec now = store.rooms.get(rid);
                State s = rooms.get(rid);
                if (now != null && now.status == 1 && now.gameId == GAME_ID && s != null && s.round != null
                        && s.round.bout == bout) {
                    nextRound(now);
                }
            }
        }, NEXT_SECONDS, TimeUnit.SECONDS);
    }

    /** Opens the next round and tells the room ("hundredBeefGameStart"). */
    void nextRound(Store.RoomRec room) {
        startRound(room);
        Round r = state(room).round;
        server.sockets.broadcast(room, Json.frame("hundredBeefGameStart", Json.make(GameNewHundredResponse.class,
                "rid", room.roomId, "gameTimeOutStart", secondsLeft(r), "gid", GAME_ID, "bout", r.bout,
                "chipList", chipList(), "bankToList", bankToList(room))), -1);
    }

    private static DealPokerReturnResponse.CardDetailInfoBean hand(int[] five) {
        List<String> list = new ArrayList<>();
        for (int c : five) {
            list.add(String.valueOf(c));
        }
        return Json.make(DealPokerReturnResponse.CardDetailInfoBean.class, "cardList", list, "cardType", cardType(five));
    }

    /** Three reward gifts (all/props box 2) a winner may send the anchor, when there are three. */
    private List<String> rewardTips() {
        List<String> ids = new ArrayList<>();
        for (Store.GiftDef g : store.gifts.values()) {
            if (g.box == 2 && ids.size() < 3) {
                ids.add(String.valueOf(g.id));
            }
        }
        return ids.size() == 3 ? ids : null;
    }

    // ------------------------------------------------------------------ HTTP

    String answer(Api.Req r) {
        switch (r.method + " " + r.path) {
            case "GET beef/banker/list": {
                Store.RoomRec room = store.rooms.get(String.valueOf(r.i("roomId", -1)));
                List<HundredBullBankerResponse> list = new ArrayList<>();
                if (room != null) {
                    for (EnterGameHundredResponse.BankToListBean b : bankToList(room)) {
                        list.add(Json.make(HundredBullBankerResponse.class, "playerId", b.getBankerId(),
                                "name", b.getNickName(), "coin", b.getGameCoins()));
                    }
                }
                return Json.envelope(Json.SUCCESS, "", list);
            }
            case "GET beef/victory/newHistory": {
                Store.RoomRec room = store.rooms.get(String.valueOf(r.i("roomId", -1)));
                List<int[]> past = room == null ? new ArrayList<>() : new ArrayList<>(state(room).history);
                Collections.reverse(past);
                List<HundredBullHistoryResponse.BoutsResult> rows = new ArrayList<>();
                double[] won = new double[DOORS.length];
                for (int[] h : past) {
                    rows.add(Json.make(HundredBullHistoryResponse.BoutsResult.class, "bout", String.valueOf(h[0]),
                            "two", String.valueOf(h[1]), "three", String.valueOf(h[2]), "four", String.valueOf(h[3])));
                    for (int d = 0; d < DOORS.length; d++) {
                        won[d] += h[d + 1];
                    }
                }
                int n = Math.max(1, past.size());
                return Json.envelope(Json.SUCCESS, "", Json.make(HundredBullHistoryResponse.class,
                        "tianRate", won[0] / n, "diRate", won[1] / n, "renRate", won[2] / n, "boutsResult", rows));
            }
            case "GET games12/deal/log": {
                // The caller's rounds in the room, newest first: as banker (the doors' totals) or as a player.
                Store.RoomRec room = store.rooms.get(r.s("roomId"));
                List<GameHistoryRecordResponse> rows = new ArrayList<>();
                for (Dealt d : room == null || r.me == null ? new ArrayList<Dealt>() : state(room).dealt) {
                    long[] mine = d.players.get(r.me.id);
                    if (mine != null) {
                        rows.add(0, Json.make(GameHistoryRecordResponse.class, "roomId", room.roomId, "bankerId", d.banker,
                                "timeStamp", d.time, "cardInfo1", d.types[0], "cardInfo2", d.types[1], "cardInfo3", d.types[2],
                                "cardInfo4", d.types[3], "allTableBet2", d.doorTotals[0], "allTableBet3", d.doorTotals[1],
                                "allTableBet4", d.doorTotals[2], "allUserTableBet2", mine[0], "allUserTableBet3", mine[1],
                                "allUserTableBet4", mine[2], "allUserTableWinBet2", mine[3], "allUserTableWinBet3", mine[4],
                                "allUserTableWinBet4", mine[5], "playerAccount", mine[6]));
                    }
                }
                return Json.envelope(Json.SUCCESS, "", rows);
            }
            default:
                return null;
        }
    }
}
