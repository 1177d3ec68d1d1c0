// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the WebSocket
// side. One flat JSON object per text frame, its type in "t" (data.api.socket.MessageType), server
// frames with "code" (0 = OK, data.api.socket.response.ResponseCode). The user is the one whose
// token came in the "token" header of the upgrade request. Answers heartbeat, room entry and exit,
// viewers, room chat, likes, danmaku, gifts, red packets (split as sent, a share to each snatcher),
// follows, owner stop, private chat (a gift is paid for;
// the messages kept while away come as "firstchatunread" on open), room alerts, reactions to one's live stories
// ("liveStoryAttitude", at once or on open); game frames go to Games, group chat
// to GroupChats.
package standin.server;

import com.galvaro.jufun.data.api.socket.Friend;
import com.galvaro.jufun.data.api.socket.response.AddAssistResponse;
import com.galvaro.jufun.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;
import com.galvaro.jufun.data.api.socket.response.DanmakuResponse;
import com.galvaro.jufun.data.api.socket.response.EnterRoomErrorResponse;
import com.galvaro.jufun.data.api.socket.response.GetFriendsResponse;
import com.galvaro.jufun.data.api.socket.response.KickUserFromRoomResponse;
import com.galvaro.jufun.data.api.socket.response.LikeResponse;
import com.galvaro.jufun.data.api.socket.response.LiveAlertResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.LiveStoryAttitudeResponse;
import com.galvaro.jufun.data.api.socket.response.LiveUsersResponse;
import com.galvaro.jufun.data.api.socket.response.MessageResponse;
import com.galvaro.jufun.data.api.socket.response.NewLikeResponse;
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.RemoveAssistResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;
import com.galvaro.jufun.data.api.socket.response.UnReadMessageData;
import com.galvaro.jufun.data.api.socket.response.UnReadMessageResponse;
import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;
import com.galvaro.jufun.data.api.socket.response.UserFollowAnchorResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

final class Sockets {

    // ResponseCode numbers this side answers with.
    static final int OK = 0;
    static final int LIVE_END = 8;
    static final int PROP_ERROR = 13;
    static final int COIN_SHORT = 15;
    static final int PUB_MESSAGE_DISABLE = 19;
    static final int NO_PERMISSION = 41;
    /** Also what a room chat below the room's comment grade gets back. */
    static final int CHANGE_COMMENT_GRADE_ERROR = 25;
    static final int NEED_PRIVATE_PASSWORD = 48;
    static final int PRIVATE_PASSWORD_ERROR = 49;
    static final int SERVER_FORCE_OFFLINE = -3;

