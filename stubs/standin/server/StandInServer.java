// Stand-in for the app's HTTP API and socket server (the real ones can't be had): a plain server
// on loopback that lets the project's code run. One okhttp MockWebServer answers both the HTTP API
// that data.api.DataService declares (Api) and the JSON WebSocket whose frames carry their type in
// "t" (Sockets, Games, MoreGames), from in-memory state (Store) that a test or the start seeds
// through the seed* methods below.
//
//   StandInServer server = StandInServer.start();
//   server.useAsAppServers();               // jufun.api.url / .socket.url / .upload.url / .image.url / .media.url
//   int anchor = server.seedUser("13800000001", "anchor");
//   String room = server.seedRoom(anchor, "evening dice", 1);
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer {

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    final Store store = new Store();
    final Api api;
    final Sockets sockets;
    final Games games;
    final Uploads uploads = new Uploads();
    final GroupChats groups;
    final MoreGames moreGames;
    /** The API requests the app has sent, as "METHOD path", with the parameters of the latest (guarded by store). */
    final Map<String, Map<String, String>> asked = new HashMap<>();
    private final MockWebServer web = new MockWebServer();

    private StandInServer() {
        api = new Api(this, store);
        games = new Games(this, store);
        groups = new GroupChats(this, store);
        moreGames = new MoreGames(this, store);
        sockets = new Sockets(this, store);
    }

    /** Starts on a free loopback port with the default catalogue (gifts, games, coin packs). */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        QUIET.setLevel(Level.WARNING);
        StandInServer s = new StandInServer();
        s.seedCatalogue();
        s.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return s.sockets.upgrade(request);
                }
                if (request.getPath().startsWith(Uploads.PATH)) {
                    return s.uploads.put(request);
                }
                if (request.getPath().startsWith(Uploads.FILES)) {
                    return s.uploads.get(request);
                }
                if (request.getPath().startsWith("/" + Uploads.ABOUT)) {
                    return s.uploads.about();
                }
                if (request.getPath().startsWith("/theme-files/")) {
                    return themeZip();
                }
                if (request.getPath().startsWith("/enchashment")) {
                    return s.api.withdrawPage(request);
                }
                return s.api.dispatch(request);
            }
        });
        s.web.start(InetAddress.getLoopbackAddress(), port);
        // The withdrawal page (ConfigType ENCHASHMENT) is this server's own.
        s.store.settings.put(11, s.url() + "enchashment");
        return s;
    }

    /** A theme's resource or animation pack: a zip holding the (empty) icon folder the app looks in. */
    private static MockResponse themeZip() {
        Buffer zip = new Buffer();
        try (ZipOutputStream out = new ZipOutputStream(zip.outputStream())) {
            out.putNextEntry(new ZipEntry("icon_set/"));
            out.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "application/zip").setBody(zip);
    }

    /** Base URL of the HTTP API, for the system property jufun.api.url. */
    public String url() {
        return web.url("/").toString();
    }

    /** URL of the WebSocket, for the system property jufun.socket.url. */
    public String socketUrl() {
        return "ws://" + web.getHostName() + ":" + web.getPort() + "/socket";
    }

    /** Address of the upload store that takes the place of Qiniu's, for jufun.upload.url. */
    public String uploadUrl() {
        return web.url(Uploads.PATH).toString();
    }

    /** Address of the image host that serves the uploads by key, for jufun.image.url. */
    String imageUrl() {
        return web.url(Uploads.FILES).toString();
    }

    /** An avatar as stored and sent: a key the app uploaded becomes its address on the image host; an address stays. */
    String avatarAddress(String avatar) {
        return avatar == null || avatar.isEmpty() || avatar.startsWith("http") ? avatar : imageUrl() + avatar;
    }

    /** Points the app at this server (read by DataClientRequestDef, SocketController, DataClient, DrawGuessUploadSubscriber). */
    public void useAsAppServers() {
        System.setProperty("jufun.api.url", url());
        System.setProperty("jufun.socket.url", socketUrl());
        System.setProperty("jufun.upload.url", uploadUrl());
        System.setProperty("jufun.image.url", imageUrl());
        System.setProperty("jufun.media.url", imageUrl());
    }

    /** A file the app uploaded, by the key the upload answered with; null if there is none. */
    public byte[] uploaded(String key) {
        return uploads.file(key);
    }

    /** Recording of an ended room, for replays; nothing serves it either. */
    String vodUrl(Store.RoomRec room) {
        return room.created && room.status != 1 ? web.url("/vod/" + room.roomId + ".mp4").toString() : null;
    }

    /** Stream address handed out for a room; nothing serves it (there is no media server). */
    String rtmpUrl(String roomId) {
        return "rtmp://" + web.getHostName() + ":" + web.getPort() + "/live/" + roomId;
    }

    public void shutdown() throws IOException {
        sockets.closeAll();
        games.shutdown();
        moreGames.shutdown();
        web.shutdown();
    }

    // ------------------------------------------------------------------ seeding

    /** Adds a user (or returns the one with this phone) who has already set up a profile. */
    public int seedUser(String phone, String nick) {
        synchronized (store) {
            Store.UserRec u = store.byPhone(phone);
            if (u == null) {
                u = store.newUser(phone, nick);
            }
            u.newUser = false;
            return u.id;
        }
    }

    /** Logs a seeded user in without SMS and returns the token the app sends in "token". */
    public String tokenFor(int userId) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            String token = store.newToken(u);
            sockets.loggedIn(u, token);
            return token;
        }
    }

    /** Bans (or frees) a user: while banned every HTTP request with its token answers USER_SEALED. */
    public void sealUser(int userId, boolean sealed) {
        synchronized (store) {
            requireUser(userId).sealed = sealed;
        }
    }

    /**
     * Publishes a new app release (type 2 forces the update): the update checks offer it to older
     * versions, and every connected client is told through "androidUpgrade".
     */
    public void publishRelease(int versionCode, String version, int type, String content, String url) {
        synchronized (store) {
            Store.Release r = new Store.Release();
            r.versionCode = versionCode;
            r.version = version;
            r.type = type;
            r.content = content;
            r.url = url;
            store.release = r;
            JsonObject frame = Sockets.reply("androidUpgrade", Sockets.OK);
            frame.addProperty("version_code", versionCode);
            frame.addProperty("version", version);
            sockets.toEveryone(frame);
        }
    }

    /** Drops a user's socket from the server side (a network drop); the app is expected to reconnect. */
    public void dropSocket(int userId) {
        synchronized (store) {
            sockets.dropUser(userId);
        }
    }

    /** Whether the user has a socket open now. */
    public boolean socketConnected(int userId) {
        return sockets.byUser.containsKey(userId);
    }

    /** How many users have a socket open now. */
    public int socketCount() {
        return sockets.byUser.size();
    }

    public void seedProfile(int userId, String avatar, int gender, String description) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            u.avatar = avatarAddress(avatar);
            u.gender = gender;
            u.description = description;
        }
    }

    public void setBalance(int userId, long gameCoins, long diamonds, long blueDiamonds) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            u.gameCoin = gameCoins;
            u.diamond = diamonds;
            u.blueDiamond = blueDiamonds;
        }
    }

    /** Balances as {gameCoins, diamonds, blueDiamonds}. */
    /** Lets the user keep a strong box (the box icon shows in rooms). */
    public void allowStrongBox(int userId) {
        synchronized (store) {
            requireUser(userId).safebox = true;
        }
    }

    public long[] balance(int userId) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            return new long[]{u.gameCoin, u.diamond, u.blueDiamond};
        }
    }

    /** Opens a live public room for the owner (game id 0 for none) and returns its room id. */
    public String seedRoom(int ownerId, String description, int gameId) {
        synchronized (store) {
            requireUser(ownerId);
            Store.RoomRec old = store.liveRoomOf(ownerId);
            if (old != null) {
                sockets.endRoom(old);
            }
            Store.RoomRec r = store.newRoom(ownerId);
            r.description = description;
            r.gameId = gameId;
            r.created = true;
            r.status = 1;
            r.createTime = System.currentTimeMillis();
            r.vid = "v" + r.roomId;
            store.user(ownerId).liveRoomId = r.roomId;
            return r.roomId;
        }
    }

    /** Opens a live private room with a password; its private key is the room id. */
    public String seedPasswordRoom(int ownerId, String description, String password) {
        synchronized (store) {
            String roomId = seedRoom(ownerId, description, 0);
            Store.RoomRec r = store.rooms.get(roomId);
            r.roomType = 2;
            r.password = password;
            return roomId;
        }
    }

    /** Ends a live room as its owner's stop does (viewers get "stop"); it stays as a replay. */
    public void endRoom(String roomId) {
        synchronized (store) {
            sockets.endRoom(store.rooms.get(roomId));
        }
    }

    public void seedFollow(int fromId, int toId) {
        synchronized (store) {
            requireUser(toId);
            requireUser(fromId).relations.put(toId, 1);
        }
    }

    /** The profile as the server holds it, in the app's User shape (as its owner sees it). */
    public com.galvaro.jufun.data.api.response.User user(int userId) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            return api.user(u, u);
        }
    }

    /** The relation code (RelationType) the server holds from one user to another: 0 none, 1 follow, 2 black, 3 star. */
    public int relation(int fromId, int toId) {
        synchronized (store) {
            return store.relation(fromId, toId);
        }
    }

    /** Ids of the users who reported this user, one per report. */
    public java.util.List<Integer> reportsAgainst(int userId) {
        synchronized (store) {
            return new java.util.ArrayList<>(requireUser(userId).reportedBy);
        }
    }

    /** A push setting the user saved (POST push/setting), or null. */
    public Integer pushSetting(int userId, int settingKey) {
        synchronized (store) {
            return requireUser(userId).pushSettings.get(String.valueOf(settingKey));
        }
    }

    /** Gifts worth blueDiamonds the sender has given the receiver (contribution list, rankings, income). */
    public void seedHandsel(int fromId, int toId, long blueDiamonds) {
        synchronized (store) {
            requireUser(fromId).handselDiamond += blueDiamonds;
            Store.UserRec to = requireUser(toId);
            to.handsel.merge(fromId, blueDiamonds, Long::sum);
            to.blueDiamond += blueDiamonds;
            to.blueDiamondAll += blueDiamonds;
        }
    }

    /** Whether one user follows another (also as a star friend). */
    public boolean follows(int fromId, int toId) {
        synchronized (store) {
            return store.follows(fromId, toId);
        }
    }

    /** fromId puts toId on its blacklist: toId's private messages to fromId are refused. */
    public void seedBlock(int fromId, int toId) {
        synchronized (store) {
            requireUser(toId);
            requireUser(fromId).relations.put(toId, 2);
        }
    }

    /** Whether the user's album takes no more photos (POST user/photo then answers with no id). */
    public void closeAlbum(int userId, boolean closed) {
        synchronized (store) {
            requireUser(userId).albumClosed = closed;
        }
    }

    public void seedPhoto(int userId, String url) {
        synchronized (store) {
            Store.Photo p = new Store.Photo();
            p.id = store.nextPhotoId++;
            p.url = avatarAddress(url);
            p.time = System.currentTimeMillis();
            requireUser(userId).photos.add(p);
        }
    }

    /** Orders for packs bought with money (channel "weixin" or "zhifubao") and whether each got paid. */
    public java.util.List<String> payOrders(int userId) {
        synchronized (store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Store.PayOrder o : store.payOrders) {
                if (o.userId == userId) {
                    out.add(o.channel + (o.paid ? " paid" : " unpaid"));
                }
            }
            return out;
        }
    }

    /** The album of a user as the server holds it (photo urls, oldest first). */
    public java.util.List<String> photoUrls(int userId) {
        synchronized (store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Store.Photo p : requireUser(userId).photos) {
                out.add(p.url);
            }
            return out;
        }
    }

    /** A private-chat message already stored (unread) from one user to another. */
    public void seedMessage(int fromId, int toId, String text) {
        synchronized (store) {
            sockets.deliverChat(requireUser(fromId), requireUser(toId), 0, text, null);
        }
    }

    /** The contents of the private-chat messages one user sent another, oldest first. */
    public List<String> chatTexts(int fromId, int toId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.ChatMsg m : store.messages) {
                if (m.from == fromId && m.to == toId) {
                    out.add(m.content);
                }
            }
            return out;
        }
    }

    /** Announces the anchor's live room ("liveAlert") to the followers who are connected. */
    public void seedLiveAlert(int anchorId) {
        synchronized (store) {
            Store.RoomRec room = store.liveRoomOf(anchorId);
            if (room == null) {
                throw new IllegalArgumentException("user " + anchorId + " is not live");
            }
            sockets.liveAlert(requireUser(anchorId), room);
        }
    }

    /** A group message from a member, stored, pushed to the other members who are connected, unread for the rest. */
    public void seedGroupMessage(int fromId, int gid, String text) {
        synchronized (store) {
            GroupChats.GroupRec g = groups.groups.get(gid);
            if (g == null || !g.members.containsKey(fromId)) {
                throw new IllegalArgumentException("user " + fromId + " is not in group " + gid);
            }
            groups.deliver(g, requireUser(fromId), 0, text, null);
        }
    }

    /** The group ids a user is a member of, oldest first. */
    public List<Integer> groupsOf(int userId) {
        synchronized (store) {
            List<Integer> out = new ArrayList<>();
            for (GroupChats.GroupRec g : groups.groups.values()) {
                if (g.members.containsKey(userId)) {
                    out.add(g.id);
                }
            }
            return out;
        }
    }

    /** A group's members as user id → level (1 for the owner), or null if there is no such group. */
    public Map<Integer, Integer> groupMembers(int gid) {
        synchronized (store) {
            GroupChats.GroupRec g = groups.groups.get(gid);
            if (g == null) {
                return null;
            }
            Map<Integer, Integer> out = new LinkedHashMap<>();
            for (GroupChats.MemberRec m : g.members.values()) {
                out.put(m.userId, m.level);
            }
            return out;
        }
    }

    /** A member's reminder setting in a group (1: no notifications). */
    public int groupRemind(int gid, int userId) {
        synchronized (store) {
            return groups.groups.get(gid).members.get(userId).remind;
        }
    }

    /** The contents of a group's messages, oldest first. */
    public List<String> groupTexts(int gid) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (GroupChats.GroupMsg m : groups.messages) {
                if (m.gid == gid) {
                    out.add(m.content);
                }
            }
            return out;
        }
    }

    /**
     * A gift: box is the all/props list it is in (0 chat, 1 live room, 2 reward), type/typeName
     * the tab; the sender pays gameCoin coins and the receiver gains blueDiamond.
     */
    public void seedGift(int id, String name, int box, int type, String typeName, long gameCoin, int blueDiamond) {
        synchronized (store) {
            Store.GiftDef g = new Store.GiftDef();
            g.id = id;
            g.name = name;
            g.box = box;
            g.type = type;
            g.typeName = typeName;
            g.gameCoin = gameCoin;
            g.blueDiamond = blueDiamond;
            store.gifts.put(id, g);
        }
    }

    public void seedGame(int id, String name, String summary) {
        synchronized (store) {
            Store.GameDef g = new Store.GameDef();
            g.id = id;
            g.name = name;
            g.summary = summary;
            store.games.put(id, g);
        }
    }

    /**
     * A pack of the virtual/currency list "type" (as the app asks for them: 1 diamonds for money,
     * 2 coins for money, 3 coins for diamonds through user/diamond/coin, 7 trumpets for money, 8
     * the first-charge pack, offered to users who never paid): spend, get.
     */
    public void seedCurrency(int id, int type, int spendDiamonds, int buyCoins) {
        synchronized (store) {
            Store.CurrencyDef c = new Store.CurrencyDef();
            c.id = id;
            c.type = type;
            c.spendCount = spendDiamonds;
            c.buyCount = buyCoins;
            store.currencies.put(id, c);
        }
    }

    public void seedRedeem(String code, String title, String content, long coins, long diamonds, boolean once) {
        synchronized (store) {
            Store.RedeemDef d = new Store.RedeemDef();
            d.code = code;
            d.title = title;
            d.content = content;
            d.coins = coins;
            d.diamonds = diamonds;
            d.once = once;
            store.redeems.put(code, d);
        }
    }

    /**
     * kind 0 home banner, 1 home function entry, 2 client menu item, 3 profile function entry; type
     * is the Banner link type (3 a live room: linkContent is its room id).
     * A menu item opens the page its linkContent names (the app's androidControllerName).
     */
    public void seedBanner(int kind, String title, String photoUrl, int type, String linkContent) {
        synchronized (store) {
            Store.Banner b = new Store.Banner();
            b.kind = kind;
            b.title = title;
            b.label = title;
            b.photoUrl = photoUrl;
            b.type = type;
            b.linkContent = linkContent;
            store.banners.add(b);
        }
    }

    /** What sharing the page of the banners with this title posts. */
    public void seedBannerShare(String title, String shareTitle, String shareSubTitle, String link, String picture) {
        synchronized (store) {
            for (Store.Banner b : store.banners) {
                if (b.title.equals(title)) {
                    b.share = new String[]{shareTitle, shareSubTitle, link, picture};
                }
            }
        }
    }

    /**
     * An account on WeChat's side (its API's base address is this server's too), and the auth code
     * WeChat hands the app when this account signs in.
     */
    public void seedWeChatAccount(String code, String openId, String nickname, String headImgUrl) {
        synchronized (store) {
            store.weChatCodes.put(code, openId);
            store.weChatUsers.put(openId, new String[]{nickname, headImgUrl});
        }
    }

    public void seedSplash(String photoUrl, int staySecond, int linkType, String linkContent) {
        synchronized (store) {
            Store.Splash s = new Store.Splash();
            s.id = store.splashes.size() + 1;
            s.photoUrl = photoUrl;
            s.staySecond = staySecond;
            s.linkType = linkType;
            s.linkContent = linkContent;
            store.splashes.add(s);
        }
    }

    /** A discover channel: GAME (6) lists the rooms that play a game, any other all live rooms. */
    public void seedChannel(int discoverId, String title) {
        synchronized (store) {
            Store.Channel c = new Store.Channel();
            c.discoverId = discoverId;
            c.title = title;
            store.channels.add(c);
        }
    }

    /** A discover channel listed under a parent group (discover/all/tag); see seedChannel above. */
    public void seedChannel(int discoverId, String parent, String title) {
        synchronized (store) {
            seedChannel(discoverId, title);
            store.channels.get(store.channels.size() - 1).parent = parent;
        }
    }

    /** The discover channel ids a user has, in order. */
    public int[] channels(int userId) {
        synchronized (store) {
            return store.channelsOf(requireUser(userId)).stream().mapToInt(c -> c.discoverId).toArray();
        }
    }

    /** Live stories as {storyId, author id, picture key, reactions as "userId:attitude,..."}. */
    public List<String[]> stories() {
        synchronized (store) {
            List<String[]> out = new ArrayList<>();
            for (Store.StoryRec st : store.stories) {
                StringBuilder reactions = new StringBuilder();
                st.attitudes.forEach((u, a) -> reactions.append(reactions.length() == 0 ? "" : ",").append(u).append(':').append(a));
                out.add(new String[]{st.id, String.valueOf(st.userId), st.picUrl, reactions.toString()});
            }
            return out;
        }
    }

    /** What GET share/soft hands out for sharing the app. */
    public void seedShareApp(String title, String content, String link, String icon) {
        synchronized (store) {
            store.shareApp = new String[]{title, content, link, icon};
        }
    }

    /** A room theme on sale: purchaseType 0 free, 1 diamonds, 2 coins. */
    public void seedTheme(int id, String name, int purchaseType, int price, int unlockGrade, int weight) {
        synchronized (store) {
            Store.ThemeDef t = new Store.ThemeDef();
            t.id = id;
            t.name = name;
            t.purchaseType = purchaseType;
            t.price = price;
            t.unlockGrade = unlockGrade;
            t.weight = weight;
            store.themes.put(id, t);
        }
    }

    /** The themes a user bought, and (last) the one in use (0 for the default look). */
    public int[] themes(int userId) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            int[] out = new int[u.themes.size() + 1];
            int i = 0;
            for (int id : u.themes) {
                out[i++] = id;
            }
            out[i] = u.usingTheme;
            return out;
        }
    }

    /** A task-centre task (type 2 set a star sign, 3 read its rules) and how far a user got with it. */
    public void seedTask(int id, int type, String text, int needCount, int bonus, int userId, int doneCount, String... rules) {
        synchronized (store) {
            Store.TaskDef t = new Store.TaskDef();
            t.id = id;
            t.type = type;
            t.text = text;
            t.needCount = needCount;
            t.bonus = bonus;
            t.rules = rules;
            store.tasks.put(id, t);
            requireUser(userId).taskCounts.put(id, doneCount);
        }
    }

    /** A level of the level page: reached with needCount experience, named medal, allowing privilege. */
    public void seedGrade(int level, int needCount, String medal, String privilege) {
        synchronized (store) {
            Store.GradeDef g = new Store.GradeDef();
            g.level = level;
            g.needCount = needCount;
            g.medal = medal;
            g.privilege = privilege;
            store.grades.add(g);
        }
    }

    /** A user's experience (UserAccount.score). */
    public int score(int userId) {
        synchronized (store) {
            return requireUser(userId).score;
        }
    }

    /** A broadcast the owner has ended: started at startMillis, ran minutes, earned blueDiamonds. */
    public String seedBroadcast(int ownerId, String description, long startMillis, int minutes, long blueDiamonds) {
        synchronized (store) {
            requireUser(ownerId);
            Store.RoomRec r = store.newRoom(ownerId);
            r.description = description;
            r.created = true;
            r.status = 0;
            r.createTime = startMillis;
            r.stopTime = startMillis + minutes * 60_000L;
            r.blueDiamondGained = blueDiamonds;
            r.vid = "v" + r.roomId;
            return r.roomId;
        }
    }

    /** An anchor's daily task: broadcast for minutes that day, rewarded with coins; desc is what its rules say. */
    public void seedAnchorTask(int taskNo, String name, int minutes, int coins, String... desc) {
        synchronized (store) {
            Store.AnchorTask t = new Store.AnchorTask();
            t.taskNo = taskNo;
            t.name = name;
            t.minutes = minutes;
            t.coins = coins;
            t.desc = desc;
            store.anchorTasks.put(taskNo, t);
        }
    }

    /** A friend who joined on a user's invite, worth diamonds to collect. */
    public void seedInvite(int inviterId, int friendId, int diamonds) {
        synchronized (store) {
            requireUser(friendId);
            requireUser(inviterId).invited.put(friendId, diamonds);
        }
    }

    /** The invite page's rules (GET userInvite/rules), one line each. */
    public void seedInviteRules(String... rules) {
        synchronized (store) {
            store.inviteRules.clear();
            store.inviteRules.addAll(Arrays.asList(rules));
        }
    }

    /** Sets how many trumpets a user has left. */
    public void setTrumpets(int userId, int trumpets) {
        synchronized (store) {
            requireUser(userId).trumpets = trumpets;
        }
    }

    public int trumpets(int userId) {
        synchronized (store) {
            return requireUser(userId).trumpets;
        }
    }

    /** A room event (banner type ROOM_ACTIVITY): the live rooms playing gameId (0: all) take part. */
    public void seedRoomEvent(String id, String desc, int gameId) {
        synchronized (store) {
            Store.RoomEvent e = new Store.RoomEvent();
            e.id = id;
            e.desc = desc;
            e.gameId = gameId;
            store.roomEvents.put(id, e);
        }
    }

    public void seedStarSign(int userId, String starSign) {
        synchronized (store) {
            requireUser(userId).starSign = starSign;
        }
    }

    /** A user's last known position, as if the app had sent it with POST address. */
    public void seedLocation(int userId, double lat, double lng) {
        synchronized (store) {
            Store.UserRec u = requireUser(userId);
            u.lat = lat;
            u.lng = lng;
            u.located = true;
        }
    }

    public void seedShortcutWord(String text) {
        synchronized (store) {
            store.shortcutWords.add(text);
        }
    }

    /** The last SMS code given out for a phone (also returned by GET smscode), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Who is in a room now (user ids, owner included while connected). */
    public int[] roomViewers(String roomId) {
        synchronized (store) {
            Store.RoomRec r = store.rooms.get(roomId);
            return r == null ? new int[0] : r.viewers.stream().mapToInt(Integer::intValue).toArray();
        }
    }

    /** The room a user is broadcasting in now, or null. */
    public String liveRoomOf(int userId) {
        synchronized (store) {
            Store.RoomRec r = store.liveRoomOf(userId);
            return r == null ? null : r.roomId;
        }
    }

    /** The description a room was opened with. */
    public String roomDescription(String roomId) {
        synchronized (store) {
            Store.RoomRec r = store.rooms.get(roomId);
            return r == null ? null : r.description;
        }
    }

    /** A user who came into a live room (without a connection of their own); the room is told. */
    public void seedViewer(String roomId, int userId) {
        synchronized (store) {
            Store.RoomRec r = store.rooms.get(roomId);
            requireUser(userId);
            if (r.viewers.add(userId)) {
                r.everyViewer.add(userId);
                sockets.broadcast(r, sockets.roomState(r), userId);
            }
        }
    }

    /** The room's assistants (user ids). */
    public int[] roomAssists(String roomId) {
        synchronized (store) {
            return store.rooms.get(roomId).assists.stream().mapToInt(Integer::intValue).toArray();
        }
    }

    /** Lowest grade that may write in the room chat. */
    public int roomCommentGrade(String roomId) {
        synchronized (store) {
            return store.rooms.get(roomId).commentGrade;
        }
    }

    /** Users with an open socket now. */
    public int[] socketUsers() {
        return sockets.byUser.keySet().stream().mapToInt(Integer::intValue).toArray();
    }

    /** Whether the app has sent this API request: method and path without the query, "POST third/login". */
    public boolean asked(String request) {
        synchronized (store) {
            return asked.containsKey(request);
        }
    }

    /** The query or form parameters the app last sent with this API request, "GET room/comments/v2", or null. */
    public Map<String, String> askedWith(String request) {
        synchronized (store) {
            return asked.get(request);
        }
    }

    /** Likes a room has been given so far. */
    public int roomLikes(String roomId) {
        synchronized (store) {
            Store.RoomRec r = store.rooms.get(roomId);
            return r == null ? 0 : r.likes;
        }
    }

    // ------------------------------------------------------------------ MoreGames rounds

    /** Cards of the next hundred-bull deal in a room: banker, then doors 2, 3, 4, five each (1..52). */
    public void seedHundredBullCards(String roomId, int... cards) {
        synchronized (store) {
            moreGames.hundredBull.state(requireRoom(roomId)).nextCards = cards.clone();
        }
    }

    /** Ends the hundred-bull betting time of a room now, as its timer would: the cards are dealt and settled. */
    public void dealHundredBull(String roomId) {
        synchronized (store) {
            moreGames.hundredBull.deal(requireRoom(roomId));
        }
    }

    /**
     * Ring cells the next lucky-fruit start in a room lights: the stop cell (0..19), and after a
     * luck cell (9 or 19) the three fruit cells it adds.
     */
    public void seedLuckyFruitCells(String roomId, int... cells) {
        synchronized (store) {
            moreGames.luckyFruit.nextCells.put(requireRoom(roomId).roomId, cells.clone());
        }
    }

    /** First cards of the next blackjack deal in a room: two for each player who bet, in seat order, then the owner's (1..52). */
    public void seedBlackJackCards(String roomId, int... cards) {
        synchronized (store) {
            games.nextBlackJackCards.put(requireRoom(roomId).roomId, cards.clone());
        }
    }

    /** Cards of the next versus deal: the room creator's five, then the invitee's (1..52). */
    public void seedVersusCards(int... cards) {
        synchronized (store) {
            moreGames.versus.seedCards(cards);
        }
    }

    /** A song of the KTV catalogue; count is how often it was sung (the top list's order). */
    public void seedSong(String name, String singer, int count) {
        synchronized (store) {
            moreGames.ktvSongs.add(name, singer, count);
        }
    }

    /** A settled game of a player for the winners board: net coins won (negative for a loss). */
    public void seedGameResult(int userId, long net) {
        synchronized (store) {
            requireUser(userId);
            moreGames.winners.record(userId, net);
        }
    }

    private Store.RoomRec requireRoom(String roomId) {
        Store.RoomRec r = store.rooms.get(roomId);
        if (r == null) {
            throw new IllegalArgumentException("no room " + roomId);
        }
        return r;
    }

    private Store.UserRec requireUser(int id) {
        Store.UserRec u = store.user(id);
        if (u == null) {
            throw new IllegalArgumentException("no user " + id);
        }
        return u;
    }

    /** Gifts, games, coin packs and the home menu a fresh server starts with; tests may add or replace them. */
    private void seedCatalogue() {
        seedGame(1, "大家摇骰子", "dice");
        seedGame(2, "二十一点", "blackjack");
        seedGame(3, "俄罗斯轮盘", "russian roulette");
        seedGame(4, "德州扑克", "texas hold'em");
        seedGame(7, "百家乐", "baccarat");
        seedGame(11, "欢乐斗牛", "happy bull");
        seedGame(12, "百人牛牛", "hundred bull");
        seedGame(14, "欢乐水果", "lucky fruit");
        seedGift(1, "flower", 1, 1, "gifts", 10, 1);
        seedGift(2, "heart", 1, 1, "gifts", 100, 10);
        seedGift(3, "car", 1, 1, "gifts", 10000, 1000);
        seedGift(4, "flower", 0, 1, "gifts", 10, 1);
        seedGift(5, "heart", 0, 1, "gifts", 100, 10);
        seedGift(6, "reward", 2, 2, "reward", 1000, 100);
        seedGift(7, "lollipop", 1, 1, "gifts", 10, 1);
        store.gifts.get(7).continuous = 1;
        store.comboTiers.put(10, 0.25f);
        store.comboTiers.put(66, 0.5f);
        store.comboTiers.put(188, 0.75f);
        store.comboTiers.put(520, 1f);
        seedCurrency(1, 3, 10, 1000);
        seedCurrency(2, 3, 100, 10000);
        seedCurrency(3, 3, 1000, 100000);
        seedCurrency(4, 1, 6, 60);
        seedCurrency(5, 1, 30, 300);
        seedCurrency(6, 2, 6, 6000);
        seedCurrency(7, 2, 30, 30000);
        seedCurrency(8, 8, 6, 60000);
        seedBanner(2, "游戏列表", null, 6, "GameListActivity");
        seedBanner(2, "赢家榜", null, 6, "WinnerListActivity");
        seedBanner(2, "排行榜", null, 6, "TopActivity");
        seedBanner(2, "任务中心", null, 6, "TaskCenterActivity");
        seedBanner(2, "直播统计", null, 6, "LiveStatisticsActivity");
        seedBanner(2, "邀请好友", null, 6, "InviteActivity");
        seedBanner(2, "提现说明", null, 6, "WithdrawIntroActivity");
        store.settings.put(13, "美票满 100 可提现到绑定的微信，每日一次，3 个工作日内到账");
        for (int icon = 1; icon <= 4; icon++) {
            store.attitudeIcons.put(icon, "http://images.example/attitude" + icon + ".png");
        }
        seedBanner(3, "签到", "", 6, "SignTodayForCoinActivity");
        seedBanner(3, "任务", "", 6, "TaskCenterActivity");
        seedBanner(3, "故事", "", 6, "StoryActivity?story_type=2");
        seedBanner(3, "邀请", "", 6, "InviteActivity");
        seedBanner(3, "等级", "", 6, "GainAndGiftActivity");
        seedGrade(1, 0, "新手", "在直播间发言");
        seedGrade(2, 100, "达人", "在限二级发言的直播间发言");
        seedGrade(3, 300, "高手", "在限三级发言的直播间发言");
    }

    /** Runs the server alone: prints the two URLs and keeps serving until the JVM is stopped. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("jufun.api.url=" + s.url());
        System.out.println("jufun.socket.url=" + s.socketUrl());
        Thread.currentThread().join();
    }
}
