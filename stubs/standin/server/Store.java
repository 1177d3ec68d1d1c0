// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the in-memory
// state both sides answer from (users, tokens, rooms and who is in them, follows, photos,
// accounts, gifts, games, messages, redeem codes). Callers lock on the store.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final class UserRec {
        int id;
        String phone;
        String nick;
        String avatar = "";
        int gender;
        String description = "";
        String address = "";
        String starSign = "";
        int age;
        int grade = 1;
        int vip;
        long gameCoin;
        /** Game coins kept in the strong box (safe/boxInfo, safe/action). */
        long safeCoin;
        /** The user may keep a strong box: the live account (queryaccount) says so with safebox 1. */
        boolean safebox;
        long diamond;
        long blueDiamond;
        long blueDiamondAll;
        long handselDiamond;
        boolean newUser = true;
        String deviceType;
        String system;
        String channel;
        /** Relation code (RelationType) from this user to each other user: 1 follow, 2 black, 3 star friend. */
        final Map<Integer, Integer> relations = new LinkedHashMap<>();
        final List<Photo> photos = new ArrayList<>();
        /** Gift values received from each sender (user id → blue diamonds). */
        final Map<Integer, Long> handsel = new LinkedHashMap<>();
        final Set<String> redeemed = new LinkedHashSet<>();
        /** push/setting values by "settingKey" (or "settingKey:userId2" for one other user). */
        final Map<String, Integer> pushSettings = new LinkedHashMap<>();
        /** Who reported this user (miscellaneous/report), one entry per report. */
        final List<Integer> reportedBy = new ArrayList<>();
        String liveRoomId;
        int signDays;
        long lastSign;
        /** Banned: every HTTP request with this user's token is answered USER_SEALED. */
        boolean sealed;
        /** The album takes no more photos: POST user/photo answers with no id. */
        boolean albumClosed;
        /** Last position sent with POST address (located false until then). */
        boolean located;
        double lat;
        double lng;
        /** Discover channels picked with POST discover/user/upload, in order (null: every channel). */
        List<Integer> discoverIds;
        /** Experience (UserAccount.score), raised by task rewards. */
        int score;
        /** Task-centre progress: task id → count done; and the tasks whose reward was drawn. */
        final Map<Integer, Integer> taskCounts = new LinkedHashMap<>();
        final Set<Integer> tasksDrawn = new LinkedHashSet<>();
        /** Trumpets (global broadcast messages) left to send. */
        int trumpets;
        /** Friends this user invited: friend id → diamonds the invite is worth; and those collected. */
        final Map<Integer, Integer> invited = new LinkedHashMap<>();
        final Set<Integer> inviteCollected = new LinkedHashSet<>();
        /** Anchor tasks whose reward was drawn, as "date:taskNo". */
        final Set<String> anchorTasksDrawn = new LinkedHashSet<>();
        /** Room themes bought, and the one in use (0: the default look). */
        final Set<Integer> themes = new LinkedHashSet<>();
        int usingTheme;
        /** Story settings (live/story/setting): who may see this user's stories (watchFlag), and who may not. */
        int storyWatchFlag;
        final Set<UserRec> storyBlocks = new LinkedHashSet<>();
        /** Third-party accounts (third/login, third/bind): ThirdType code (0 WeChat, 1 QQ, 2 Weibo) → open id. */
        final Map<Integer, String> thirdIds = new LinkedHashMap<>();
        /** The WeChat account's name, as third/login or third/bind sent it (the withdraw page prints it). */
        String weixinName;
    }

    /** A task-centre task: done after needCount steps, rewarded with bonus experience. */
    static final class TaskDef {
        int id;
        /** TaskItem.taskType: 2 set a star sign, 3 a task with rules to read. */
        int type;
        String text;
        int needCount;
        int bonus;
        /** What the task's rule dialog says (spcwList), one line each. */
        String[] rules;
    }

    /** A level: reached with needCount experience; medal is its name, privilege what it allows. */
    static final class GradeDef {
        int level;
        int needCount;
        String medal;
        String privilege;
    }

    /** A room event (banner type ROOM_ACTIVITY): the live rooms playing its game (0: every live room) take part. */
    static final class RoomEvent {
        String id;
        String desc;
        int gameId;
    }

    /** An anchor's daily task: broadcast for minutes that day, rewarded with coins. */
    static final class AnchorTask {
        int taskNo;
        String name;
        int minutes;
        int coins;
        /** What the task's rule dialog says, one line each. */
        String[] desc;
    }

    /** A room theme on sale; purchaseType 0 free, 1 diamonds, 2 coins (LiveThemePurchaseType). */
    static final class ThemeDef {
        int id;
        String name;
        int purchaseType;
        int price;
        int unlockGrade;
        int weight;
    }

    static final class Photo {
        int id;
        String url;
        long time;
    }

    static final class RoomRec {
        int id;
        String roomId;
        int ownerId;
        String description = "";
        String cover = "";
        String vid = "";
        int gameId;
        /** LiveRoomType code: 0 normal, 1 private, 2 private with password. */
        int roomType;
        String password;
        /** DataClient.LiveStatus code: 1 live, 0 history (also before room/create). */
        int status;
        boolean created;
        long createTime;
        long stopTime;
        int likes;
        final Set<Integer> viewers = new LinkedHashSet<>();
        final Set<Integer> everyViewer = new LinkedHashSet<>();
        final Set<Integer> assists = new LinkedHashSet<>();
        final Set<Integer> muted = new LinkedHashSet<>();
        /** Lowest grade that may write in the room chat ("setPubmsgGrade"; 0 for anyone). */
        int commentGrade;
        /** User holding the mic (0 for none). */
        int micHolder;
        /** Seat index → user id. */
        final Map<Integer, Integer> seats = new LinkedHashMap<>();
        long blueDiamondGained;
        long coinGained;
        /** The owner deleted the replay (room/delete/batch): it is no longer listed. */
        boolean deleted;
        Games.Round round;
        int bout;
    }

    static final class GiftDef {
        int id;
        String name;
        /** all/props "box": 0 chat, 1 live room, 2 reward. */
        int box;
        /** Tab (Prop.type) the gift is listed under. */
        int type;
        String typeName;
        long gameCoin;
        int blueDiamond;
        int continuous;
    }

    static final class GameDef {
        int id;
        String name;
        String summary;
        int status = 1;
    }

    static final class CurrencyDef {
        int id;
        /** virtual/currency "type" query: which list it belongs to. */
        int type;
        int spendCount;
        int buyCount;
        int handsel;
    }

    static final class RedeemDef {
        String code;
        String title;
        String content;
        long coins;
        long diamonds;
        boolean once;
        boolean used;
    }

    /** An order for a pack bought with money (weixin or zhifubao); nothing here can pay it. */
    static final class PayOrder {
        String no;
        int userId;
        int currencyId;
        String channel;
        boolean paid;
    }

    static final class ChatMsg {
        String id;
        int from;
        int to;
        int type;
        String content;
        long time;
        /** Pushed to the receiver's socket (or handed out by "chatunread"). */
        boolean delivered;
        /** Seen by the receiver ("chatread"). */
        boolean read;
        /** Fields of the request that describe the content (image size, audio length, local id ...), as sent; a gift's value. */
        final JsonObject extra = new JsonObject();
    }

    static final class Banner {
        String title;
        String photoUrl;
        int type;
        String linkContent;
        String label;
        /** 0 home banner, 1 home function entry, 2 client menu item, 3 profile function entry. */
        int kind;
        /** What sharing the banner's page posts: {title, subtitle, link, picture}; null: not shared. */
        String[] share;
    }

    /** The newest app release; versions below it are offered the update. */
    static final class Release {
        int versionCode;
        String version;
        /** Update type: 2 forces the update. */
        int type;
        String content;
        String url;
    }

    /** A discover channel (ExploreTab); GAME (6) lists the game rooms, any other all live rooms. */
    static final class Channel {
        int discoverId;
        String title;
        /** Group the channel is listed under in discover/all/tag. */
        String parent = "";
    }

    /** A live story: a picture posted from a room (POST live/story) and who reacted to it. */
    static final class StoryRec {
        String id;
        int userId;
        int roomOwnerId;
        String picUrl;
        long time;
        /** Reactions: user id → attitude (icon id), in the order they came. */
        final Map<Integer, Integer> attitudes = new LinkedHashMap<>();
        /** The reactions (by user id) already pushed to the author's socket. */
        final Set<Integer> attitudesSent = new LinkedHashSet<>();
    }

    static final class Splash {
        int id;
        String photoUrl;
        int staySecond;
        int linkType;
        String linkContent;
    }

    final Map<Integer, UserRec> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, RoomRec> rooms = new LinkedHashMap<>();
    final Map<Integer, GiftDef> gifts = new LinkedHashMap<>();
    final Map<Integer, GameDef> games = new LinkedHashMap<>();
    final Map<Integer, CurrencyDef> currencies = new LinkedHashMap<>();
    final Map<String, RedeemDef> redeems = new LinkedHashMap<>();
    final List<ChatMsg> messages = new ArrayList<>();
    final List<PayOrder> payOrders = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Splash> splashes = new ArrayList<>();
    final List<Channel> channels = new ArrayList<>();
    final List<StoryRec> stories = new ArrayList<>();
    final Map<Integer, ThemeDef> themes = new LinkedHashMap<>();
    final Map<Integer, TaskDef> tasks = new LinkedHashMap<>();
    final List<GradeDef> grades = new ArrayList<>();
    final Map<Integer, AnchorTask> anchorTasks = new LinkedHashMap<>();
    final Map<String, RoomEvent> roomEvents = new LinkedHashMap<>();
    /** What GET share/soft hands out to share the app: {title, content, link, icon}; null for none. */
    String[] shareApp;
    final List<String> shortcutWords = new ArrayList<>();
    /** The server's settings (GET param/dict): ConfigType code → value. */
    final Map<Integer, String> settings = new LinkedHashMap<>();
    /** The combo (连送) tiers (GET props/continuous/config): count → place on the combo strip (0-1); the last count is the cycle. */
    final Map<Integer, Float> comboTiers = new LinkedHashMap<>();
    /** The story reaction icons (GET live/story/attitude/icon/config): icon id → picture. */
    final Map<Integer, String> attitudeIcons = new LinkedHashMap<>();
    /** The invite page's rules (GET userInvite/rules), one line each. */
    final List<String> inviteRules = new ArrayList<>();
    /** WeChat's side of a sign-in: auth code → open id, access token → open id, open id → {nickname, head picture}. */
    final Map<String, String> weChatCodes = new LinkedHashMap<>();
    final Map<String, String> weChatTokens = new LinkedHashMap<>();
    final Map<String, String[]> weChatUsers = new LinkedHashMap<>();
    Release release;

    int nextUserId = 10001;
    int nextRoomId = 500001;
    int nextPhotoId = 1;
    int nextMessageId = 1;
    int nextStoryId = 1;

    private long lastMessageTime;

    /**
     * The time ("ctime") of a new chat message: now, but always after the one before, since the
     * client tells messages of one sender apart by ctime.
     */
    long messageTime() {
        lastMessageTime = Math.max(System.currentTimeMillis(), lastMessageTime + 1);
        return lastMessageTime;
    }

    UserRec user(int id) {
        return users.get(id);
    }

    UserRec byPhone(String phone) {
        for (UserRec u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user who signed in with (or bound) this third-party account, or null. */
    UserRec byThird(int type, String openId) {
        for (UserRec u : users.values()) {
            if (openId.equals(u.thirdIds.get(type))) {
                return u;
            }
        }
        return null;
    }

    UserRec byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    UserRec newUser(String phone, String nick) {
        UserRec u = new UserRec();
        u.id = nextUserId++;
        u.phone = phone;
        u.nick = nick != null ? nick : "user" + u.id;
        users.put(u.id, u);
        return u;
    }

    String newToken(UserRec u) {
        String token = "t" + u.id + "x" + Long.toHexString(System.nanoTime());
        tokens.put(token, u.id);
        return token;
    }

    RoomRec newRoom(int ownerId) {
        RoomRec r = new RoomRec();
        r.id = nextRoomId++;
        r.roomId = String.valueOf(r.id);
        r.ownerId = ownerId;
        rooms.put(r.roomId, r);
        return r;
    }

    Channel channel(int discoverId) {
        for (Channel c : channels) {
            if (c.discoverId == discoverId) {
                return c;
            }
        }
        return null;
    }

    /** The user's discover channels: the ones picked last, or every channel. */
    List<Channel> channelsOf(UserRec u) {
        if (u == null || u.discoverIds == null) {
            return new ArrayList<>(channels);
        }
        List<Channel> out = new ArrayList<>();
        for (int id : u.discoverIds) {
            if (channel(id) != null) {
                out.add(channel(id));
            }
        }
        return out;
    }

    RoomRec liveRoomOf(int userId) {
        UserRec u = users.get(userId);
        RoomRec r = u == null || u.liveRoomId == null ? null : rooms.get(u.liveRoomId);
        return r != null && r.status == 1 ? r : null;
    }

    int relation(int from, int to) {
        UserRec u = users.get(from);
        Integer r = u == null ? null : u.relations.get(to);
        return r == null ? 0 : r;
    }

    boolean follows(int from, int to) {
        int r = relation(from, to);
        return r == 1 || r == 3;
    }

    List<UserRec> followsOf(int userId) {
        List<UserRec> out = new ArrayList<>();
        UserRec u = users.get(userId);
        if (u != null) {
            for (Map.Entry<Integer, Integer> e : u.relations.entrySet()) {
                if ((e.getValue() == 1 || e.getValue() == 3) && users.containsKey(e.getKey())) {
                    out.add(users.get(e.getKey()));
                }
            }
        }
        return out;
    }

    List<UserRec> fansOf(int userId) {
        List<UserRec> out = new ArrayList<>();
        for (UserRec u : users.values()) {
            if (follows(u.id, userId)) {
                out.add(u);
            }
        }
        return out;
    }

    List<UserRec> blacksOf(int userId) {
        List<UserRec> out = new ArrayList<>();
        UserRec u = users.get(userId);
        if (u != null) {
            for (Map.Entry<Integer, Integer> e : u.relations.entrySet()) {
                if (e.getValue() == 2 && users.containsKey(e.getKey())) {
                    out.add(users.get(e.getKey()));
                }
            }
        }
        return out;
    }

    List<RoomRec> liveRooms() {
        List<RoomRec> out = new ArrayList<>();
        for (RoomRec r : rooms.values()) {
            if (r.status == 1) {
                out.add(r);
            }
        }
        return out;
    }
}