    /** One connected client. Frames to it go out in order on its own thread. */
    final class Session implements WebSocketListener {
        final Store.UserRec user;
        /** The token the connection was opened with. */
        String token;
        volatile WebSocket ws;
        String roomId;
        final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "standin-socket-out");
            t.setDaemon(true);
            return t;
        });

        Session(Store.UserRec user) {
            this.user = user;
        }

        void send(JsonObject frame) {
            String text = frame.toString();
            try {
                out.execute(() -> {
                    WebSocket w = ws;
                    if (w == null) {
                        return;
                    }
                    try {
                        w.sendMessage(RequestBody.create(WebSocket.TEXT, text));
                    } catch (IOException | IllegalStateException e) {
                        ws = null;
                    }
                });
            } catch (RejectedExecutionException closed) {
                // The connection is gone; the frame is dropped.
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            synchronized (store) {
                if (user != null) {
                    // A reconnect replaces the user's older connection, which keeps no role
                    // (closing it here would make the app reconnect again); the room stays.
                    Session old = byUser.put(user.id, this);
                    if (old != null && old != this) {
                        roomId = old.roomId;
                        old.roomId = null;
                    }
                    // The private messages kept while the user was away come at once.
                    unread(this, new JsonObject(), "firstchatunread");
                    storyAttitudes(user.id);
                }
            }
        }

        @Override
        public void onMessage(ResponseBody message) throws IOException {
            String text;
            try {
                text = message.string();
            } finally {
                message.close();
            }
            JsonObject frame;
            try {
                JsonElement e = new JsonParser().parse(text);
                if (!e.isJsonObject()) {
                    return;
                }
                frame = e.getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            synchronized (store) {
                handle(this, frame);
            }
        }

        @Override
        public void onPong(Buffer payload) {
        }

        @Override
        public void onClose(int code, String reason) {
            gone();
        }

        @Override
        public void onFailure(IOException e, Response response) {
            gone();
        }

        private void gone() {
            synchronized (store) {
                if (user != null && byUser.get(user.id) == this) {
                    byUser.remove(user.id);
                    leaveRoom(this);
                }
            }
            drop();
        }

        /** Closes the connection (a newer one replaced it, or the server stops). */
        void drop() {
            WebSocket w = ws;
            ws = null;
            try {
                out.execute(() -> {
                    if (w != null) {
                        try {
                            w.close(1000, "bye");
                        } catch (IOException | IllegalStateException ignored) {
                        }
                    }
                });
            } catch (RejectedExecutionException alreadyDropped) {
                return;
            }
            out.shutdown();
        }
    }

    private final StandInServer server;
    private final Store store;
    final Map<Integer, Session> byUser = new ConcurrentHashMap<>();
    /** Room alerts not yet read, by "userId:anchorId". */
    private final Map<String, Integer> alertsUnread = new LinkedHashMap<>();
    private int nextPacketId = 1;

    /** A red packet: its room and type, its shares in the order they go out, who took which. */
    static final class Packet {
        String roomId;
        int type;
        long[] shares;
        final Map<Integer, Long> taken = new LinkedHashMap<>();
    }

    /** Red packets by id. */
    private final Map<String, Packet> packets = new HashMap<>();
    private final Random random = new Random();

    Sockets(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    MockResponse upgrade(RecordedRequest request) {
        Store.UserRec user;
        synchronized (store) {
            user = store.byToken(request.getHeader("token"));
        }
        Session session = new Session(user);
        session.token = request.getHeader("token");
        return new MockResponse().withWebSocketUpgrade(session);
    }

    /**
     * The user logged in again with a new token (on another device): a connection opened with an
     * older token is told it was logged in elsewhere (code -3).
     */
    void loggedIn(Store.UserRec u, String token) {
        Session s = byUser.get(u.id);
        if (s != null && s.token != null && !s.token.equals(token)) {
            s.send(reply("p", SERVER_FORCE_OFFLINE));
        }
    }

    /** To every connected client. */
    void toEveryone(JsonObject frame) {
        for (Session s : byUser.values()) {
            s.send(frame);
        }
    }

    /** Closes a user's connection from the server side, as a network drop would. */
    void dropUser(int userId) {
        Session s = byUser.remove(userId);
        if (s != null) {
            leaveRoom(s);
            s.drop();
        }
    }

    void closeAll() {
        for (Session s : new ArrayList<>(byUser.values())) {
            s.drop();
        }
        byUser.clear();
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject f, String key) {
        JsonElement e = f.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject f, String key, int def) {
        JsonElement e = f.get(key);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException x) {
            return def;
        }
    }

    static JsonObject reply(String type, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("t", type);
        o.addProperty("code", code);
        return o;
    }

    void sendTo(int userId, JsonObject frame) {
        Session s = byUser.get(userId);
        if (s != null) {
            s.send(frame);
        }
    }

    /** To everyone in the room (owner included while connected), except one user id (or -1). */
    void broadcast(Store.RoomRec room, JsonObject frame, int except) {
        for (int id : room.viewers) {
            if (id != except) {
                sendTo(id, frame);
            }
        }
    }

    Store.RoomRec roomOf(Session s, JsonObject f) {
        String rid = str(f, "rid");
        Store.RoomRec room = store.rooms.get(rid != null ? rid : s.roomId);
        return room != null && room.viewers.contains(s.user.id) ? room : null;
    }

    RoomInfoUserData userData(Store.UserRec u) {
        return Json.make(RoomInfoUserData.class, "userId", u.id, "avatarUri", u.avatar, "grade", u.grade, "vip", u.vip);
    }

    List<SeatUser> seatList(Store.RoomRec room) {
        List<SeatUser> out = new ArrayList<>();
        for (int id : room.seats.values()) {
            Store.UserRec u = store.user(id);
            out.add(Json.make(SeatUser.class, "userId", id, "nickName", u.nick, "avatarUri", u.avatar));
        }
        return out;
    }

    /** The room snapshot ("enterr" answer) as the given user sees it. */
    RoomInfoResponse roomInfo(Store.RoomRec room, Store.UserRec viewer) {
        Store.UserRec owner = store.user(room.ownerId);
        Map<String, RoomInfoUserData> users = new LinkedHashMap<>();
        List<Integer> ids = new ArrayList<>();
        for (int id : room.viewers) {
            users.put(String.valueOf(id), userData(store.user(id)));
            ids.add(id);
        }
        Map<String, Object> bets = new LinkedHashMap<>();
        if (room.round != null) {
            for (Map.Entry<Integer, JsonObject> e : room.round.bets.entrySet()) {
                bets.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        return Json.make(RoomInfoResponse.class,
                "roomId", room.roomId,
                "roomOwnerId", room.ownerId,
                "roomOwnerNick", owner.nick,
                "roomOwnerAvatar", owner.avatar,
                "ownerDesc", owner.description,
                "roomDesc", room.description,
                "userIds", ids,
                "users", users,
                "roomUserCount", userCount(room),
                "allRoomUserNum", room.everyViewer.size(),
                "likeNum", room.likes,
                "ownerBlueDiamondNum", owner.blueDiamond,
                "ownerGameCoinNum", owner.gameCoin,
                "gameId", room.gameId,
                "gameStatus", room.round == null ? 0 : room.round.status,
                "bout", room.bout,
                "seatUserList", seatList(room),
                "betInfoMap", bets,
                "betLower", room.round == null ? 0 : room.round.betLower,
                "betUpper", room.round == null ? 0 : room.round.betUpper,
                "playerCoinLower", room.round == null ? 0 : room.round.playerCoinLower,
                "isAssist", room.assists.contains(viewer.id) ? 1 : 0,
                "isPermAssist", 0,
                "isFollow", viewer.id == room.ownerId || store.follows(viewer.id, room.ownerId) ? 1 : -1,
                "firstRecharge", server.api.firstCharge(viewer),
                "holdMicUser", room.micHolder > 0 ? String.valueOf(room.micHolder) : null,
                "newLivePullUrl", server.rtmpUrl(room.roomId));
    }

    /** The room's count of people, the owner counted whether connected or not (the app shows it less one). */
    static int userCount(Store.RoomRec room) {
        return room.viewers.size() + (room.viewers.contains(room.ownerId) ? 0 : 1);
    }

    /** Who is in the room, for everyone after a change: users, counts, likes (no owner fields). */
    JsonObject roomState(Store.RoomRec room) {
        Map<String, RoomInfoUserData> users = new LinkedHashMap<>();
        List<Integer> ids = new ArrayList<>();
        for (int id : room.viewers) {
            users.put(String.valueOf(id), userData(store.user(id)));
            ids.add(id);
        }
        return Json.frame("s", Json.make(RoomInfoResponse.class, "roomId", room.roomId, "userIds", ids, "users", users,
                "roomUserCount", userCount(room), "allRoomUserNum", room.everyViewer.size(), "likeNum", room.likes,
                "gameId", room.gameId, "gameStatus", room.round == null ? 0 : room.round.status,
                "seatUserList", seatList(room)));
    }

    // ------------------------------------------------------------------ frames

    private void handle(Session s, JsonObject f) {
        String t = str(f, "t");
        if (t == null) {
            return;
        }
        if (s.user == null) {
            // No (or an unknown) token: only the heartbeat is answered.
            if ("p".equals(t)) {
                s.send(reply("p", OK));
            }
            return;
        }
        switch (t) {
            case "p":
                s.send(reply("p", OK));
                break;
            case "enterr":
                enterRoom(s, f);
                break;
            case "quitr":
                leaveRoom(s);
                break;
            case "getusers":
                viewers(s, f);
                break;
            case "pubmsg":
                roomChat(s, f);
                break;
            case "like":
            case "newlike":
                like(s, f, t);
                break;
            case "danmaku":
                danmaku(s, f);
                break;
            case "props":
                gift(s, f);
                break;
            case "stop":
            case "close": {
                Store.RoomRec room = store.rooms.get(str(f, "rid"));
                if (room != null && room.ownerId == s.user.id && room.status == 1) {
                    endRoom(room);
                }
                break;
            }
            case "getfriends":
                friends(s, f);
                break;
            case "sendredenv":
                redPacket(s, f);
                break;
            case "snatchredenv":
                snatch(s, f);
                break;
            case "listredenv":
                packetList(s, f);
                break;
            case "setPubmsgGrade": {
                Store.RoomRec room = roomOf(s, f);
                if (room == null || room.ownerId != s.user.id) {
                    s.send(reply(t, CHANGE_COMMENT_GRADE_ERROR));
                    break;
                }
                room.commentGrade = Math.max(0, num(f, "c", 0));
                JsonObject set = withRoom(reply(t, OK), room);
                set.addProperty("c", room.commentGrade);
                s.send(set);
                break;
            }
            case "addassist":
            case "rmassist":
            case "kickout":
            case "disablepubmsg":
            case "enablepubmsg":
                moderate(s, f, t);
                break;
            case "hold":
            case "drop": {
                Store.RoomRec room = roomOf(s, f);
                if (room != null) {
                    room.micHolder = "hold".equals(t) ? s.user.id : 0;
                    broadcast(room, withRoom(reply(t, OK), room), -1);
                }
                break;
            }
            case "chat":
                chat(s, f);
                break;
            case "groupchat":
                server.groups.chat(s, f);
                break;
            case "groupchatread":
                server.groups.read(s, f);
                break;
            case "chatunread":
            case "firstchatunread":
                unread(s, f, t);
                break;
            case "chatread":
                markRead(s.user.id, num(f, "uid", -1));
                break;
            case "chatstatus": {
                // "typing" shown to the other side of the conversation.
                JsonObject status = reply("chatstatus", OK);
                status.addProperty("uid", String.valueOf(s.user.id));
                status.addProperty("status", num(f, "status", 0));
                status.addProperty("ctime", String.valueOf(System.currentTimeMillis()));
                sendTo(num(f, "uid", -1), status);
                break;
            }
            default:
                if (!server.games.handle(s, t, f) && !server.moreGames.handle(s, t, f)) {
                    // Anything else is acknowledged so a screen waiting on its answer moves on.
                    JsonObject ack = reply(t, OK);
                    if (f.has("rid")) {
                        ack.add("rid", f.get("rid"));
                    }
                    s.send(ack);
                }
                break;
        }
    }

    private void enterRoom(Session s, JsonObject f) {
        Store.RoomRec room = store.rooms.get(str(f, "rid"));
        // The owner may come in between room/precreate and room/create.
        boolean ownerEarly = room != null && !room.created && room.ownerId == s.user.id;
        if (room == null || (room.status != 1 && !ownerEarly)) {
            EnterRoomErrorResponse end = Json.make(EnterRoomErrorResponse.class, "roomId", str(f, "rid"),
                    "content", "the live has ended");
            if (room != null) {
                Json.set(end, "allNum", room.everyViewer.size(), "likeNum", room.likes,
                        "ownerAvatar", store.user(room.ownerId).avatar,
                        "durationInSecond", (int) ((room.stopTime - room.createTime) / 1000),
                        "duration", server.api.stopSummary(room).getDuration());
            }
            JsonObject frame = Json.frame("enterr", end);
            frame.addProperty("code", LIVE_END);
            s.send(frame);
            return;
        }
        if (room.roomType == 2 && room.ownerId != s.user.id && !room.viewers.contains(s.user.id)) {
            String given = str(f, "room_password");
            if (given == null || given.isEmpty()) {
                s.send(withRoom(reply("enterr", NEED_PRIVATE_PASSWORD), room));
                return;
            }
            if (!given.equals(room.password)) {
                s.send(withRoom(reply("enterr", PRIVATE_PASSWORD_ERROR), room));
                return;
            }
        }
        if (s.roomId != null && !s.roomId.equals(room.roomId)) {
            leaveRoom(s);
        }
        boolean fresh = room.viewers.add(s.user.id);
        if (s.user.id != room.ownerId) {
            room.everyViewer.add(s.user.id);
        }
        s.roomId = room.roomId;
        s.send(Json.frame("enterr", server.moreGames.roomInfo(room, s.user, roomInfo(room, s.user))));
        if (fresh) {
            broadcast(room, Json.frame("uenterr", Json.make(UserEnterRoomResponse.class, "roomId", room.roomId,
                    "fromUserId", s.user.id, "fromNickName", s.user.nick, "grade", s.user.grade, "vip", s.user.vip,
                    "isAssist", room.assists.contains(s.user.id) ? 1 : 0)), s.user.id);
            broadcast(room, roomState(room), s.user.id);
        }
    }

    private static JsonObject withRoom(JsonObject frame, Store.RoomRec room) {
        frame.addProperty("rid", room.roomId);
        return frame;
    }

    void leaveRoom(Session s) {
        Store.RoomRec room = s.roomId == null ? null : store.rooms.get(s.roomId);
        s.roomId = null;
        if (room == null || !room.viewers.remove(s.user.id)) {
            return;
        }
        server.games.left(room, s.user.id);
        broadcast(room, roomState(room), -1);
    }

    private void viewers(Session s, JsonObject f) {
        Store.RoomRec room = store.rooms.get(str(f, "rid"));
        List<RoomInfoUserData> list = new ArrayList<>();
        if (room != null) {
            int page = Math.max(0, num(f, "page", 0));
            int size = num(f, "pageSize", 20);
            List<Integer> ids = new ArrayList<>(room.viewers);
            ids.remove((Integer) room.ownerId);
            for (int i = page * size; i < Math.min(ids.size(), (page + 1) * size); i++) {
                list.add(userData(store.user(ids.get(i))));
            }
        }
        JsonObject frame = Json.frame("getusers", Json.make(LiveUsersResponse.class, "userDatas", list));
        frame.addProperty("rid", str(f, "rid"));
        s.send(frame);
    }

    private void roomChat(Session s, JsonObject f) {
        Store.RoomRec room = roomOf(s, f);
        if (room == null) {
            return;
        }
        if (room.muted.contains(s.user.id)) {
            s.send(withRoom(reply("pubmsg", PUB_MESSAGE_DISABLE), room));
            return;
        }
        if (s.user.grade < room.commentGrade && s.user.id != room.ownerId && !room.assists.contains(s.user.id)) {
            s.send(withRoom(reply("pubmsg", CHANGE_COMMENT_GRADE_ERROR), room));
            return;
        }
        broadcast(room, Json.frame("pubmsg", Json.make(LiveChatResponse.class, "roomId", room.roomId,
                "fromUserId", s.user.id, "fromUserNick", s.user.nick, "avatar", s.user.avatar, "message", str(f, "c"),
                "grade", s.user.grade, "vip", s.user.vip, "isAssist", room.assists.contains(s.user.id) ? 1 : 0)), -1);
        server.moreGames.roomChat(room, s.user, str(f, "c"));
    }

    private void like(Session s, JsonObject f, String t) {
        Store.RoomRec room = roomOf(s, f);
        if (room == null) {
            return;
        }
        int n = Math.max(1, num(f, "n", 1));
        room.likes += n;
        Object dto = "like".equals(t)
                ? Json.make(LikeResponse.class, "roomId", room.roomId, "likeNum", room.likes, "likeCount", n,
                        "special", f.has("special") ? num(f, "special", 0) : null)
                : Json.make(NewLikeResponse.class, "roomId", room.roomId, "likeNum", room.likes);
        broadcast(room, Json.frame(t, dto), -1);
    }

    private void danmaku(Session s, JsonObject f) {
        Store.RoomRec room = roomOf(s, f);
        if (room == null) {
            return;
        }
        broadcast(room, Json.frame("danmaku", Json.make(DanmakuResponse.class, "content", str(f, "c"),
                "fromUserId", s.user.id, "fromUserNick", s.user.nick, "fromUserAvatar", s.user.avatar,
                "fromUserGrade", s.user.grade, "fromUserVip", s.user.vip, "roomId", Integer.parseInt(room.roomId))), -1);
    }

    private void gift(Session s, JsonObject f) {
        Store.RoomRec room = roomOf(s, f);
        Store.GiftDef g = store.gifts.get(num(f, "props", -1));
        int num = Math.max(1, num(f, "num", 1));
        if (room == null) {
            s.send(reply("props", PROP_ERROR));
            return;
        }
        if (g == null) {
            s.send(giftFrame(room, s.user, null, null, 0, PROP_ERROR));
            return;
        }
        Store.UserRec to = store.user(num(f, "uid", room.ownerId));
        if (to == null) {
            to = store.user(room.ownerId);
        }
        // A combo (连送) gift's num is the running count the room is shown: each frame is one gift.
        int gifts = g.continuous == 1 ? 1 : num;
        long cost = g.gameCoin * gifts;
        if (s.user.gameCoin < cost) {
            s.send(giftFrame(room, s.user, to, g, num, COIN_SHORT));
            return;
        }
        s.user.gameCoin -= cost;
        to.blueDiamond += (long) g.blueDiamond * gifts;
        to.blueDiamondAll += (long) g.blueDiamond * gifts;
        to.handsel.merge(s.user.id, (long) g.blueDiamond * gifts, Long::sum);
        s.user.handselDiamond += (long) g.blueDiamond * gifts;
        if (to.id == room.ownerId) {
            room.blueDiamondGained += (long) g.blueDiamond * gifts;
        }
        JsonObject frame = giftFrame(room, s.user, to, g, num, OK);
        if (f.has("sn")) {
            frame.add("snc", f.get("sn"));
        }
        broadcast(room, frame, -1);
    }

    /**
     * A "props" frame. Error answers carry the same balances as a success: the app takes the
     * owner's blue diamonds and the sender's coins from every props frame.
     */
    private JsonObject giftFrame(Store.RoomRec room, Store.UserRec from, Store.UserRec to, Store.GiftDef g, int num, int code) {
        JsonObject frame = Json.frame("props", Json.make(PropsResponse.class, "roomId", room.roomId,
                "fromUserId", from.id, "fromUserNick", from.nick, "avatarUri", from.avatar,
                "userId", String.valueOf(to == null ? room.ownerId : to.id),
                "propsId", g == null ? 0 : g.id, "num", num, "count", num, "message", g == null ? "" : g.name,
                "ownerBlueDiamondNum", store.user(room.ownerId).blueDiamond,
                "gameCoinNum", from.gameCoin, "vip", from.vip, "ugrade", String.valueOf(from.grade)));
        frame.addProperty("code", code);
        return frame;
    }

    /**
     * A red packet of coins (type 2) or diamonds (type 1) for the room: the sender pays "tv", split
     * at random into "num" shares of at least 1, and everyone in the room gets the packet; with too
     * little the sender alone gets code 15 and a prompt.
     */
    private void redPacket(Session s, JsonObject f) {
        Store.RoomRec room = roomOf(s, f);
        long value;
        try {
            value = Long.parseLong(str(f, "tv"));
        } catch (RuntimeException e) {
            value = 0;
        }
        int type = num(f, "type", 2);
        long have = type == 1 ? s.user.diamond : s.user.gameCoin;
        int parts = num(f, "num", 0);
        if (room == null || value <= 0 || parts <= 0 || parts > value) {
            s.send(packetRefused(PROP_ERROR, "红包发送失败"));
            return;
        }
        if (have < value) {
            s.send(packetRefused(COIN_SHORT, type == 1 ? "钻石不足" : "金币不足"));
            return;
        }
        if (type == 1) s.user.diamond -= value;
        else s.user.gameCoin -= value;
        Packet p = new Packet();
        p.roomId = room.roomId;
        p.type = type;
        p.shares = new long[parts];
        long rest = value;
        for (int i = 0; i < parts - 1; i++) {
            // Up to twice the even share, leaving at least 1 for each share after it.
            long most = Math.min(rest - (parts - 1 - i), Math.max(1, 2 * rest / (parts - i)));
            p.shares[i] = 1 + (long) (random.nextDouble() * most);
            rest -= p.shares[i];
        }
        p.shares[parts - 1] = rest;
        packets.put(String.valueOf(nextPacketId), p);
        JsonObject packet = Json.PLAIN.toJsonTree(Json.make(SendPacketResponse.class, "t", "sendredenv",
                "rid", room.roomId, "type", type, "tv", String.valueOf(value), "num", str(f, "num"), "title", str(f, "title"),
                "fromNick", s.user.nick, "avatar", s.user.avatar, "redenvid", String.valueOf(nextPacketId++),
                "fromId", String.valueOf(s.user.id), "grade", s.user.grade, "vip", s.user.vip)).getAsJsonObject();
        broadcast(room, packet, -1);
    }

    /**
     * "snatchredenv": the next share goes to the snatcher, who is told the amount (code 0); the rest
     * of the room is told who took one. Code 30 when all are taken, 31 for no such packet, 32 for a
     * second try.
     */
    private void snatch(Session s, JsonObject f) {
        Packet p = packets.get(str(f, "redenvid"));
        Store.RoomRec room = p == null ? null : store.rooms.get(p.roomId);
        SnatchResponse answer = Json.make(SnatchResponse.class, "rid", str(f, "rid"), "redenvid", str(f, "redenvid"));
        if (room == null || !room.viewers.contains(s.user.id)) {
            Json.set(answer, "code", 31, "msg", "红包已失效");
        } else if (p.taken.containsKey(s.user.id)) {
            Json.set(answer, "code", 32, "msg", "您已经抢过这个红包了");
        } else if (p.taken.size() == p.shares.length) {
            Json.set(answer, "code", 30, "msg", "手慢了，红包派完了");
        } else {
            long share = p.shares[p.taken.size()];
            p.taken.put(s.user.id, share);
            if (p.type == 1) s.user.diamond += share;
            else s.user.gameCoin += share;
            Json.set(answer, "code", OK, "value", String.valueOf(share));
            broadcast(room, Json.frame("snatchredenv", Json.make(SnatchResponse.class, "rid", room.roomId,
                    "redenvid", str(f, "redenvid"), "from_id", String.valueOf(s.user.id), "from_nick", s.user.nick)), s.user.id);
        }
        s.send(Json.frame("snatchredenv", answer));
    }

    /** "listredenv": who took a share of a packet and how much, a page of "size"; the best share once all are taken. */
    private void packetList(Session s, JsonObject f) {
        Packet p = packets.get(str(f, "redenvid"));
        int page = Math.max(0, num(f, "page", 0));
        int size = Math.max(1, num(f, "size", 20));
        List<PacketListResponse.ListEntity> list = new ArrayList<>();
        if (p != null) {
            long best = p.taken.size() == p.shares.length ? p.taken.values().stream().max(Long::compare).orElse(0L) : -1;
            List<Map.Entry<Integer, Long>> taken = new ArrayList<>(p.taken.entrySet());
            for (int i = page * size; i < Math.min(taken.size(), (page + 1) * size); i++) {
                Store.UserRec u = store.user(taken.get(i).getKey());
                list.add(Json.make(PacketListResponse.ListEntity.class, "from_nick", u.nick, "avatar", u.avatar,
                        "value", String.valueOf(taken.get(i).getValue()), "luck", taken.get(i).getValue() == best ? 1 : 0));
            }
        }
        s.send(Json.frame("listredenv", Json.make(PacketListResponse.class, "redenvid", str(f, "redenvid"), "rid", str(f, "rid"),
                "list", list, "page", page, "size", size)));
    }

    private static JsonObject packetRefused(int code, String prompt) {
        JsonObject o = reply("sendredenv", code);
        o.addProperty("prompt", prompt);
        return o;
    }

    /** "@" list: the people the user follows whose nick starts with what was typed. */
    private void friends(Session s, JsonObject f) {
        String nick = str(f, "nick");
        List<Friend> out = new ArrayList<>();
        for (Store.UserRec u : store.followsOf(s.user.id)) {
            if (nick == null || nick.isEmpty() || (u.nick != null && u.nick.startsWith(nick))) {
                out.add(Json.make(Friend.class, "id", u.id, "nickName", u.nick, "avatar", u.avatar,
                        "grade", u.grade, "vip", u.vip));
            }
        }
        int from = Math.max(0, num(f, "b", 0));
        int to = Math.min(out.size(), num(f, "e", out.size()));
        s.send(Json.frame("getfriends", Json.make(GetFriendsResponse.class,
                "users", from < to ? new ArrayList<>(out.subList(from, to)) : new ArrayList<Friend>(), "nick", nick)));
    }

    /** Owner (or an assistant) acts on a viewer: assistants, kick out, mute. */
    private void moderate(Session s, JsonObject f, String t) {
        Store.RoomRec room = roomOf(s, f);
        int who = f.has("uid") ? num(f, "uid", -1) : num(f, "userId", -1);
        if (room == null || store.user(who) == null
                || (room.ownerId != s.user.id && !room.assists.contains(s.user.id))) {
            s.send(reply(t, 41));
            return;
        }
        switch (t) {
            case "addassist":
            case "rmassist":
                if (room.ownerId != s.user.id) {
                    s.send(reply(t, 41));
                    return;
                }
                if ("addassist".equals(t)) room.assists.add(who);
                else room.assists.remove(who);
                Object dto = "addassist".equals(t)
                        ? Json.make(AddAssistResponse.class, "roomId", room.roomId, "userId", who)
                        : Json.make(RemoveAssistResponse.class, "roomId", room.roomId, "userId", who);
                broadcast(room, Json.frame(t, dto), -1);
                break;
            case "kickout": {
                JsonObject kick = Json.frame("kickout", Json.make(KickUserFromRoomResponse.class, "roomId", room.roomId,
                        "userId", who, "desc", ""));
                broadcast(room, kick, -1);
                JsonObject prompt = Json.frame("kickoutprompt", Json.make(KickUserFromRoomResponse.class,
                        "roomId", room.roomId, "userId", who, "desc", store.user(who).nick));
                s.send(prompt);
                Session kicked = byUser.get(who);
                if (kicked != null && room.roomId.equals(kicked.roomId)) {
                    leaveRoom(kicked);
                } else if (room.viewers.remove(who)) {
                    broadcast(room, roomState(room), -1);
                }
                break;
            }
            default: {
                boolean mute = "disablepubmsg".equals(t);
                if (mute) room.muted.add(who);
                else room.muted.remove(who);
                JsonObject frame = Json.frame(t, Json.make(ChangeLiveViewerPubMessageStateResponse.class, "userId", who,
                        "desc", store.user(who).nick));
                frame.addProperty("rid", room.roomId);
                broadcast(room, frame, -1);
                break;
            }
        }
    }

    /** Ends a live room: viewers get "stop", the owner "ownerstop" with the totals. */
    void endRoom(Store.RoomRec room) {
        if (room.status != 1) {
            return;
        }
        room.status = 0;
        room.stopTime = System.currentTimeMillis();
        server.games.stop(room);
        Store.UserRec owner = store.user(room.ownerId);
        if (owner != null && room.roomId.equals(owner.liveRoomId)) {
            owner.liveRoomId = null;
        }
        // The duration as the owner's summary gives it (HH:MM:SS), which the viewer's end page shows.
        JsonObject stop = Json.frame("stop", Json.make(StopLiveResponse.class, "roomId", room.roomId,
                "allNum", room.everyViewer.size(), "likeNum", room.likes, "duration", server.api.stopSummary(room).getDuration(),
                "blueDiamondNum", room.blueDiamondGained, "fansCount", store.fansOf(room.ownerId).size(),
                "roomType", room.roomType, "ownerAvatar", owner == null ? "" : owner.avatar));
        broadcast(room, stop, room.ownerId);
        sendTo(room.ownerId, Json.frame("ownerstop", server.api.stopSummary(room)));
        for (int id : new ArrayList<>(room.viewers)) {
            Session v = byUser.get(id);
            if (v != null && room.roomId.equals(v.roomId)) {
                v.roomId = null;
            }
        }
        room.viewers.clear();
        room.seats.clear();
    }

    /** From Api.follow: a follow made inside a live room is shown to the room. */
    void followed(Store.UserRec from, Store.UserRec to, int status, String roomId) {
        Store.RoomRec room = roomId == null ? store.liveRoomOf(to.id) : store.rooms.get(roomId);
        if (status != 1 || room == null || room.ownerId != to.id || !room.viewers.contains(from.id)) {
            return;
        }
        broadcast(room, Json.frame("followmsg", Json.make(UserFollowAnchorResponse.class, "roomId", room.roomId,
                "fromUserId", from.id, "fromNickName", from.nick, "avatar", from.avatar, "grade", from.grade,
                "vip", from.vip)), -1);
    }

    // ------------------------------------------------------------------ private chat

    private void chat(Session s, JsonObject f) {
        Store.UserRec to = store.user(num(f, "uid", -1));
        // A refusal names the local id, so the sender's client can mark that message.
        if (to == null || store.relation(to.id, s.user.id) == 2) {
            JsonObject refused = reply("chat", to == null ? PROP_ERROR : NO_PERMISSION);
            refused.add("local_id", f.get("local_id"));
            s.send(refused);
            return;
        }
        // A gift (chattype 4) names the gift by its id: the sender pays for it, the receiver gets its value.
        Store.GiftDef g = num(f, "chattype", 0) == 4 ? store.gifts.get(num(f, "c", -1)) : null;
        if (num(f, "chattype", 0) == 4 && (g == null || s.user.gameCoin < g.gameCoin)) {
            JsonObject refused = reply("chat", g == null ? PROP_ERROR : COIN_SHORT);
            refused.add("local_id", f.get("local_id"));
            s.send(refused);
            return;
        }
        if (g != null) {
            s.user.gameCoin -= g.gameCoin;
            to.blueDiamond += g.blueDiamond;
            to.blueDiamondAll += g.blueDiamond;
            to.handsel.merge(s.user.id, (long) g.blueDiamond, Long::sum);
            s.user.handselDiamond += g.blueDiamond;
            // The coins spent count as the sender's experience (UserAccount.score).
            s.user.score += (int) g.gameCoin;
            // Kept with the message like the request's own fields: the receiver's bubble shows the
            // value, the sender's the experience.
            f.addProperty("propbanknote", g.blueDiamond);
            f.addProperty("propscore", g.gameCoin);
        }
        Store.ChatMsg m = deliverChat(s.user, to, num(f, "chattype", 0), g != null ? g.name : str(f, "c"), f);
        // The sender's copy: its local id tells the client which pending message went out.
        JsonObject ack = Json.frame("chat", message(m, s.user));
        s.send(ack);
    }

    /** Stores a message and pushes it to the receiver's socket if connected. */
    Store.ChatMsg deliverChat(Store.UserRec from, Store.UserRec to, int type, String text, JsonObject request) {
        Store.ChatMsg m = new Store.ChatMsg();
        m.id = String.valueOf(store.nextMessageId++);
        m.from = from.id;
        m.to = to.id;
        m.type = type;
        m.content = text;
        m.time = store.messageTime();
        if (request != null) {
            // Fields of the request that describe the content (image size, audio length, local id
            // ...) are kept as sent.
            for (String k : new String[]{"local_id", "pwidth", "pheight", "vsecond", "liveavatarurl", "title",
                    "linkurl", "facePackageId", "buyType", "themeId", "themeName", "themeImageUrl", "propbanknote", "propscore"}) {
                if (request.has(k)) {
                    m.extra.add(k, request.get(k));
                }
            }
        }
        store.messages.add(m);
        Session s = byUser.get(to.id);
        if (s != null && s.ws != null) {
            m.delivered = true;
            s.send(Json.frame("chat", message(m, to)));
        }
        return m;
    }

    /** A message as the viewer's client reads it ("chat" frame, MessageResponse keys). */
    JsonObject message(Store.ChatMsg m, Store.UserRec viewer) {
        Store.UserRec from = store.user(m.from);
        MessageResponse dto = Json.make(MessageResponse.class, "fromId", m.from, "userId", m.to, "nick", from.nick,
                "avatar", from.avatar, "message", m.content, "chatType", m.type, "createTime", m.time,
                "systemTime", System.currentTimeMillis(), "grade", from.grade, "vip", from.vip,
                "friendState", store.relation(viewer.id, m.from == viewer.id ? m.to : m.from),
                "chatId", Integer.parseInt(m.id));
        return withExtra(Json.PLAIN.toJsonTree(dto).getAsJsonObject(), m.extra);
    }

    /** The frame or entry with the stored fields that describe a message's content added. */
    static JsonObject withExtra(JsonObject o, JsonObject extra) {
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** Messages kept while the receiver had no socket ("chatunread"), by sender id. */
    private void unread(Session s, JsonObject f, String t) {
        int only = num(f, "uid", -1);
        Map<Integer, UnReadMessageData> byFrom = new LinkedHashMap<>();
        for (Store.ChatMsg m : store.messages) {
            if (m.to == s.user.id && !m.delivered && (only < 0 || m.from == only)) {
                m.delivered = true;
                Store.UserRec from = store.user(m.from);
                UnReadMessageData data = byFrom.computeIfAbsent(m.from,
                        k -> Json.make(UnReadMessageData.class, "chats", new ArrayList<UnReadMessage>()));
                @SuppressWarnings("unchecked")
                List<UnReadMessage> chats = (List<UnReadMessage>) Json.get(data, "chats");
                chats.add(Json.PLAIN.fromJson(withExtra(Json.PLAIN.toJsonTree(Json.make(UnReadMessage.class,
                        "chatType", m.type, "content", m.content, "userId", m.to,
                        "fromUserId", m.from, "fromUserNickName", from.nick, "avatarUri", from.avatar,
                        "createTime", m.time, "systemTime", System.currentTimeMillis(), "grade", from.grade,
                        "vip", from.vip, "friendState", store.relation(s.user.id, m.from))).getAsJsonObject(), m.extra),
                        UnReadMessage.class));
            }
        }
        s.send(Json.frame(t, Json.make(UnReadMessageResponse.class, "unReadMessageDataMap", byFrom)));
    }

    /**
     * A followed anchor is live: each connected follower gets a room alert ("liveAlert", fs 3,
     * chattype 13) with the alerts from this anchor not yet read ("chatread" clears them).
     */
    void liveAlert(Store.UserRec anchor, Store.RoomRec room) {
        for (Store.UserRec fan : store.fansOf(anchor.id)) {
            Session s = byUser.get(fan.id);
            if (s == null) {
                continue;
            }
            int unread = alertsUnread.merge(fan.id + ":" + anchor.id, 1, Integer::sum);
            long now = store.messageTime();
            s.send(Json.frame("liveAlert", Json.make(LiveAlertResponse.class, "chatType", 13, "fs", 3, "time", now,
                    "avatar", anchor.avatar, "nickName", anchor.nick, "title", anchor.nick, "description", room.description,
                    "keyDescription", room.roomId, "pic", room.cover, "fromId", anchor.id,
                    "localId", now + "" + fan.id, "unread", unread)));
        }
    }

    /**
     * The reactions to the author's live stories not yet pushed go to the author's socket, if
     * connected, as "liveStoryAttitude" frames (fs 4, chattype 12): the reacting user's nick as the
     * title, avatar as the picture, the icon id and the story id.
     */
    void storyAttitudes(int authorId) {
        Session s = byUser.get(authorId);
        if (s == null || s.ws == null) {
            return;
        }
        for (Store.StoryRec st : store.stories) {
            if (st.userId != authorId) {
                continue;
            }
            for (Map.Entry<Integer, Integer> e : st.attitudes.entrySet()) {
                if (st.attitudesSent.add(e.getKey())) {
                    Store.UserRec from = store.user(e.getKey());
                    long now = store.messageTime();
                    s.send(Json.frame("liveStoryAttitude", Json.make(LiveStoryAttitudeResponse.class, "attitude", e.getValue(),
                            "content", from.nick + "赞了你的直播故事", "avatar", from.avatar, "chatType", 12, "createTime", now,
                            "fromId", from.id, "fromNick", from.nick, "fromSystem", 4, "localId", now + "" + authorId,
                            "pic", from.avatar, "storyId", st.id, "title", from.nick)));
                }
            }
        }
    }

    void markRead(int me, int from) {
        alertsUnread.keySet().removeIf(k -> from < 0 ? k.startsWith(me + ":") : k.equals(me + ":" + from));
        for (Store.ChatMsg m : store.messages) {
            if (m.to == me && (from < 0 || m.from == from)) {
                m.read = true;
            }
        }
    }
}
