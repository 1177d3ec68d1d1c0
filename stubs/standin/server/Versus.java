// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the two-player
// bull game ("versus", game 13), played on the socket outside any live room. The creator opens a
// room ("game13entergame"), picks tutor or student and the tuition ("game13setting"), finds a user
// by id ("game13searchuser") and invites them ("game13inviteuser" → "game13beinvited" to the
// invitee, who answers "game13invitehandler"). When both are ready ("twoBeefReady") each gets five
// cards ("twoBeefCard"); each may double ("twoBeefDouble"); once both have chosen the round is
// settled ("twoBeefAccount"): the weaker hand pays the tuition times the winning hand's multiple,
// twice over for each player who doubled, in coins and in points. The student may give up in the
// first round ("twoBeefBeaten") and pays the tuition. Leaving ("game13close") tells the other.
package standin.server;

import com.galvaro.jufun.data.api.response.FightAccountResponse;
import com.galvaro.jufun.data.api.response.FightBeInvitedUserResponse;
import com.galvaro.jufun.data.api.response.FightCardDealInfo;
import com.galvaro.jufun.data.api.response.FightCloseResponse;
import com.galvaro.jufun.data.api.response.FightCreateRoomResponse;
import com.galvaro.jufun.data.api.response.FightDoubleInfoResponse;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.data.api.response.FightReadyResponse;
import com.galvaro.jufun.data.api.response.FightSearchUserResponse;
import com.galvaro.jufun.data.api.response.FightSendInviteReturnResponse;
import com.galvaro.jufun.data.api.response.FightSettingIDResponse;
import com.galvaro.jufun.data.api.response.FightSurrenderResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Versus {

    static final int GAME_ID = 13;
    static final long GUIDE_LOW = 100;
    static final long START_SCORE = 1000;

    // Codes the versus screens read.
    static final int OK = 200;
    static final int NOT_FOUND = 407;
    static final int OFFLINE = 408;
    static final int READY_OTHER = 139;
    static final int READY_SELF = 131;
    static final int DOUBLE_SELF = 137;
    static final int DOUBLE_OTHER = 133;
    static final int SURRENDER_OTHER = 138;
    static final int SURRENDER_NOT_FIRST = 135;
    static final int SURRENDER_NOT_STUDENT = 136;
    static final int ENTER_FAILED = 405;

    static final class Room {
        String id;
        int creator;
        int invitee;
        /** The creator's role: 1 tutor, -1 student. */
        int creatorRole = 1;
        long guide = GUIDE_LOW;
        String inviteToken;
        int bout;
        final Map<Integer, Boolean> ready = new HashMap<>();
        final Map<Integer, Integer> times = new LinkedHashMap<>();
        final Map<Integer, int[]> hands = new HashMap<>();
    }

    private final StandInServer server;
    private final Store store;
    private final Random random = new Random();
    private int nextRoom = 1;
    final Map<String, Room> rooms = new HashMap<>();
    /** Points of each player (versus score), starting at START_SCORE. */
    final Map<Integer, Long> scores = new HashMap<>();
    /** Cards of the next deal, creator's five then the invitee's, or null to shuffle. */
    int[] nextCards;

    Versus(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private long score(int userId) {
        return scores.getOrDefault(userId, START_SCORE);
    }

    private void send(int userId, String t, Object dto) {
        server.sockets.sendTo(userId, Json.frame(t, dto));
    }

    private int other(Room r, int userId) {
        return userId == r.creator ? r.invitee : r.creator;
    }

    private int role(Room r, int userId) {
        return userId == r.creator ? r.creatorRole : -r.creatorRole;
    }

    boolean handle(Sockets.Session s, String t, JsonObject f) {
        Room r = rooms.get(Sockets.str(f, "rid"));
        int me = s.user.id;
        switch (t) {
            case "game13entergame": {
                Room room = new Room();
                room.id = "f" + (nextRoom++);
                room.creator = me;
                rooms.put(room.id, room);
                s.send(Json.frame(t, Json.make(FightCreateRoomResponse.class, "roomId", room.id, "score", score(me),
                        "guideLow", GUIDE_LOW)));
                return true;
            }
            case "game13setting": {
                long guide = f.has("guide") ? f.get("guide").getAsLong() : 0;
                int role = Sockets.num(f, "role", 1);
                if (r == null || r.creator != me || guide < GUIDE_LOW || (role != 1 && role != -1)) {
                    s.send(Json.frame(t, Json.make(FightSettingIDResponse.class, "code", 400)));
                    return true;
                }
                r.creatorRole = role;
                r.guide = guide;
                s.send(Json.frame(t, Json.make(FightSettingIDResponse.class, "code", OK, "role", role, "guide", guide)));
                return true;
            }
            case "game13searchuser": {
                Store.UserRec u = null;
                try {
                    u = store.user(Integer.parseInt(String.valueOf(Sockets.str(f, "userName")).trim()));
                } catch (NumberFormatException ignored) {
                    // not an id
                }
                if (u == null || u.id == me) {
                    s.send(Json.frame(t, Json.make(FightSearchUserResponse.class, "code", NOT_FOUND)));
                } else {
                    s.send(Json.frame(t, Json.make(FightSearchUserResponse.class, "code", OK, "invitedUserId", u.id,
                            "userName", String.valueOf(u.id), "avatar", u.avatar, "nickName", u.nick, "vip", u.vip,
                            "grade", u.grade, "online", server.sockets.byUser.containsKey(u.id) ? 1 : 0)));
                }
                return true;
            }
            case "game13inviteuser": {
                int invited = Sockets.num(f, "invitedUserId", -1);
                Store.UserRec u = store.user(invited);
                if (r == null || r.creator != me || u == null) {
                    s.send(Json.frame(t, Json.make(FightSendInviteReturnResponse.class, "code", NOT_FOUND, "msg", "no such user")));
                    return true;
                }
                if (!server.sockets.byUser.containsKey(invited)) {
                    s.send(Json.frame(t, Json.make(FightSendInviteReturnResponse.class, "code", OFFLINE, "msg", "对方不在线")));
                    return true;
                }
                r.inviteToken = Long.toHexString(random.nextLong());
                send(invited, "game13beinvited", Json.make(FightBeInvitedUserResponse.class, "inviteUserId", me,
                        "grade", s.user.grade, "avatar", s.user.avatar, "vip", s.user.vip, "nickName", s.user.nick,
                        "inviteToken", r.inviteToken, "score", (int) score(me), "gamecoin", (int) s.user.gameCoin, "rid", r.id));
                s.send(Json.frame(t, Json.make(FightSendInviteReturnResponse.class, "code", OK)));
                return true;
            }
            case "game13invitehandler":
                inviteAnswer(s, r, f);
                return true;
            case "twoBeefReady":
                if (r != null && (me == r.creator || me == r.invitee) && r.invitee != 0) {
                    r.ready.put(me, true);
                    send(me, t, Json.make(FightReadyResponse.class, "code", READY_SELF));
                    send(other(r, me), t, Json.make(FightReadyResponse.class, "code", READY_OTHER));
                    if (r.ready.size() == 2) {
                        deal(r);
                    }
                }
                return true;
            case "twoBeefDouble": {
                int times = Sockets.num(f, "times", -1) == 1 ? 1 : -1;
                if (r != null && r.hands.size() == 2 && Sockets.num(f, "bout", -1) == r.bout && !r.times.containsKey(me)) {
                    r.times.put(me, times);
                    send(me, t, Json.make(FightDoubleInfoResponse.class, "bout", r.bout, "code", DOUBLE_SELF, "times", times));
                    send(other(r, me), t, Json.make(FightDoubleInfoResponse.class, "bout", r.bout, "code", DOUBLE_OTHER, "times", times));
                    if (r.times.size() == 2) {
                        settle(r, 0);
                    }
                }
                return true;
            }
            case "twoBeefBeaten":
                surrender(s, r);
                return true;
            case "game13close":
                if (r != null && (me == r.creator || me == r.invitee)) {
                    int stays = other(r, me);
                    if (stays != 0) {
                        send(stays, t, Json.make(FightCloseResponse.class, "kickout", 0, "bout", r.bout, "uid", me, "rid", r.id));
                    }
                    if (me == r.creator && stays != 0) {
                        // The one who stays keeps the room as its creator.
                        r.creator = stays;
                        r.creatorRole = role(r, stays);
                    }
                    r.invitee = 0;
                    r.ready.clear();
                    r.hands.clear();
                    r.times.clear();
                    if (stays == 0) {
                        rooms.remove(r.id);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private FightInvitedResultResponse.FightUserInfo info(Room r, int userId) {
        Store.UserRec u = store.user(userId);
        return Json.make(FightInvitedResultResponse.FightUserInfo.class, "userId", userId, "nickName", u.nick,
                "avatar", u.avatar, "vip", u.vip, "grade", u.grade, "role", role(r, userId), "gamecoin", u.gameCoin,
                "score", score(userId));
    }

    private void inviteAnswer(Sockets.Session s, Room r, JsonObject f) {
        int me = s.user.id;
        if (r == null || r.inviteToken == null || !r.inviteToken.equals(Sockets.str(f, "inviteToken"))
                || r.invitee != 0) {
            s.send(Json.frame("game13invitehandler", Json.make(FightInvitedResultResponse.class, "code", ENTER_FAILED,
                    "content", "房间已失效", "inviteUserId", r == null ? 0 : r.creator)));
            return;
        }
        int result = Sockets.num(f, "result", 0) == 1 ? 1 : 0;
        if (result == 1) {
            r.invitee = me;
            r.inviteToken = null;
            r.bout = 1;
        }
        FightInvitedResultResponse answer = Json.make(FightInvitedResultResponse.class, "uid", me, "rid", r.id,
                "guide", r.guide, "bout", Math.max(1, r.bout), "result", result, "code", 0,
                "inviteUserId", r.creator, "inviteUserInfo", info(r, r.creator), "inviteeUserInfo", info(r, me));
        send(r.creator, "game13invitehandler", answer);
        if (result == 1) {
            send(me, "game13invitehandler", answer);
        }
    }

    /** Cards of the next versus deal: the creator's five, then the invitee's (1..52). */
    void seedCards(int[] cards) {
        nextCards = cards.clone();
    }

    private void deal(Room r) {
        int[] cards = nextCards;
        nextCards = null;
        if (cards == null) {
            List<Integer> deck = new ArrayList<>();
            for (int c = 1; c <= 52; c++) {
                deck.add(c);
            }
            Collections.shuffle(deck, random);
            cards = new int[10];
            for (int i = 0; i < 10; i++) {
                cards[i] = deck.get(i);
            }
        }
        r.hands.put(r.creator, Arrays.copyOfRange(cards, 0, 5));
        r.hands.put(r.invitee, Arrays.copyOfRange(cards, 5, 10));
        boolean creatorWins = HundredBull.beats(r.hands.get(r.creator), r.hands.get(r.invitee));
        Map<Integer, FightCardDealInfo.BeefCardInfo> info = new LinkedHashMap<>();
        for (int id : new int[]{r.creator, r.invitee}) {
            List<String> list = new ArrayList<>();
            for (int c : r.hands.get(id)) {
                list.add(String.valueOf(c));
            }
            info.put(id, Json.make(FightCardDealInfo.BeefCardInfo.class, "cardList", list,
                    "cardType", HundredBull.cardType(r.hands.get(id)), "winType", (id == r.creator) == creatorWins ? 1 : 0));
        }
        FightCardDealInfo deal = Json.make(FightCardDealInfo.class, "rid", r.id, "bout", r.bout, "cardInfo", info);
        send(r.creator, "twoBeefCard", deal);
        send(r.invitee, "twoBeefCard", deal);
    }

    /** Settles the round; beaten is the user who gave up (0 when the cards decide). */
    private void settle(Room r, int beaten) {
        int winner;
        long amount;
        if (beaten != 0) {
            winner = other(r, beaten);
            amount = r.guide;
        } else {
            boolean creatorWins = HundredBull.beats(r.hands.get(r.creator), r.hands.get(r.invitee));
            winner = creatorWins ? r.creator : r.invitee;
            amount = r.guide * HundredBull.multiple(HundredBull.cardType(r.hands.get(winner)));
            for (int t : r.times.values()) {
                if (t == 1) {
                    amount *= 2;
                }
            }
        }
        int loser = other(r, winner);
        Store.UserRec w = store.user(winner);
        Store.UserRec l = store.user(loser);
        amount = Math.min(amount, l.gameCoin);
        w.gameCoin += amount;
        l.gameCoin -= amount;
        scores.put(winner, score(winner) + amount);
        scores.put(loser, score(loser) - amount);
        server.moreGames.winners.record(winner, amount);
        server.moreGames.winners.record(loser, -amount);
        Map<Integer, Long> accounts = new LinkedHashMap<>();
        accounts.put(winner, amount);
        accounts.put(loser, -amount);
        Map<Integer, Long> coins = new LinkedHashMap<>();
        coins.put(winner, w.gameCoin);
        coins.put(loser, l.gameCoin);
        FightAccountResponse account = Json.make(FightAccountResponse.class, "roomId", r.id, "bout", r.bout, "code", 0,
                "beaten", beaten, "times", new LinkedHashMap<>(r.times), "coins", coins, "nextBout", r.bout + 1,
                "accounts", accounts);
        r.bout++;
        r.ready.clear();
        r.times.clear();
        r.hands.clear();
        send(r.creator, "twoBeefAccount", account);
        send(r.invitee, "twoBeefAccount", account);
    }

    private void surrender(Sockets.Session s, Room r) {
        int me = s.user.id;
        if (r == null || r.hands.size() != 2 || (me != r.creator && me != r.invitee)) {
            s.send(Json.frame("twoBeefBeaten", Json.make(FightSurrenderResponse.class, "code", 400)));
            return;
        }
        if (r.bout != 1) {
            s.send(Json.frame("twoBeefBeaten", Json.make(FightSurrenderResponse.class, "code", SURRENDER_NOT_FIRST)));
            return;
        }
        if (role(r, me) != -1) {
            s.send(Json.frame("twoBeefBeaten", Json.make(FightSurrenderResponse.class, "code", SURRENDER_NOT_STUDENT)));
            return;
        }
        s.send(Json.frame("twoBeefBeaten", Json.make(FightSurrenderResponse.class, "code", 0)));
        send(other(r, me), "twoBeefBeaten", Json.make(FightSurrenderResponse.class, "code", SURRENDER_OTHER));
        settle(r, me);
    }
}
