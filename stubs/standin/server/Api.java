// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the HTTP side.
// Answers the DataService endpoints the app uses from the Store and from what each request
// carries, in the app's envelopes ({"code", "message", "data"}, 200 = DataClient.Code.SUCCESS).
// A path it does not handle gets a success envelope whose data is the empty value of the type
// DataService declares for it (read from DataService by reflection).
package standin.server;

import com.galvaro.jufun.data.api.DataService;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.AppChannel;
import com.galvaro.jufun.data.api.response.AttitudeIcon;
import com.galvaro.jufun.data.api.response.Attitudes;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.BannerShareData;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseMapResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.BuyThemeResponse;
import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.ExploreList;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.ExploreTabs;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.GameBanner;
import com.galvaro.jufun.data.api.response.GameData;
import com.galvaro.jufun.data.api.response.GetDiamondResult;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.data.api.response.HotRoomWithBanner;
import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.data.api.response.InviteInfo;
import com.galvaro.jufun.data.api.response.InviteResponse;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetailList;
import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.data.api.response.LiveStorySetting;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LoginResponse;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyItemTag;
import com.galvaro.jufun.data.api.response.NearbyPeopleTagResponse;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.PayInfoResponse;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.PrivateLivePrompt;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.PropsContinousConfigItem;
import com.galvaro.jufun.data.api.response.PushSetting;
import com.galvaro.jufun.data.api.response.Redeem;
import com.galvaro.jufun.data.api.response.SearchFriendResponse;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.ShareAppResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResponse;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.data.api.response.SignResponse;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.api.response.Story;
import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.data.api.response.UseThemeResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserCanSign;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;
import com.galvaro.jufun.data.api.response.UserStrongBoxInfoResponse;
import com.galvaro.jufun.data.api.response.VersionData;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Answers every HTTP request the server receives. dispatch() turns the request into a Req, takes
 * the Store's lock and hands the Req to answer(). answer() tries server.moreGames first, then the
 * switch of paths anyone may call, then, only for a logged-in caller, the switch of per-user
 * paths, and finally generic(). The helpers read and change Store records directly and build DTOs
 * through Json.make, so each change a request makes is seen by the next request and by the socket
 * side reached through server.sockets.
 */
final class Api {

    // DataClient.Code numbers this side answers with.
    static final int PARAMS_ERROR = 400;
    /**
     * Sent by fail() when a path needs r.me and no token matched. That happens at the login gate
     * in answer() and in the three first-switch paths that check the caller themselves: logout,
     * android/userDevice and POST user.
     */
    static final int USER_LACK_TOKEN = 306;
    static final int USER_SEALED = 309;
    static final int USER_DOES_NOT_EXIST = 302;
    /**
     * Sent by diamondToCoin when the caller has fewer diamonds than the pack's spendCount.
     */
    static final int BLUE_DIM_SHOAT = 351;
    /**
     * Sent when the 美票 withdrawal finds less than 100. payOrder also sends it for a pack id that
     * is unknown or not of a type bought with money.
     */
    static final int WECHAT_EXCHANGE_FAILED = 355;
    static final int USER_PHONE_BINDED = 318;
    static final int WECHAT_ID_HAS_REGISTER = 308;
    static final int REDEEM_ERROR = 520;
    static final int REDEEM_USED = 521;
    static final int REDEEM_USER_ATTENDED = 522;
    static final int UNHAVE_PRIVATE_LIVE_FROM_KEY = 331;
    /**
     * Sent by buyTheme when a theme priced in coins costs more game coins than the caller has.
     * presentInChat answers with the same number, written out as 353.
     */
    static final int GAME_LACK = 353;
    /**
     * Sent by drawTask and drawAnchorTask when the task is unknown or its status is not 2. sign()
     * answers with the same number, 372, when the caller has already signed today.
     */
    static final int TASK_CENTER_STATUS_ERROR = 372;
    /** Sign-in award levels: day 1, 2, 3 and 4 or more in a row. */
    static final int SIGN_LEVELS = 4;
    /**
     * Sent by buyTheme when a theme priced in diamonds costs more diamonds than the caller has.
     */
    static final int BLACK_DIM_SHOAT = 365;

    /** The paths the second switch of answer() handles; they need a logged-in user. */
    private static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList(
            "GET room/following",
            "GET room/gaming",
            "GET user",
            "GET user/fisrt/activate",
            "GET user/photo",
            "POST user/photo",
            "POST user/photo/invalid",
            "GET user/account",
            "GET safe/boxInfo",
            "GET safe/action",
            "POST follow",
            "POST batch/follow",
            "GET follows/v2",
            "GET follows/v2.1",
            "GET blacks",
            "GET user/follows",
            "GET user/follows/search",
            "GET fans",
            "GET user/recommend",
            "POST user/search",
            "GET user/handsel/list",
            "GET user/handsel/data",
            "GET receive/top/list",
            "GET send/top/list",
            "GET fans/top/list",
            "GET user/rooms",
            "POST room/delete",
            "POST room/delete/batch",
            "GET room",
            "GET room/precreate",
            "POST room/create",
            "POST room/private/create",
            "POST room/update",
            "POST room/stop",
            "POST room/user/like",
            "GET get/private/room/info",
            "POST user/props",
            "POST user/diamond/coin",
            "GET weixin/vitual/currency",
            "GET alipay/mobile/param",
            "GET redeem",
            "GET user/can/sign",
            "POST user/sign",
            "POST chat",
            "GET chat/list",
            "GET chat/content",
            "GET user/privatemsg/permission",
            "POST user/phones",
            "POST address",
            "GET user/around/v2",
            "POST discover/user/upload",
            "POST live/story",
            "GET live/story",
            "GET live/story/mine",
            "GET live/story/info",
            "POST live/story/attitude",
            "POST live/story/del",
            "GET live/story/setting",
            "POST live/story/setting/watch",
            "POST live/story/setting/block",
            "GET system/template",
            "GET user/grade/privilege",
            "GET beef/first/recharge",
            "GET myThemes/list",
            "GET user/task/center/draw",
            "GET user/stat/main",
            "POST userInvite/page",
            "GET broadcast/use",
            "POST userInvite/list",
            "POST userInvite/getDiamond",
            "GET user/stat/day",
            "GET user/stat/month",
            "GET user/stat/all",
            "GET user/stat/task",
            "POST user/stat/dotask",
            "POST theme/purchase",
            "POST theme/use",
            "POST bind/phone",
            "POST third/bind",
            "GET group/chat/unread",
            "GET group/chat/unreadList",
            "GET user/bluediamond/exchange",
            "POST miscellaneous/report",
            "GET push/setting/list",
            "POST push/setting",
            "GET group/create/check",
            "POST group/create",
            "POST group/invite",
            "GET group/bothFollowList",
            "GET group/list",
            "GET group/idList",
            "GET group/member/list",
            "POST group/member/setting",
            "POST group/update",
            "POST group/ownerChange",
            "POST group/kick",
            "POST group/quit"));

    /** What one request carries. */
    static final class Req {
        /**
         * "GET" or "POST" as MockWebServer reports it. Joined to path by a space, it forms the
         * keys of the two switches, of USER_PATHS and of declared.
         */
        String method;
        /**
         * The request path with its query cut off and one leading slash removed, so "/user?x=1"
         * becomes "user".
         */
        String path;
        /**
         * Holds the query fields first and then, for a POST, the form body, in one map. A body
         * field with the same name as a query field replaces it.
         */
        final Map<String, String> params = new HashMap<>();
        /**
         * The user the "token" header belongs to, or null. It is set under the Store's lock, so it
         * stays the same record for the whole answer.
         */
        Store.UserRec me;

        /**
         * Gives null when the field was not sent. An empty value, sent as "a=" or as a bare "a",
         * comes back as "".
         */
        String s(String name) {
            return params.get(name);
        }

        /**
         * Parses through Double, so "3.0" gives 3 and "2.9" gives 2 because the cast drops the
         * fraction. Null, "" or text that is not a number gives def. The cast clamps values out of
         * range, so "1e12" gives Integer.MAX_VALUE, and "NaN" gives 0.
         */
        int i(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * Reaches the server's other parts (moreGames, uploads, sockets, groups, asked) and the
     * addresses it builds (url, rtmpUrl, vodUrl, avatarAddress).
     */
    private final StandInServer server;
    /**
     * Holds every record read or changed here. dispatch and withdrawPage hold its monitor while
     * they touch it.
     */
    private final Store store;
    /**
     * Not seeded, so SMS codes, WeChat access tokens and the nonce of WeChat orders differ from
     * run to run.
     */
    private final Random random = new Random();
    /** "GET path" → DataService method, for the generic answer. */
    private final Map<String, Method> declared = new HashMap<>();

    /**
     * Fills declared once. After that, generic() only has to read the chosen method's return type
     * for each request.
     */
    Api(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
        // getMethods gives the public methods of the interface, including those of any interface
        // it extends. Methods without a GET or POST annotation are left out.
        for (Method m : DataService.class.getMethods()) {
            GET get = m.getAnnotation(GET.class);
            POST post = m.getAnnotation(POST.class);
            // A method that has both annotations is filed under GET only. When two methods declare
            // the same verb and path, the one met last stays, and getMethods promises no order.
            if (get != null) {
                declared.put("GET " + strip(get.value()), m);
            } else if (post != null) {
                declared.put("POST " + strip(post.value()), m);
            }
        }
    }

    /**
     * Drops a single leading slash, so a DataService path written as "/user" and a request for
     * "/user" both give the key "user". "//x" keeps one slash.
     */
    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * The entry point for MockWebServer. It parses the request into a Req, answers it under the
     * Store's lock and wraps the text as a JSON response. The HTTP status is always the default
     * 200, so failures travel only in the envelope's code.
     */
    MockResponse dispatch(RecordedRequest request) {
        Req req = new Req();
        req.method = request.getMethod();
        String full = request.getPath();
        // Only the first "?" splits the path. Everything after it, including any further "?", is
        // query text.
        int q = full.indexOf('?');
        req.path = strip(q < 0 ? full : full.substring(0, q));
        if (q >= 0) {
            // The query is parsed before the body so that a POST body field with the same name
            // wins.
            parseForm(full.substring(q + 1), req.params);
        }
        // A GET body is never read, so form fields sent in one are ignored.
        if ("POST".equals(req.method)) {
            // readUtf8 empties the recorded body's buffer, so this is the body's only read.
            parseForm(request.getBody().readUtf8(), req.params);
        }
        String body;
        // MockWebServer can serve connections on several threads. The lock makes one request
        // finish its changes to the Store before the next one looks, and withdrawPage takes the
        // same lock.
        synchronized (store) {
            // Recorded before the answer is made. A request that then fails, or is refused because
            // its user is sealed, is still in asked.
            server.asked.put(req.method + " " + req.path, req.params);
            req.me = store.byToken(request.getHeader("token"));
            // A sealed user gets USER_SEALED for every path, login and logout included, before
            // answer() or moreGames sees the request. A request with no token, or with an unknown
            // one, goes on with me null.
            body = req.me != null && req.me.sealed ? fail(USER_SEALED, "user sealed") : answer(req);
        }
        // The header says JSON even for the WeChat paths, whose answers are bare JSON objects
        // rather than envelopes.
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /**
     * Splits on "&", and each pair at its first "=": "a=1&b&c=x=y" gives a=1, b="" and c="x=y".
     * URLDecoder also turns "+" into a space. When decoding fails, for example on "%ZZ", the pair
     * is stored undecoded, as sent. A repeated name keeps its last value, and null or empty text
     * adds nothing.
     */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /**
     * The envelope carries Json.SUCCESS and an empty message. Null data is passed on as it is.
     */
    private static String ok(Object data) {
        return Json.envelope(Json.SUCCESS, "", data);
    }

    /**
     * The envelope carries only the code and the message, with null data.
     */
    private static String fail(int code, String message) {
        return Json.envelope(code, message, null);
    }

    /**
     * The order of steps matters. moreGames answers before either switch and before the login
     * gate, so it alone decides whether its paths need a token. The first switch needs no token,
     * though a few of its helpers check r.me themselves.
     */
    private String answer(Req r) {
        String key = r.method + " " + r.path;
        // A null from moreGames means it does not handle this key, and the switches below get
        // their turn.
        String more = server.moreGames.answer(r);
        if (more != null) {
            return more;
        }
        switch (key) {
            // ---- splash and login ----
            case "GET guide/pages":
                return guide();
            case "GET smscode":
                return smsCode(r);
            case "POST phone":
                return loginByPhone(r);
            case "POST third/login":
                return thirdLogin(r);
            case "GET user/photo/token":
                // Also before a login: a third-party login uploads the account's picture first.
                return ok(server.uploads.newToken(r.me));
            // ---- WeChat's own API (its base address is this server's too) ----
            case "GET sns/oauth2/access_token":
                return weChatToken(r);
            case "GET sns/userinfo":
                return weChatUser(r);
            case "GET address":
                return city(r);
            case "POST android/userDevice":
                return userDevice(r);
            case "POST user":
                return updateUser(r);
            case "POST logout":
                // Only checks that a token matched. Nothing is removed from the Store, so the same
                // token keeps working after a logout.
                return r.me == null ? fail(USER_LACK_TOKEN, "no token") : ok(null);
            // ---- lists that do not depend on who asks ----
            case "GET room/hot":
                return hot(r);
            case "GET room/latest":
                // latest() lists the public live rooms newest first. page() takes the requested
                // slice before feeds() builds DTOs for that slice only.
                return ok(feeds(page(latest(), r), r.me));
            case "GET room/gaming/list":
                // A missing or non-positive gameId lists the public live rooms of every game,
                // meaning every room whose gameId is above 0.
                return ok(feeds(page(gaming(r.i("gameId", 0)), r), r.me));
            case "GET room/top/banner":
                // Banner kinds: 0 are the home banners (hot() uses them too), 1 the function
                // entries, 2 the client menu and 3 the user's function list.
                return ok(Json.make(HomeBanner.class, "banners", banners(0), "funcs", banners(1)));
            case "GET room/top/getClientMenu":
                return clientMenu();
            case "GET user/func/list":
                return ok(banners(3));
            case "GET miscellaneous/grade/list":
                return grades();
            case "GET near/people/tag":
                return nearbyTags();
            case "GET discover/user/tag":
                return channels(r);
            case "GET discover/all/tag":
                return allChannels();
            case "GET discover/getId":
                return channelId(r);
            case "GET discover/detail":
                return channelDetail(r);
            // ---- room themes ----
            case "GET themes/list":
                return themes(r, false);
            case "GET theme/recommend":
                // No theme is recommended in a banner here.
                return ok(null);
            // ---- share a room or the app ----
            case "GET share/live":
                return shareRoom(r);
            case "GET share/soft":
                // shareApp holds the title, content, link and icon, in that order. Without it the
                // app gets PARAMS_ERROR.
                return store.shareApp == null ? fail(PARAMS_ERROR, "nothing to share")
                        : ok(Json.make(ShareAppResponse.class, "title", store.shareApp[0], "content", store.shareApp[1],
                                "link", store.shareApp[2], "icon", store.shareApp[3]));
            case "GET games/v2":
                return games();
            case "GET all/props":
                return props(r);
            case "GET props/continuous/config":
                return comboTiers();
            case "GET virtual/currency":
                return currencies(r);
            case "GET sign/award/list":
                return signList();
            case "GET shortcutWords/list":
                return shortcuts();
            // ---- app update ----
            case "GET app/android/update":
            case "GET app/android/updateByType":
                // Both update paths answer with the same release, in AppChannel field names. A
                // caller already at or above its versionCode gets null data, and so does every
                // caller when no release is set.
                return newerRelease(r) ? ok(Json.make(AppChannel.class, "content", store.release.content,
                        "url", store.release.url, "type", store.release.type, "maxVersion", store.release.versionCode)) : ok(null);
            case "GET android/upgrade":
            case "GET android/upgradeByChannel":
                // The same release in VersionData field names, where the address is called
                // downloadUrl.
                return newerRelease(r) ? ok(Json.make(VersionData.class, "content", store.release.content,
                        "downloadUrl", store.release.url, "type", store.release.type,
                        "versionCode", store.release.versionCode)) : ok(null);
            case "GET user/task/center/list":
                return tasks(r);
            case "GET param/pay/config":
                return payChannels();
            case "GET param/dict":
                return settings();
            case "GET live/story/attitude/icon/config":
                return attitudeIcons();
            default:
                break;
        }
        // From here on, a request either belongs to the second switch or falls to generic().
        // Without a caller, USER_PATHS alone decides which.
        if (r.me == null) {
            // Paths answered from the caller's own data need the token; others get the generic
            // answer below.
            return USER_PATHS.contains(key) ? fail(USER_LACK_TOKEN, "no token") : generic(key);
        }
        // r.me is never null inside this switch, so helpers reached from it may read r.me.id
        // freely.
        switch (key) {
            // ---- home lists ----
            case "GET room/following":
                return ok(feeds(page(followedLive(r.me), r), r.me));
            // Only the first of the game's public live rooms is sent, in the order store.liveRooms
            // gives them. With no such room, the data is null.
            case "GET room/gaming": {
                List<Store.RoomRec> rooms = gaming(r.i("gameId", 0));
                return ok(rooms.isEmpty() ? null : feed(rooms.get(0), r.me));
            }
            // ---- profile, follows, photos, account ----
            case "GET user":
            case "GET user/fisrt/activate":
                return userDetail(r);
            case "GET user/photo":
                return photos(r);
            case "POST user/photo":
                return addPhoto(r);
            case "POST user/photo/invalid":
                return deletePhoto(r);
            case "GET user/account":
                return ok(account(r.me));
            case "GET safe/boxInfo":
                return ok(strongBox(r.me));
            case "GET safe/action":
                return strongBoxAction(r);
            case "POST follow":
                return follow(r);
            case "POST batch/follow":
                return batchFollow(r);
            case "GET follows/v2":
                // letters is a TreeMap, so its keys come out as "#" first, then "A" to "Z", and
                // "special" last, because lower-case letters sort after upper-case ones.
                Map<String, List<User>> letters = byInitial(store.followsOf(r.me.id), r.me);
                letters.put("special", users(stars(r.me), r.me));
                return ok(letters);
            case "GET blacks":
                return ok(byInitial(store.blacksOf(r.me.id), r.me));
            case "GET follows/v2.1":
                return ok(byTime(r));
            case "GET user/follows":
                // other(r) falls back to the caller, so a missing or unknown otherUserId lists the
                // caller's own follows.
                return ok(users(page(store.followsOf(other(r)), r), r.me));
            case "GET user/follows/search":
                return searchFollows(r);
            case "GET fans":
                return ok(users(page(store.fansOf(other(r)), r), r.me));
            case "GET user/recommend":
                return recommend(r);
            case "POST user/search":
                return search(r);
            case "GET user/handsel/list":
                return handsel(r);
            case "GET user/handsel/data":
                return handselCount(r);
            case "GET receive/top/list":
            case "GET send/top/list":
            case "GET fans/top/list":
                return top(r, key);
            case "GET user/rooms":
                return userRooms(r);
            case "POST room/delete":
            case "POST room/delete/batch":
                return deleteReplays(r);
            // ---- room entry and broadcasting ----
            case "GET room":
                return roomDetail(r);
            case "GET room/precreate":
                return precreate(r);
            case "POST room/create":
                return createRoom(r, 0);
            case "POST room/private/create":
                // A missing or empty password makes a private room of type 1. Any other text makes
                // type 2, which privateRoomInfo reports as hasPassword.
                return createRoom(r, r.s("password") == null || r.s("password").isEmpty() ? 1 : 2);
            case "POST room/update":
                return updateRoom(r);
            case "POST room/stop":
                return stopRoom(r);
            case "POST room/user/like":
                return likeRoom(r);
            case "GET get/private/room/info":
                return privateRoomInfo(r);
            case "POST user/props":
                return presentInChat(r);
            case "POST user/diamond/coin":
                return diamondToCoin(r);
            case "GET weixin/vitual/currency":
            case "GET alipay/mobile/param":
                // The channel name stored on the order also chooses payOrder's answer: "weixin"
                // gives a PayInfoResponse, "zhifubao" an order string.
                return payOrder(r, key.startsWith("GET weixin") ? "weixin" : "zhifubao");
            case "GET redeem":
                return redeem(r);
            case "GET beef/first/recharge":
                return ok(firstChargePacks(r.me));
            case "GET user/grade/privilege":
                return privileges(r);
            // ---- sign-in, chat and the rest ----
            case "GET user/can/sign":
                return canSign(r);
            case "POST user/sign":
                return sign(r);
            case "POST chat":
                return sendChat(r);
            case "GET chat/list":
                return sessions(r);
            case "GET chat/content":
                return chatContent(r);
            case "POST bind/phone":
                return bindPhone(r);
            case "POST third/bind":
                return thirdBind(r);
            case "GET user/bluediamond/exchange":
                // Today's withdrawal (the account's todayWithdrawIncome) is taken from the 美票 and
                // counts as paid out to the bound WeChat: nothing pays it here.
                if (r.me.blueDiamond < 100) {
                    return fail(WECHAT_EXCHANGE_FAILED, "nothing to withdraw today");
                }
                // The remainder below 100 stays. 250 美票 leave 50, so 2 whole hundreds are taken,
                // the same 2 that account() reports as todayWithdrawIncome for 250.
                r.me.blueDiamond %= 100;
                return ok(null);
            case "POST miscellaneous/report":
                return report(r);
            case "GET push/setting/list":
                return pushSettings(r);
            case "POST push/setting":
                return savePushSetting(r);
            case "POST discover/user/upload":
                return uploadChannels(r);
            case "GET myThemes/list":
                return themes(r, true);
            case "GET user/task/center/draw":
                return drawTask(r);
            // ---- room events from banners ----
            case "GET room/activity":
                return roomEvent(r);
            // ---- global trumpet ----
            case "GET broadcast/use":
                return trumpet(r);
            // ---- invite friends ----
            case "POST userInvite/page":
                // userInvite/page always sends the 10 highest invited ids. userInvite/list pages
                // by id with the caller's own limits.
                return invites(r, Integer.MAX_VALUE, 10);
            case "POST userInvite/list":
                return invites(r, r.i("maxInviteUserId", Integer.MAX_VALUE), r.i("pageSize", 10));
            case "POST userInvite/getDiamond":
                return collectInvite(r);
            case "GET userInvite/rules":
                // The rules go out as a String array in the Store's order.
                return ok(Json.make(InviteRule.class, "ruleList", store.inviteRules.toArray(new String[0])));
            // ---- anchor statistics and tasks ----
            case "GET user/stat/main":
                return statMain(r);
            case "GET user/stat/day":
                return statDay(r);
            case "GET user/stat/month":
                return statMonth(r);
            case "GET user/stat/all":
                return statAll(r);
            case "GET user/stat/task":
                return anchorTasks(r);
            case "POST user/stat/dotask":
                return drawAnchorTask(r);
            case "POST theme/purchase":
                return buyTheme(r);
            case "POST theme/use":
                return useTheme(r);
            // ---- live stories ----
            case "POST live/story":
                return postStory(r);
            case "GET live/story":
            case "GET live/story/mine":
                return nextStory(r, key.endsWith("mine"));
            case "GET live/story/info":
                return storyInfo(r);
            case "POST live/story/attitude":
                return reactToStory(r);
            case "POST live/story/del":
                // Only the author can remove a story. Another user's storyId gets PARAMS_ERROR,
                // just like an unknown one.
                return store.stories.removeIf(st -> st.id.equals(r.s("storyId")) && st.userId == r.me.id)
                        ? ok(null) : fail(PARAMS_ERROR, "no such story");
            case "GET live/story/setting":
                // The blocked users are copied into a list, and user() turns each into a DTO as
                // the caller sees it.
                return ok(Json.make(LiveStorySetting.class, "watchFlag", r.me.storyWatchFlag,
                        "blockList", users(new ArrayList<>(r.me.storyBlocks), r.me)));
            case "POST live/story/setting/watch":
                // Without a flag the current setting stays. watchFlag 1 shows the caller's stories
                // to mutual follows only (see nextStory).
                r.me.storyWatchFlag = r.i("flag", r.me.storyWatchFlag);
                return ok(null);
            case "POST live/story/setting/block": {
                // flag 0 blocks the user, 1 lets him see the stories again.
                Store.UserRec u = store.user(r.i("blockUserId", -1));
                // A missing blockUserId is read as -1 and looked up like any other id.
                if (u == null) {
                    return fail(PARAMS_ERROR, "no such user");
                }
                if (r.i("flag", 0) == 0) {
                    r.me.storyBlocks.add(u);
                } else {
                    r.me.storyBlocks.remove(u);
                }
                return ok(null);
            }
            // ---- find friends: contacts and nearby ----
            case "POST user/phones":
                return matchContacts(r);
            case "POST address":
                return address(r);
            case "GET system/template":
                // The invite link is this server's url plus "invite/" and the caller's id, the
                // same address invites() sends as inviteUrl.
                return ok(Json.make(InviteResponse.class, "content", r.me.nick + "邀请你来聚范看直播、玩游戏："
                        + server.url() + "invite/" + r.me.id));
            case "GET user/around/v2":
                return nearby(r);
            case "GET user/privatemsg/permission":
                // Every logged-in user may write private messages here.
                return ok(Json.make(PrivatePermissionResponse.class, "isHasPermission", true, "userPrivateMsgText", ""));
            // ---- group chat ----
            case "GET group/create/check":
                // server.groups answers the group paths with the same Req. They share the lock and
                // the caller check made here.
                return server.groups.check(r);
            case "POST group/create":
                return server.groups.create(r);
            case "POST group/invite":
                return server.groups.invite(r);
            case "GET group/bothFollowList":
                return ok(server.groups.mutualFollows(r));
            case "GET group/list":
            case "GET group/idList":
                return server.groups.list(r);
            case "GET group/member/list":
                return server.groups.members(r);
            case "POST group/member/setting":
                return server.groups.memberSetting(r);
            case "POST group/update":
                return server.groups.update(r);
            case "POST group/ownerChange":
                return server.groups.ownerChange(r);
            case "POST group/quit":
                return server.groups.quit(r);
            case "POST group/kick":
                return server.groups.kick(r);
            case "GET group/chat/unread":
            case "GET group/chat/unreadList":
                return server.groups.unread(r);
            default:
                // A key handled by neither switch, for example one DataService declares but
                // nothing here answers, gets generic()'s empty success.
                return generic(key);
        }
    }

    // ------------------------------------------------------------------ generic answer

    /** Success with the empty value of what DataService declares for this path. */
    private String generic(String key) {
        // Keys that DataService does not declare get null data.
        Method m = declared.get(key);
        if (m == null) {
            return ok(null);
        }
        // getGenericReturnType keeps the type arguments that getReturnType would erase, and the
        // checks below need them.
        Type call = m.getGenericReturnType();
        // The return type is unwrapped once. For a method returning X<BaseListResponse<Feed>>,
        // body is BaseListResponse<Feed>, raw is BaseListResponse, and the data is "[]". A return
        // type without type arguments gives Object and ends at the bare "{}" below.
        Type body = call instanceof ParameterizedType ? ((ParameterizedType) call).getActualTypeArguments()[0] : Object.class;
        // A body that is neither parameterized nor a class, such as a type variable or a wildcard,
        // is treated as Object.
        Class<?> raw = body instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) body).getRawType()
                : body instanceof Class ? (Class<?>) body : Object.class;
        if (raw == BaseListResponse.class) {
            return ok(new JsonArray());
        }
        if (raw == BaseMapResponse.class) {
            return ok(new JsonObject());
        }
        if (raw == BaseResponse.class) {
            // A bare BaseResponse is unwrapped by DataClient.fromBaseResponse, which needs a
            // non-empty map or null.
            return ok(body instanceof ParameterizedType ? new JsonObject() : JsonNull.INSTANCE);
        }
        if (raw == BaseSingleResponse.class) {
            // The first type argument picks the data: Void gives null, String gives "", Integer or
            // Long gives 0, Boolean gives false, and any other type gives an empty object.
            Type arg = ((ParameterizedType) body).getActualTypeArguments()[0];
            if (arg == Void.class) {
                return ok(null);
            }
            if (arg == String.class) {
                return ok(new JsonPrimitive(""));
            }
            if (arg == Integer.class || arg == Long.class) {
                return ok(new JsonPrimitive(0));
            }
            if (arg == Boolean.class) {
                return ok(new JsonPrimitive(false));
            }
            return ok(new JsonObject());
        }
        // The answer here has no envelope at all. It is the bare text "{}", sent for return types
        // that match none of the four response classes.
        return "{}";
    }

    // ------------------------------------------------------------------ DTO builders

    User user(Store.UserRec u, Store.UserRec viewer) {
        // rel is the viewer's relation to u, and 3 marks a starred follow, so the same number
        // drives relationId and specialFocus. Without a viewer, both are 0 and mine is false.
        int rel = viewer == null ? 0 : store.relation(viewer.id, u.id);
        // userName is the id as text, and pinyin repeats the nick unchanged. thirdIds key 0 is the
        // WeChat account and key 2 the Weibo one, the numbering thirdBind uses. weixinName is
        // filled in only when the viewer is the very same record as u; every other viewer gets
        // null.
        return Json.make(User.class,
                "userId", u.id,
                "userName", String.valueOf(u.id),
                "nickName", u.nick,
                "pinyin", u.nick,
                "avatar", u.avatar,
                "phoneNum", u.phone,
                "description", u.description,
                "age", u.age,
                "gender", u.gender,
                "address", u.address,
                "starSign", u.starSign,
                "grade", u.grade,
                "vip", u.vip,
                "mine", viewer != null && viewer.id == u.id,
                "relationId", rel,
                "specialFocus", rel == 3 ? 1 : 0,
                "bindWeixin", u.thirdIds.containsKey(0) ? 1 : 0,
                "weixinName", viewer == u ? u.weixinName : null,
                "bindWeibo", u.thirdIds.containsKey(2) ? 1 : 0);
    }

    /**
     * Keeps the order of list and builds each DTO for the same viewer.
     */
    private List<User> users(List<Store.UserRec> list, Store.UserRec viewer) {
        List<User> out = new ArrayList<>();
        for (Store.UserRec u : list) {
            out.add(user(u, viewer));
        }
        return out;
    }

    /** The key of a user in the letter lists: the first letter of his nick in upper case, "#" for any other. */
    static String initial(Store.UserRec u) {
        // Only A to Z count. "bob" gives "B", while a nick starting with a digit, a Chinese
        // character or an accented letter gives "#", and so does a null or empty nick.
        char c = u.nick == null || u.nick.isEmpty() ? '#' : Character.toUpperCase(u.nick.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** follows/v2 (with the star friends under "special") and blacks: users grouped under the first letter of their nick ("#" otherwise). */
    private Map<String, List<User>> byInitial(List<Store.UserRec> list, Store.UserRec viewer) {
        // The TreeMap sorts the keys, so "#" comes before the letters. Within one letter, users
        // keep the order of list.
        Map<String, List<User>> out = new TreeMap<>();
        for (Store.UserRec u : list) {
            out.computeIfAbsent(initial(u), x -> new ArrayList<>()).add(user(u, viewer));
        }
        return out;
    }

    /** follows/v2.1: the star friends ("special") and a page of all follows, newest first ("list"). */
    private Map<String, List<User>> byTime(Req r) {
        // followsOf's order, turned around, puts the last follow of that order first. That is what
        // the "newest first" page relies on.
        List<Store.UserRec> all = store.followsOf(r.me.id);
        Collections.reverse(all);
        Map<String, List<User>> out = new TreeMap<>();
        out.put("special", users(stars(r.me), r.me));
        out.put("list", users(page(all, r), r.me));
        return out;
    }

    /** The follows that the user has starred (relation 3). */
    private List<Store.UserRec> stars(Store.UserRec me) {
        // Keeps followsOf's order. Relation 3 is the star that user() reports as specialFocus 1.
        List<Store.UserRec> out = new ArrayList<>();
        for (Store.UserRec u : store.followsOf(me.id)) {
            if (store.relation(me.id, u.id) == 3) {
                out.add(u);
            }
        }
        return out;
    }

    /**
     * The full balances, for the caller's own view: diamonds, 美票 now and in all, game coins, what
     * the user has given, and the score. userDetail sends a reduced one when another user looks.
     */
    UserAccount account(Store.UserRec u) {
        return Json.make(UserAccount.class,
                "id", u.id,
                "userId", u.id,
                "diamondCurrNum", u.diamond,
                "blueDiamondCurrNum", u.blueDiamond,
                "gameCoinCurrNum", u.gameCoin,
                "blueDiamondHisAllNum", u.blueDiamondAll,
                // Today's withdrawal, in yuan: whole hundreds of 美票 (美票满 100 可提现).
                "todayWithdrawIncome", (int) (u.blueDiamond / 100),
                "handselPropsDiamond", u.handselDiamond,
                "score", u.score,
                "grade", u.grade);
    }

    /**
     * Builds the list DTO of a room as viewer sees it. Every room list uses it, as do GET
     * room/gaming, privateRoomInfo, nearby and roomEvent.
     */
    Feed feed(Store.RoomRec room, Store.UserRec viewer) {
        Store.UserRec owner = store.user(room.ownerId);
        // avatars skips the owner and any viewer id without a user record. currentUserCount counts
        // all of room.viewers, so it can exceed the number of avatars.
        List<String> avatars = new ArrayList<>();
        for (int id : room.viewers) {
            Store.UserRec v = store.user(id);
            if (v != null && id != room.ownerId) {
                avatars.add(v.avatar);
            }
        }
        Store.GameDef game = store.games.get(room.gameId);
        // userCount counts everyViewer, everyone who ever joined, while currentUserCount counts
        // viewers, those present now. hotScore is viewers × 10 + likes, so 3 viewers and 5 likes
        // give 35, the score hot() sorts by. For isNoneman, a live room (status 1) with a game
        // whose owner is not among its viewers gives 2, any other live room 1, and a room that is
        // not live 0.
        return Json.make(Feed.class,
                "id", room.id,
                "roomId", room.roomId,
                "roomOwnerId", room.ownerId,
                "roomDescription", room.description,
                "coverImageUrl", room.cover,
                "roomCoverList", room.cover == null || room.cover.isEmpty() ? new ArrayList<String>() : Collections.singletonList(room.cover),
                "roomType", room.roomType,
                "status", room.status,
                "gameId", room.gameId,
                "gameName", game == null ? "" : game.name,
                "userCount", room.everyViewer.size(),
                "currentUserCount", room.viewers.size(),
                "likeCount", room.likes,
                "userBasicInfo", owner == null ? null : user(owner, viewer),
                "avatars", avatars,
                "createTime", room.createTime,
                "updateTime", room.stopTime > 0 ? room.stopTime : room.createTime,
                "rtmpPath", server.rtmpUrl(room.roomId),
                "vid", room.vid,
                "visible", 1,
                "followRoomOwner", viewer != null && store.follows(viewer.id, room.ownerId),
                "ownerBlueDiamondNum", owner == null ? 0 : owner.blueDiamond,
                "hotScore", room.viewers.size() * 10 + room.likes,
                // 1 the anchor is live, 2 the room's game plays on without the anchor, 0 ended.
                "isNoneman", room.status != 1 ? 0 : room.gameId > 0 && !room.viewers.contains(room.ownerId) ? 2 : 1);
    }

    /**
     * Builds one Feed per room, in the given order.
     */
    private List<Feed> feeds(List<Store.RoomRec> rooms, Store.UserRec viewer) {
        List<Feed> out = new ArrayList<>();
        for (Store.RoomRec room : rooms) {
            out.add(feed(room, viewer));
        }
        return out;
    }

    /**
     * Pages count from 0: page 2 with pageSize 20 gives items 40 to 59. A negative page counts as
     * 0, a missing or non-positive pageSize as 20, and a page past the end gives an empty list.
     * The slice is copied, so callers may change it without touching all.
     */
    private static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(0, r.i("page", 0));
        int size = r.i("pageSize", 20);
        if (size <= 0) {
            size = 20;
        }
        int from = Math.min(all.size(), page * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * An otherUserId that is missing, 0 or below, or names no user falls back to the caller's own
     * id.
     */
    private int other(Req r) {
        int id = r.i("otherUserId", 0);
        return id > 0 && store.user(id) != null ? id : r.me.id;
    }

    // ------------------------------------------------------------------ push settings

    /** GET push/setting/list: the saved value of one key, as a one-entry list (empty when never set). */
    private String pushSettings(Req r) {
        // Looks up the plain settingKey only. A value saved with a userId2 is kept under a longer
        // key (see savePushSetting) and is not found here.
        Integer v = r.me.pushSettings.get(r.s("settingKey"));
        List<PushSetting> out = new ArrayList<>();
        if (v != null) {
            out.add(Json.make(PushSetting.class, "settingValue", v));
        }
        return ok(out);
    }

    private String savePushSetting(Req r) {
        String key = r.s("settingKey");
        if (key == null || r.s("settingValue") == null) {
            return fail(PARAMS_ERROR, "settingKey and settingValue are required");
        }
        // With userId2, the value is filed under "settingKey:userId2", so key "live" and user 7
        // give "live:7", apart from the plain key. A settingValue that is not a number is saved as
        // 0.
        r.me.pushSettings.put(r.s("userId2") == null ? key : key + ":" + r.s("userId2"), r.i("settingValue", 0));
        return ok(null);
    }

    // ------------------------------------------------------------------ splash and login

    private String guide() {
        // sortNum numbers the splashes 0, 1, 2 and so on in the Store's order. Every splash goes
        // out with status 1 and a createTime of the moment of the request.
        List<SplashResponse> out = new ArrayList<>();
        int sort = 0;
        for (Store.Splash s : store.splashes) {
            out.add(Json.make(SplashResponse.class, "id", s.id, "photoUrl", s.photoUrl, "staySecond", s.staySecond,
                    "sortNum", sort++, "status", 1, "guideLinkType", s.linkType, "guideLinkContent", s.linkContent,
                    "createTime", System.currentTimeMillis()));
        }
        return ok(out);
    }

    private String smsCode(Req r) {
        String phone = r.s("phone");
        if (phone == null || phone.isEmpty()) {
            return fail(PARAMS_ERROR, "phone is required");
        }
        // Always four digits, from 1000 to 9999.
        String code = String.valueOf(1000 + random.nextInt(9000));
        // A new request for the same phone replaces the earlier code, so only the latest code
        // works.
        store.smsCodes.put(phone, code);
        // No SMS can be sent from here: the code is handed back in the answer (and through
        // StandInServer.smsCode) so a test or a person can type it.
        return ok(code);
    }

    /** POST bind/phone: the code GET smscode gave out for the phone; a phone another user has is refused. */
    private String bindPhone(Req r) {
        // Shares the code book with loginByPhone. One code from GET smscode serves either path,
        // once.
        String phone = r.s("phone");
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || !sent.equals(r.s("code"))) {
            return fail(PARAMS_ERROR, "wrong verification code");
        }
        Store.UserRec owner = store.byPhone(phone);
        // Binding the phone the caller already has passes. A phone owned by another user fails
        // before the code is spent.
        if (owner != null && owner != r.me) {
            return fail(USER_PHONE_BINDED, "this phone is bound to another account");
        }
        // The code is removed only after both checks pass, so a refused bind leaves it usable.
        store.smsCodes.remove(phone);
        r.me.phone = phone;
        return ok(phone);
    }

    /**
     * Signs in with phone and code. An unknown phone signs up a new user in the same step.
     */
    private String loginByPhone(Req r) {
        String phone = r.s("phone");
        String code = r.s("code");
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return fail(PARAMS_ERROR, "wrong verification code");
        }
        // The code is spent before the user is found or made, so each code signs in once.
        store.smsCodes.remove(phone);
        Store.UserRec u = store.byPhone(phone);
        if (u == null) {
            u = store.newUser(phone, null);
        }
        return ok(login(u));
    }

    /**
     * Makes a new token on every login. The socket side hears of it before the answer goes out, so
     * the app can use this token on its socket at once.
     */
    private LoginResponse login(Store.UserRec u) {
        String token = store.newToken(u);
        server.sockets.loggedIn(u, token);
        return Json.make(LoginResponse.class, "user", user(u, u), "token", token,
                "tencentUserSig", "", "newUser", u.newUser);
    }

    /** Whether the asking app's "versionCode" is below the newest release. */
    private boolean newerRelease(Req r) {
        // A missing versionCode counts as 0, so any set release counts as newer.
        return store.release != null && r.i("versionCode", 0) < store.release.versionCode;
    }

    private String thirdLogin(Req r) {
        String openId = r.s("openId");
        if (openId == null || openId.isEmpty()) {
            return fail(PARAMS_ERROR, "openId is required");
        }
        // type defaults to 0, WeChat. The same openId under another type is a different account.
        Store.UserRec u = store.byThird(r.i("type", 0), openId);
        if (u == null) {
            // No phone until bind/phone.
            u = store.newUser(null, r.s("name"));
            // Only a new account takes its name, avatar and gender from the request. A known
            // account keeps what it has.
            u.thirdIds.put(r.i("type", 0), openId);
            if (r.s("avatar") != null) {
                u.avatar = server.avatarAddress(r.s("avatar"));
            }
            u.gender = r.i("gender", 0);
            u.weixinName = r.i("type", 0) == 0 ? r.s("name") : null;
        }
        // A bare BaseResponse: the map with several keys is read back whole as a LoginResponse.
        // A third-party signup sends no POST user: it is a new user for its first sign-in only.
        String answer = ok(Json.API.toJsonTree(login(u)));
        // Cleared after the answer is built, so the first third-party sign-in reports newUser true
        // and every later one false.
        u.newUser = false;
        return answer;
    }

    /** POST third/bind: the caller's WeChat (0), QQ (1) or Weibo (2) account; one another user has is refused. */
    private String thirdBind(Req r) {
        String openId = r.s("openId");
        if (openId == null || openId.isEmpty()) {
            return fail(PARAMS_ERROR, "openId is required");
        }
        Store.UserRec owner = store.byThird(r.i("type", 0), openId);
        // Binding the caller's own account again passes. The new openId replaces any earlier one
        // of the same type.
        if (owner != null && owner != r.me) {
            return fail(WECHAT_ID_HAS_REGISTER, "this account belongs to another user");
        }
        r.me.thirdIds.put(r.i("type", 0), openId);
        // Only a WeChat binding (type 0) keeps the name, as the weixinName that user() shows the
        // user himself.
        if (r.i("type", 0) == 0) {
            r.me.weixinName = r.s("name");
        }
        return ok(null);
    }

    /** WeChat's sns/oauth2/access_token: a token for the account the auth code was given for. */
    private String weChatToken(Req r) {
        // String.valueOf turns a missing code into the text "null", which is looked up like any
        // other code.
        String openId = store.weChatCodes.get(String.valueOf(r.s("code")));
        JsonObject o = new JsonObject();
        if (openId == null) {
            // The error is in WeChat's own shape, with no envelope, because these paths answer as
            // WeChat's API does rather than as DataService.
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return o.toString();
        }
        // Each exchange makes a new random token. expires_in is only reported; no expiry is
        // tracked.
        String token = "wx" + Long.toHexString(random.nextLong());
        store.weChatTokens.put(token, openId);
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", openId);
        o.addProperty("scope", "snsapi_userinfo");
        return o.toString();
    }

    /** WeChat's sns/userinfo: the account the access token was given for. */
    private String weChatUser(Req r) {
        String openId = store.weChatTokens.get(String.valueOf(r.s("access_token")));
        JsonObject o = new JsonObject();
        // The token must be known, and the openid sent must be the one the token was given for. A
        // mismatch answers the same as an unknown token.
        if (openId == null || !openId.equals(r.s("openid"))) {
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid access_token");
            return o.toString();
        }
        o.addProperty("openid", openId);
        // weChatUsers holds the nick and the avatar address for each openId, in that order.
        o.addProperty("nickname", store.weChatUsers.get(openId)[0]);
        o.addProperty("headimgurl", store.weChatUsers.get(openId)[1]);
        return o.toString();
    }

    private String userDevice(Req r) {
        // This path sits in the first switch, so this check does the login gate's job.
        if (r.me == null) {
            return fail(USER_LACK_TOKEN, "no token");
        }
        r.me.deviceType = r.s("deviceType");
        r.me.system = r.s("system");
        r.me.channel = r.s("channel");
        return ok(r.me.id);
    }

    private String updateUser(Req r) {
        if (r.me == null) {
            return fail(USER_LACK_TOKEN, "no token");
        }
        Store.UserRec u = r.me;
        // Only non-empty text changes the nick. description, address and starSign take any text
        // sent, and "" clears them.
        if (notEmpty(r.s("nickName"))) u.nick = r.s("nickName");
        if (r.s("avatar") != null) u.avatar = server.avatarAddress(r.s("avatar"));
        if (r.s("description") != null) u.description = r.s("description");
        if (r.s("address") != null) u.address = r.s("address");
        if (r.s("starSign") != null) u.starSign = r.s("starSign");
        // The app sends every field; an int left unset goes out as 0 and changes nothing.
        if (r.i("gender", 0) > 0) u.gender = r.i("gender", u.gender);
        // Like gender above, age changes only to a positive value; 0 or a missing field keeps the
        // old one.
        if (r.i("age", 0) > 0) u.age = r.i("age", u.age);
        // Any profile save ends the newUser state that login() reports.
        u.newUser = false;
        return ok(null);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    // ------------------------------------------------------------------ home lists

    private List<Store.RoomRec> followedLive(Store.UserRec me) {
        List<Store.RoomRec> out = new ArrayList<>();
        // Returns every live room of a followed owner, private ones included, because no roomType
        // filter is applied here, unlike publicLive.
        for (Store.RoomRec room : store.liveRooms()) {
            if (store.follows(me.id, room.ownerId)) {
                out.add(room);
            }
        }
        return out;
    }

    private List<Store.RoomRec> latest() {
        List<Store.RoomRec> out = publicLive();
        // Newest first by createTime, which createRoom sets when the room goes live.
        out.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return out;
    }

    private List<Store.RoomRec> publicLive() {
        List<Store.RoomRec> out = new ArrayList<>();
        for (Store.RoomRec room : store.liveRooms()) {
            // roomType 0 is public; 1 and 2 are the private kinds that createRoom sets.
            if (room.roomType == 0) {
                out.add(room);
            }
        }
        return out;
    }

    private List<Store.RoomRec> gaming(int gameId) {
        List<Store.RoomRec> out = new ArrayList<>();
        for (Store.RoomRec room : publicLive()) {
            // Rooms without a game (gameId 0) never count. A gameId of 0 or below asks for any
            // game.
            if (room.gameId > 0 && (gameId <= 0 || room.gameId == gameId)) {
                out.add(room);
            }
        }
        return out;
    }

    private String hot(Req r) {
        List<Store.RoomRec> rooms = publicLive();
        // Ranks by viewers × 10 + likes, the hotScore that feed() sends. hot lists every public
        // live room, unpaged.
        rooms.sort((a, b) -> (b.viewers.size() * 10 + b.likes) - (a.viewers.size() * 10 + a.likes));
        return ok(Json.make(HotRoomWithBanner.class, "rooms", feeds(rooms, r.me), "banners", banners(0)));
    }

    private List<Banner> banners(int kind) {
        List<Banner> out = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            if (b.kind == kind) {
                // Banner type 3 links to a room by its key in store.rooms, and roomOwnerId is
                // taken from that room. Other types, or an unknown room, send 0.
                Store.RoomRec room = b.type == 3 ? store.rooms.get(b.linkContent) : null;
                // Type 6 also sends linkContent as androidControllerName. share holds the title,
                // subtitle, link and image, in that order. Without it, share is false and
                // shareData is null.
                out.add(Json.make(Banner.class, "title", b.title, "subTitle", "", "photoUrl", b.photoUrl, "type", b.type,
                        "linkContent", b.linkContent, "roomOwnerId", room == null ? 0 : room.ownerId, "label", b.label,
                        "androidControllerName", b.type == 6 ? b.linkContent : null, "share", b.share != null,
                        "shareData", b.share == null ? null : Json.make(BannerShareData.class, "shareTitle", b.share[0],
                                "shareSubTitle", b.share[1], "shareLinked", b.share[2], "shareImgUri", b.share[3])));
            }
        }
        return out;
    }

    private String clientMenu() {
        List<ClientMenu> out = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            // Kind 2 banners. linkContent doubles as androidControllerName for every entry.
            if (b.kind == 2) {
                out.add(Json.make(ClientMenu.class, "linkContent", b.linkContent, "type", b.type, "photoUrl", b.photoUrl,
                        "label", b.label, "androidControllerName", b.linkContent));
            }
        }
        return ok(out);
    }

    private String channels(Req r) {
        return ok(tabs(store.channelsOf(r.me)));
    }

    private static List<ExploreTab> tabs(List<Store.Channel> channels) {
        List<ExploreTab> out = new ArrayList<>();
        for (Store.Channel c : channels) {
            // sortNum is the channel's position in the given list, counting from 0.
            out.add(Json.make(ExploreTab.class, "discoverId", c.discoverId, "title", c.title, "sortNum", out.size()));
        }
        return out;
    }

    /** discover/all/tag: every channel, grouped under its parent. */
    private String allChannels() {
        // The LinkedHashMap keeps the parents in the order their first channel appears in
        // store.channels.
        Map<String, List<Store.Channel>> groups = new LinkedHashMap<>();
        for (Store.Channel c : store.channels) {
            groups.computeIfAbsent(c.parent, k -> new ArrayList<>()).add(c);
        }
        List<ExploreTabs> out = new ArrayList<>();
        for (Map.Entry<String, List<Store.Channel>> e : groups.entrySet()) {
            out.add(Json.make(ExploreTabs.class, "parent", e.getKey(), "child", tabs(e.getValue())));
        }
        return ok(out);
    }

    /** discover/user/upload: the caller's channels, as comma-separated ids in their order. */
    private String uploadChannels(Req r) {
        // Drops ids that are not numbers or name no channel, so "3, x,99" with no channel 99 saves
        // [3]. A missing or empty discoverId saves an empty list.
        List<Integer> ids = new ArrayList<>();
        for (String id : (r.s("discoverId") == null ? "" : r.s("discoverId")).split(",")) {
            try {
                if (store.channel(Integer.parseInt(id.trim())) != null) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // Replaces the caller's channels wholly, in the order sent.
        r.me.discoverIds = ids;
        return ok(null);
    }

    /** discover/getId: the id of the channel with this title. */
    private String channelId(Req r) {
        for (Store.Channel c : store.channels) {
            // Needs an exact title match; the first channel with that title wins.
            if (c.title.equals(r.s("discoverTitle"))) {
                return ok(c.discoverId);
            }
        }
        return fail(PARAMS_ERROR, "no such channel");
    }

    /**
     * discover/detail: the channel's rooms for types 1 (hot) and 2 (new); type 3 the users whose
     * star sign is the channel's title; other types list nothing.
     */
    private String channelDetail(Req r) {
        // A missing type counts as 1.
        int type = r.i("type", 1);
        if (type == 3) {
            // An unknown discoverId leaves c null, so no user matches and the list is empty.
            Store.Channel c = store.channel(r.i("discoverId", 0));
            List<Store.UserRec> members = new ArrayList<>();
            for (Store.UserRec u : store.users.values()) {
                if (c != null && c.title.equals(u.starSign)) {
                    members.add(u);
                }
            }
            List<UserDetailInfo> users = new ArrayList<>();
            for (Store.UserRec u : page(members, r)) {
                Store.RoomRec live = store.liveRoomOf(u.id);
                users.add(Json.make(UserDetailInfo.class, "userBasicInfo", user(u, r.me),
                        "followCount", store.followsOf(u.id).size(), "fans", store.fansOf(u.id).size(),
                        "relation", r.me == null ? 0 : store.relation(r.me.id, u.id),
                        "roomId", live == null ? null : live.roomId, "status", live == null ? 0 : 1));
            }
            return ok(Json.make(ExploreList.class, "users", users));
        }
        List<Store.RoomRec> rooms = new ArrayList<>();
        if (type == 1 || type == 2) {
            // discoverId 6 lists the rooms with a game, whether the type is 1 or 2. Any other
            // channel lists the newest live rooms for type 2 and all public live rooms for type 1,
            // whichever channel was asked for.
            rooms = r.i("discoverId", 0) == 6 ? gaming(0) : type == 2 ? latest() : publicLive();
        }
        return ok(Json.make(ExploreList.class, "rooms", feeds(page(rooms, r), r.me)));
    }

    // ------------------------------------------------------------------ profile

    private String userDetail(Req r) {
        // other(r) lets a caller see anyone's detail. Both paths that lead here, GET user and
        // user/fisrt/activate, get the same answer.
        int id = other(r);
        Store.UserRec u = store.user(id);
        if (u == null) {
            return fail(USER_DOES_NOT_EXIST, "no such user");
        }
        Store.RoomRec live = store.liveRoomOf(id);
        Store.GameDef game = live == null ? null : store.games.get(live.gameId);
        int liveCount = 0;
        int deleted = 0;
        for (Store.RoomRec room : store.rooms.values()) {
            // Counts every room the user ever went live in. Deleted ones stay in liveCount and
            // come off liveVisibleCount, so 5 broadcasts with 2 deleted give 5 and 3.
            if (room.ownerId == id && room.created) {
                liveCount++;
                deleted += room.deleted ? 1 : 0;
            }
        }
        List<String> covers = new ArrayList<>();
        for (Store.Photo p : u.photos) {
            covers.add(p.url);
        }
        return ok(Json.make(UserDetailInfo.class,
                "userBasicInfo", user(u, r.me),
                "gameId", game == null ? 0 : game.id,
                "gameName", game == null ? "" : game.name,
                "liveCount", liveCount,
                "liveVisibleCount", liveCount - deleted,
                "followCount", store.followsOf(id).size(),
                "fans", store.fansOf(id).size(),
                "relation", store.relation(r.me.id, id),
                "otherToMineRelation", store.relation(id, r.me.id),
                "roomId", live == null ? null : live.roomId,
                "status", live == null ? 0 : 1,
                "userAlbum", albums(u, u.photos),
                "userCoverList", covers,
                // Another user's account shows only what the profile prints: 美票 and 送出.
                "userAccount", id == r.me.id ? account(u) : Json.make(UserAccount.class, "userId", u.id,
                        "blueDiamondHisAllNum", u.blueDiamondAll, "handselPropsDiamond", u.handselDiamond, "grade", u.grade),
                "trumpet", id == r.me.id ? u.trumpets : 0));
    }

    private List<Album> albums(Store.UserRec u, List<Store.Photo> photos) {
        // Times are formatted in the JVM's default time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        List<Album> out = new ArrayList<>();
        for (Store.Photo p : photos) {
            out.add(Json.make(Album.class, "albumId", p.id, "userId", u.id, "url", p.url,
                    "createTime", fmt.format(new Date(p.time)), "description", ""));
        }
        return out;
    }

    private String photos(Req r) {
        Store.UserRec u = store.user(other(r));
        // Copied before reversing, so the user's stored order stays oldest first, since addPhoto
        // appends.
        List<Store.Photo> newestFirst = new ArrayList<>(u.photos);
        Collections.reverse(newestFirst);
        return ok(albums(u, page(newestFirst, r)));
    }

    /** POST user/photo: the photo is stored under its address (StandInServer.avatarAddress). */
    private String addPhoto(Req r) {
        String url = r.s("url");
        if (url == null || url.isEmpty()) {
            return fail(PARAMS_ERROR, "url is required");
        }
        // With the album closed, the request succeeds but nothing is stored and the data is null
        // rather than a photo id.
        if (r.me.albumClosed) {
            return ok(null);
        }
        Store.Photo p = new Store.Photo();
        // Photo ids come from one counter shared by all users.
        p.id = store.nextPhotoId++;
        p.url = server.avatarAddress(url);
        p.time = System.currentTimeMillis();
        r.me.photos.add(p);
        return ok(p.id);
    }

    private String deletePhoto(Req r) {
        int id = r.i("photoId", -1);
        boolean removed = r.me.photos.removeIf(p -> p.id == id);
        // Code 1000 answers any id the caller has no photo under, another user's photo included.
        return removed ? ok(null) : fail(1000, "no such photo");
    }

    private String follow(Req r) {
        int to = r.i("userToId", 0);
        // status 0 removes the relation. Any other value, such as 1 or the star 3, is stored as it
        // is.
        int status = r.i("status", 1);
        Store.UserRec other = store.user(to);
        // Code 320 answers both an unknown user and following oneself.
        if (other == null || to == r.me.id) {
            return fail(320, "cannot follow this user");
        }
        if (status == 0) {
            r.me.relations.remove(to);
        } else {
            r.me.relations.put(to, status);
        }
        // Computed after the change, so an unfollow always reports bothFollow 0.
        boolean both = store.follows(r.me.id, to) && store.follows(to, r.me.id);
        // The socket side hears of unfollows too, with the status and any roomId the request
        // named.
        server.sockets.followed(r.me, other, status, r.s("roomId"));
        return ok(Json.make(FollowResponse.class, "bothFollow", both ? 1 : 0, "bothFollowContent", "",
                "user", user(other, r.me)));
    }

    private String report(Req r) {
        Store.UserRec u = store.user(r.i("userId2", 0));
        if (u == null) {
            return fail(USER_DOES_NOT_EXIST, "no such user");
        }
        // Records the reporter in reportedBy. Nothing else changes for either user.
        u.reportedBy.add(r.me.id);
        return ok(null);
    }

    private String batchFollow(Req r) {
        String ids = r.s("userToIds");
        if (ids != null) {
            for (String s : ids.split(",")) {
                try {
                    int id = Integer.parseInt(s.trim());
                    if (id != r.me.id && store.user(id) != null) {
                        // Sets relation 1, which also turns an existing star (3) back into a plain
                        // follow. Unknown ids, the caller's own id and non-numbers are skipped
                        // without failing the request.
                        r.me.relations.put(id, 1);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return ok(null);
    }

    private String recommend(Req r) {
        // Newest users first.
        List<Store.UserRec> all = new ArrayList<>(store.users.values());
        // Reversing the order that store.users gives puts the users added last at the front.
        Collections.reverse(all);
        List<Store.UserRec> out = new ArrayList<>();
        for (Store.UserRec u : all) {
            if (u.id != r.me.id && !store.follows(r.me.id, u.id)) {
                out.add(u);
            }
        }
        // Sends at most 20 users with no paging; page and pageSize are not read.
        return ok(users(out.subList(0, Math.min(out.size(), 20)), r.me));
    }

    private String search(Req r) {
        String text = r.s("searchContent");
        List<Store.UserRec> out = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (Store.UserRec u : store.users.values()) {
                // Matches either the whole id as text or part of the nick, so "12" finds user 12
                // and every nick containing "12".
                if (String.valueOf(u.id).equals(text) || (u.nick != null && u.nick.contains(text))) {
                    out.add(u);
                }
            }
        }
        return ok(users(page(out, r), r.me));
    }

    /** user/follows/search: the follows of otherUserId (or the caller) whose nick holds searchContent. */
    private String searchFollows(Req r) {
        String text = r.s("searchContent");
        List<Store.UserRec> out = new ArrayList<>();
        for (Store.UserRec u : store.followsOf(other(r))) {
            // An empty or missing searchContent finds nobody, not everyone.
            if (text != null && !text.isEmpty() && u.nick != null && u.nick.contains(text)) {
                out.add(u);
            }
        }
        return ok(users(page(out, r), r.me));
    }

    private String handsel(Req r) {
        Store.UserRec u = store.user(other(r));
        // handsel maps each giver's id to the total 美票 value of that giver's gifts (see
        // presentInChat). The entries are sorted largest first.
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(u.handsel.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<HandselUser> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : page(entries, r)) {
            Store.UserRec from = store.user(e.getKey());
            // Givers without a record are dropped after paging, so such a page can hold fewer than
            // pageSize rows.
            if (from != null) {
                out.add(Json.make(HandselUser.class, "userId", from.id, "blueDiamond", e.getValue(),
                        "userBasicInfo", user(from, r.me)));
            }
        }
        return ok(out);
    }

    private String handselCount(Req r) {
        Store.UserRec u = store.user(other(r));
        long sum = 0;
        for (long v : u.handsel.values()) {
            sum += v;
        }
        // roomCount is always 0, and the sum is cast to int.
        return ok(Json.make(HandselCount.class, "userCount", u.handsel.size(), "roomCount", 0, "blueDiamond", (int) sum));
    }

    /** Each ranking's ranks (user id → sortNum) as last answered, by list and dateType. */
    private final Map<String, Map<Integer, Integer>> lastRanks = new HashMap<>();

    /**
     * The rankings: users by gift value received, by gift value sent, or by fans. No dates are
     * kept here, so every range (dateType) covers all time. lastSortNum is the user's rank in the
     * previous answer of the same list (none yet: no change).
     */
    private String top(Req r, String key) {
        // totals holds one number per user. For receive/top/list it is what each user received;
        // for send/top/list what each giver sent, summed over all receivers; for fans/top/list the
        // fan count. If A received 30 from B and 20 from C, receive ranks A at 50, while send
        // ranks B at 30 and C at 20.
        Map<Integer, Long> totals = new HashMap<>();
        for (Store.UserRec u : store.users.values()) {
            if (key.equals("GET fans/top/list")) {
                totals.put(u.id, (long) store.fansOf(u.id).size());
            } else {
                for (Map.Entry<Integer, Long> e : u.handsel.entrySet()) {
                    totals.merge(key.equals("GET receive/top/list") ? u.id : e.getKey(), e.getValue(), Long::sum);
                }
            }
        }
        List<Map.Entry<Integer, Long>> ranked = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : totals.entrySet()) {
            // Users at 0 and ids without a record are left out, so a user who never gave or
            // received is never ranked.
            if (e.getValue() > 0 && store.user(e.getKey()) != null) {
                ranked.add(e);
            }
        }
        // Equal totals keep the order the HashMap gave them, so their relative places are not
        // fixed.
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        Map<Integer, Integer> ranks = new HashMap<>();
        for (int i = 0; i < ranked.size(); i++) {
            ranks.put(ranked.get(i).getKey(), i + 1);
        }
        // The key is the switch key plus dateType, for example "GET fans/top/list0". put hands
        // back the previous answer's ranks and stores these for the next answer; a request for any
        // page replaces them.
        Map<Integer, Integer> last = lastRanks.put(key + r.i("dateType", 0), ranks);
        List<TopUser> out = new ArrayList<>();
        // Uses the same arithmetic as page(): page 1 of 20 starts at 20, so its first row gets
        // sortNum 21.
        int first = Math.max(0, r.i("page", 0)) * (r.i("pageSize", 20) <= 0 ? 20 : r.i("pageSize", 20));
        List<Map.Entry<Integer, Long>> shown = page(ranked, r);
        for (int i = 0; i < shown.size(); i++) {
            Store.UserRec u = store.user(shown.get(i).getKey());
            // lastSortNum is the user's earlier rank. When there was no earlier answer, or the
            // user was not ranked then, it equals sortNum, which reads as no change.
            out.add(Json.make(TopUser.class, "id", u.id, "userId", u.id, "count", shown.get(i).getValue(), "allCount", shown.get(i).getValue(),
                    "sortNum", first + i + 1, "nickName", u.nick, "avatar", u.avatar, "address", u.address,
                    "description", u.description, "grade", u.grade, "vip", u.vip,
                    "lastSortNum", last == null ? first + i + 1 : last.getOrDefault(u.id, first + i + 1)));
        }
        return ok(out);
    }

    private String userRooms(Req r) {
        int id = other(r);
        List<LiveDetail> out = new ArrayList<>();
        List<Store.RoomRec> rooms = new ArrayList<>();
        for (Store.RoomRec room : store.rooms.values()) {
            // Ended and live rooms both count. Rooms only precreated and deleted replays do not.
            if (room.ownerId == id && room.created && !room.deleted) {
                // Inserting at the front makes the list run opposite to store.rooms' order.
                rooms.add(0, room);
            }
        }
        for (Store.RoomRec room : page(rooms, r)) {
            // updateTime is stopTime as it stands, which is 0 while the room is live.
            out.add(Json.make(LiveDetail.class, "id", room.id, "roomId", room.roomId, "gameId", room.gameId,
                    "roomOwnerId", room.ownerId, "roomDescription", room.description, "roomCoverUrl", room.cover,
                    "liveStatus", room.status, "userCount", room.everyViewer.size(), "likeCount", room.likes,
                    "createTime", room.createTime, "updateTime", room.stopTime, "roomType", room.roomType,
                    "ownerVideoUrl", server.vodUrl(room), "userBasicInfo", user(store.user(room.ownerId), r.me)));
        }
        return ok(out);
    }

    /**
     * room/delete (roomId) and room/delete/batch (roomIds, comma-separated): the owner's ended
     * rooms leave the replay list.
     */
    private String deleteReplays(Req r) {
        // roomIds wins over roomId when both are sent.
        String ids = r.s("roomIds") != null ? r.s("roomIds") : r.s("roomId");
        for (String id : (ids == null ? "" : ids).split(",")) {
            Store.RoomRec room = store.rooms.get(id.trim());
            // Every id is checked before any is marked. One bad id (unknown, someone else's, or
            // still live) leaves all the rooms as they were.
            if (room == null || room.ownerId != r.me.id || room.status == 1) {
                return fail(PARAMS_ERROR, "no such replay");
            }
        }
        // Reached only after every id has passed the check above.
        for (String id : ids.split(",")) {
            store.rooms.get(id.trim()).deleted = true;
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ rooms

    private String roomDetail(Req r) {
        // Finds any room by its key, public or private, live or ended, for any caller.
        Store.RoomRec room = store.rooms.get(r.s("roomId"));
        if (room == null) {
            return fail(PARAMS_ERROR, "no such room");
        }
        Store.GameDef game = store.games.get(room.gameId);
        return ok(Json.make(HisRoomDetailResponse.class,
                "id", room.id, "roomId", room.roomId, "gameId", room.gameId, "roomOwnerId", room.ownerId,
                "roomDescription", room.description, "roomCover", room.cover, "videoId", room.vid,
                "status", room.status, "userCount", room.everyViewer.size(), "likeCount", room.likes,
                "currentUserCount", room.viewers.size(), "createTime", room.createTime,
                "updateTime", room.stopTime > 0 ? room.stopTime : room.createTime,
                "gameName", game == null ? "" : game.name, "visible", 1,
                "followRoomOwner", store.follows(r.me.id, room.ownerId),
                "ownerBlueDiamondNum", store.user(room.ownerId).blueDiamond, "ownerVideoUrl", server.vodUrl(room),
                "ownerUserBasicInfo", user(store.user(room.ownerId), r.me)));
    }

    private String precreate(Req r) {
        // The owner's room that is not live yet is reused; otherwise a new id is given out.
        Store.RoomRec room = null;
        // Reused rooms are the caller's rooms not yet created: the first public one and the first
        // private one in store.rooms' order.
        Store.RoomRec priv = null;
        for (Store.RoomRec x : store.rooms.values()) {
            if (x.ownerId == r.me.id && !x.created) {
                if (x.roomType == 0 && room == null) room = x;
                else if (x.roomType != 0 && priv == null) priv = x;
            }
        }
        if (room == null) {
            room = store.newRoom(r.me.id);
        }
        if (priv == null) {
            // The private choice is a separate room with its own id, addresses and video id.
            // createRoom sets its final type.
            priv = store.newRoom(r.me.id);
            priv.roomType = 1;
        }
        // Video ids are "v" plus the room id, remade on every call.
        room.vid = "v" + room.roomId;
        priv.vid = "v" + priv.roomId;
        // The private choice's description: who may watch, with the friends (mutual follows) the owner can invite.
        long friends = store.followsOf(r.me.id).stream().filter(u -> store.follows(u.id, r.me.id)).count();
        // Offers the public room and the private one side by side. roomType 2, userLivePermision 1
        // and liveRoomPingTimes 10 are sent as fixed values.
        return ok(Json.make(UserPreCreateLiveRoomResponse.class,
                "userLivePermision", 1, "livePermisionMsg", "私密直播，只有你邀请的好友（共" + friends + "位）和知道密码的人可以观看",
                "roomId", room.roomId, "roomType", 2, "rtmpPath", server.rtmpUrl(room.roomId), "videoId", room.vid,
                "privateRoomId", priv.roomId, "privateRtmpPath", server.rtmpUrl(priv.roomId), "privateVideoId", priv.vid,
                "liveRoomPingTimes", 10));
    }

    private String createRoom(Req r, int roomType) {
        Store.RoomRec room = store.rooms.get(r.s("roomId"));
        // Only the owner can start a room, and the id must be one precreate gave out or an earlier
        // room of the same owner.
        if (room == null || room.ownerId != r.me.id) {
            return fail(PARAMS_ERROR, "no such room");
        }
        Store.RoomRec old = store.liveRoomOf(r.me.id);
        // Before this room starts, the caller's other live room is ended through server.sockets.
        if (old != null && old != room) {
            server.sockets.endRoom(old);
        }
        // A missing description clears the old one. cover and vid keep their values unless new
        // ones are sent.
        room.description = r.s("description") != null ? r.s("description") : "";
        if (r.s("roomCover") != null) room.cover = r.s("roomCover");
        if (r.s("vid") != null) room.vid = r.s("vid");
        room.roomType = roomType;
        // Stored as sent, null included. Only privateRoomInfo reads it, and only to say whether
        // there is one.
        room.password = r.s("password");
        room.created = true;
        room.status = 1;
        // Reset on every start, so a restarted room's duration and its place in the newest-first
        // list count from now.
        room.createTime = System.currentTimeMillis();
        // liveRoomId records the room the user now broadcasts in.
        r.me.liveRoomId = room.roomId;
        return ok(null);
    }

    private String updateRoom(Req r) {
        Store.RoomRec room = store.rooms.get(r.s("roomId"));
        if (room == null || room.ownerId != r.me.id) {
            return fail(PARAMS_ERROR, "no such room");
        }
        if (r.s("description") != null) room.description = r.s("description");
        if (r.s("roomCover") != null) room.cover = r.s("roomCover");
        return ok(null);
    }

    private String stopRoom(Req r) {
        Store.RoomRec room = store.rooms.get(r.s("roomId"));
        if (room == null || room.ownerId != r.me.id) {
            return fail(PARAMS_ERROR, "no such room");
        }
        // The summary is taken before endRoom runs. With stopTime still 0, the duration runs up to
        // now.
        OwnerStopLiveResponse summary = stopSummary(room);
        server.sockets.endRoom(room);
        return ok(summary);
    }

    /** POST room/user/like: a viewer's likes of a replay, counted into the room's. */
    private String likeRoom(Req r) {
        Store.RoomRec room = store.rooms.get(r.s("roomId"));
        if (room == null) {
            return fail(PARAMS_ERROR, "no such room");
        }
        // Adds at least 1, so a missing, zero or negative likeCount adds 1. There is no owner or
        // status check, so live rooms take likes too.
        room.likes += Math.max(1, r.i("likeCount", 1));
        return ok(null);
    }

    OwnerStopLiveResponse stopSummary(Store.RoomRec room) {
        long end = room.stopTime > 0 ? room.stopTime : System.currentTimeMillis();
        // Whole seconds from start to stop, or to now. 3725 seconds print as "01:02:05". A room
        // never started (createTime 0) reports 0.
        int secs = room.createTime > 0 ? (int) ((end - room.createTime) / 1000) : 0;
        return Json.make(OwnerStopLiveResponse.class,
                "allNum", room.everyViewer.size(), "coin", room.coinGained, "likeNum", room.likes,
                "duration", String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "roomId", room.roomId, "blueDiamondNum", room.blueDiamondGained,
                "durationInSecond", secs, "roomType", room.roomType);
    }

    private String privateRoomInfo(Req r) {
        // The private key is the room id here.
        Store.RoomRec room = store.rooms.get(r.s("privateKey"));
        // A public room's key fails just like an unknown one.
        if (room == null || room.roomType == 0) {
            return fail(UNHAVE_PRIVATE_LIVE_FROM_KEY, "no such private room");
        }
        // Code 332 tells an ended private room apart from a missing one, which gets
        // UNHAVE_PRIVATE_LIVE_FROM_KEY.
        if (room.status != 1) {
            return fail(332, "private room has ended");
        }
        // The prompt the key dialog shows: the owner's avatar and nick, the room's description.
        Store.UserRec owner = store.user(room.ownerId);
        // The password itself is never sent, only whether there is one.
        return ok(Json.make(PrivateLiveInfoResponse.class, "feed", feed(room, r.me),
                "hasPassword", room.password != null && !room.password.isEmpty(),
                "privateLivePrompt", Json.make(PrivateLivePrompt.class, "iconUrl", owner.avatar, "title", owner.nick,
                        "desc", room.description)));
    }

    private String games() {
        List<Game> list = new ArrayList<>();
        for (Store.GameDef g : store.games.values()) {
            // summary fills both summary and description. createTime is always 0, and
            // descriptionUrl points at this server's rules page for the game.
            list.add(Json.make(Game.class, "id", g.id, "name", g.name, "summary", g.summary, "description", g.summary,
                    "status", g.status, "createTime", 0L, "descriptionUrl", server.url() + "game/rules?gameId=" + g.id));
        }
        // The banner names the first game in store.games' order, with an empty picture. With no
        // games it is null.
        Store.GameDef first = store.games.isEmpty() ? null : store.games.values().iterator().next();
        return ok(Json.make(GameData.class, "games", list,
                "gameBanner", first == null ? null : Json.make(GameBanner.class, "bannerUrl", "", "bannerGameId", first.id)));
    }

    private String props(Req r) {
        // A missing box counts as 1, and gifts of other boxes are skipped.
        int box = r.i("box", 1);
        // Makes one tab per gift type, in the order each type first appears.
        Map<Integer, Prop> tabs = new LinkedHashMap<>();
        for (Store.GiftDef g : store.gifts.values()) {
            if (g.box != box) {
                continue;
            }
            Prop tab = tabs.get(g.type);
            if (tab == null) {
                tab = Json.make(Prop.class, "name", g.typeName, "type", g.type, "plusPicture", "", "props", new ArrayList<GiftNow>());
                tabs.put(g.type, tab);
            }
            // Reads back the list handed to Json.make when the tab was made and fills it, so later
            // gifts of the same type join that tab.
            @SuppressWarnings("unchecked")
            List<GiftNow> list = (List<GiftNow>) Json.get(tab, "props");
            // Every gift goes out with status 1, num 1 and factor 1.
            list.add(Json.make(GiftNow.class, "id", g.id, "name", g.name, "gameCoin", g.gameCoin, "blueDiamond", g.blueDiamond,
                    "type", g.type, "continuous", g.continuous, "status", 1, "num", 1, "factor", 1f));
        }
        return ok(new ArrayList<>(tabs.values()));
    }

    /** GET props/continuous/config: the combo tiers, counts rising. */
    private String comboTiers() {
        List<PropsContinousConfigItem> out = new ArrayList<>();
        for (Map.Entry<Integer, Float> e : store.comboTiers.entrySet()) {
            out.add(Json.make(PropsContinousConfigItem.class, "max", e.getKey(), "pos", e.getValue()));
        }
        return ok(out);
    }

    /** POST user/props: a gift sent over HTTP (DataClient.present); private chat gifts go by socket (Sockets.chat). */
    private String presentInChat(Req r) {
        // An unknown gift or receiver gives 360. 353, the GAME_LACK number, follows when the
        // sender is short of coins.
        Store.GiftDef g = store.gifts.get(r.i("propsId", -1));
        Store.UserRec to = store.user(r.i("userToId", -1));
        if (g == null || to == null) {
            return fail(360, "no such gift");
        }
        if (r.me.gameCoin < g.gameCoin) {
            return fail(353, "not enough coins");
        }
        // Coins are taken before the gift counts. The sender pays in gameCoin, and the receiver
        // gains in a different currency, blueDiamond.
        r.me.gameCoin -= g.gameCoin;
        // blueDiamond is what the receiver can withdraw now and blueDiamondAll the receiver's
        // total ever; both grow by the gift's value.
        to.blueDiamond += g.blueDiamond;
        to.blueDiamondAll += g.blueDiamond;
        // handsel adds up each giver's gifts per receiver. handsel(), handselCount() and top()
        // read it.
        to.handsel.merge(r.me.id, (long) g.blueDiamond, Long::sum);
        r.me.handselDiamond += g.blueDiamond;
        return ok(null);
    }

    /** The first-charge packs (virtual/currency type 8), offered to a user who has never paid an order. */
    private List<Currency> firstChargePacks(Store.UserRec u) {
        // Any paid order of the user hides every pack. Otherwise all type 8 packs are listed.
        return store.payOrders.stream().anyMatch(o -> o.userId == u.id && o.paid) ? new ArrayList<>() : packs(8);
    }

    /** The room info's first-charge offer (its icon and dialog): the first of firstChargePacks, or null. */
    RoomInfoResponse.CmsRechargeInfo firstCharge(Store.UserRec u) {
        List<Currency> packs = firstChargePacks(u);
        // Offers only the first type 8 pack, with purchaseLimit 1.
        return packs.isEmpty() ? null : Json.make(RoomInfoResponse.CmsRechargeInfo.class, "id", packs.get(0).getId(),
                "money", packs.get(0).getSpendCount(), "gameCoin", packs.get(0).getBuyCount(),
                "extra", packs.get(0).getHandsel(), "status", 1, "purchaseLimit", 1);
    }

    private String currencies(Req r) {
        return ok(packs(r.i("type", 0)));
    }

    /** The packs of one virtual/currency type, as the app reads them. */
    private List<Currency> packs(int type) {
        List<Currency> out = new ArrayList<>();
        for (Store.CurrencyDef c : store.currencies.values()) {
            // Packs keep store.currencies' order.
            if (c.type == type) {
                out.add(Json.make(Currency.class, "id", c.id, "type", c.type, "spendCount", c.spendCount,
                        "buyCount", c.buyCount, "handsel", c.handsel));
            }
        }
        return out;
    }

    /** The pay channels this server takes orders for (PayConfig names as the app reads them). */
    private String payChannels() {
        List<PayConfig> out = new ArrayList<>();
        // Always both channels, each with status 1.
        for (String name : new String[]{"weixin", "zhifubao"}) {
            out.add(Json.make(PayConfig.class, "name", name, "status", 1));
        }
        return ok(out);
    }

    /**
     * An order for a pack bought with money (virtual/currency types 1, 2, 7 and 8), to be paid through
     * WeChat or Alipay. It is kept unpaid: only the payment service's notice could mark it paid
     * and credit the pack, and no payment service runs here. Orders carry no signature (no key is
     * made here).
     */
    private String payOrder(Req r, String channel) {
        Store.CurrencyDef c = store.currencies.get(r.i("virtualCurrencyTypeId", -1));
        // Only types 1, 2, 7 and 8 are bought with money; type 3 packs go through diamondToCoin
        // instead.
        if (c == null || (c.type != 1 && c.type != 2 && c.type != 7 && c.type != 8)) {
            return fail(WECHAT_EXCHANGE_FAILED, "no such pack");
        }
        Store.PayOrder o = new Store.PayOrder();
        // Order numbers run "standin1", "standin2" and so on, from the count of orders so far.
        o.no = "standin" + (store.payOrders.size() + 1);
        o.userId = r.me.id;
        o.currencyId = c.id;
        o.channel = channel;
        store.payOrders.add(o);
        // Alipay gets an order string of quoted fields. Its subject is the pack's coin count and
        // total_fee its price.
        if (channel.equals("zhifubao")) {
            return ok("out_trade_no=\"" + o.no + "\"&subject=\"" + c.buyCount + "\"&total_fee=\"" + c.spendCount + "\"");
        }
        // A bare BaseResponse read whole as a PayInfoResponse.
        return ok(Json.API.toJsonTree(Json.make(PayInfoResponse.class, "appId", "standin", "mchId", "standin",
                "prepayId", o.no, "nonceStr", Long.toHexString(random.nextLong()), "sign", "",
                "currentTime", System.currentTimeMillis() / 1000, "outTradeNo", o.no, "tradeType", "APP")));
    }

    /** The user's strong box: its coins beside the game coins; no lower limit and no quick amounts. */
    private static UserStrongBoxInfoResponse strongBox(Store.UserRec u) {
        // limit 0 and an empty optionList tell the app there is no lower limit and there are no
        // quick amounts.
        return Json.make(UserStrongBoxInfoResponse.class, "limit", 0L, "safeCoin", u.safeCoin, "gameCoin", u.gameCoin,
                "optionList", new ArrayList<Long>());
    }

    /** action 1 puts game coins into the box, 2 takes them out; answers the box as it is after. */
    private String strongBoxAction(Req r) {
        long coins;
        try {
            // parseLong also throws NumberFormatException for a missing gamecoin, so that case
            // answers "no amount".
            coins = Long.parseLong(r.s("gamecoin"));
        } catch (NumberFormatException e) {
            return fail(PARAMS_ERROR, "no amount");
        }
        int action = r.i("action", 0);
        // The amount must be above 0 and covered by its source: game coins when putting in, box
        // coins when taking out.
        if (coins <= 0 || (action != 1 && action != 2) || coins > (action == 1 ? r.me.gameCoin : r.me.safeCoin)) {
            return fail(PARAMS_ERROR, "not enough coins");
        }
        // One amount moves between the two balances, so their sum stays the same. With 500 coins
        // and an empty box, putting in 200 leaves 300 and 200.
        r.me.gameCoin += action == 1 ? -coins : coins;
        r.me.safeCoin += action == 1 ? coins : -coins;
        return ok(strongBox(r.me));
    }

    private String diamondToCoin(Req r) {
        Store.CurrencyDef c = store.currencies.get(r.i("virtualCurrencyTypeId", -1));
        // Only type 3 packs change diamonds into coins.
        if (c == null || c.type != 3) {
            return fail(PARAMS_ERROR, "no such item");
        }
        if (r.me.diamond < c.spendCount) {
            return fail(BLUE_DIM_SHOAT, "not enough diamonds");
        }
        r.me.diamond -= c.spendCount;
        // The coins are buyCount plus the handsel bonus. A pack of 1000 coins with 100 extra adds
        // 1100 game coins for its spendCount in diamonds.
        r.me.gameCoin += c.buyCount + c.handsel;
        // A bare BaseResponse read as PayInfoResponse: answer with the new balances.
        JsonObject data = new JsonObject();
        // The new balances go back under UserAccount's field names.
        data.addProperty("diamondCurrNum", r.me.diamond);
        data.addProperty("gameCoinCurrNum", r.me.gameCoin);
        return ok(data);
    }

    private String redeem(Req r) {
        // An unknown code gives REDEEM_ERROR.
        Store.RedeemDef d = store.redeems.get(r.s("redeemCode"));
        if (d == null) {
            return fail(REDEEM_ERROR, "unknown redeem code");
        }
        // A once code can be used once across all users. Any code can be used once per user, which
        // the next check enforces.
        if (d.once && d.used) {
            return fail(REDEEM_USED, "code already used");
        }
        if (r.me.redeemed.contains(d.code)) {
            return fail(REDEEM_USER_ATTENDED, "already redeemed");
        }
        // used is set for every code, but only once codes read it.
        d.used = true;
        r.me.redeemed.add(d.code);
        r.me.gameCoin += d.coins;
        r.me.diamond += d.diamonds;
        return ok(Json.make(Redeem.class, "picUrl", "", "title", d.title, "content", d.content));
    }

    // ------------------------------------------------------------------ sign-in

    private static long day(long millis) {
        // Counts whole days since the epoch in UTC, so the sign-in day turns at UTC midnight, not
        // at local midnight.
        return millis / 86_400_000L;
    }

    private String canSign(Req r) {
        long today = day(System.currentTimeMillis());
        // can is false only when the last sign-in fell on today's UTC day. A lastSign of 0 always
        // allows.
        boolean can = day(r.me.lastSign) != today;
        // The day signing now would count as (1 after a gap), or the day signed today.
        int signDay = !can ? r.me.signDays : day(r.me.lastSign) == today - 1 ? r.me.signDays % 7 + 1 : 1;
        // signDay runs from 1 to 7 and wraps: after a 7-day streak, signing the next day counts as
        // day 1. A missed day also restarts at 1.
        return ok(Json.make(UserCanSign.class, "signDay", signDay, "canSign", can));
    }

    private String sign(Req r) {
        long now = System.currentTimeMillis();
        if (day(r.me.lastSign) == day(now)) {
            // 372 is the same number as TASK_CENTER_STATUS_ERROR.
            return fail(372, "already signed today");
        }
        // Follows the same rule canSign reports: a last sign-in yesterday adds one, with 7
        // wrapping to 1; an older one restarts at 1.
        r.me.signDays = day(r.me.lastSign) == day(now) - 1 ? r.me.signDays % 7 + 1 : 1;
        r.me.lastSign = now;
        // Gives 100 coins per streak day up to SIGN_LEVELS, so day 2 gives 200 and each of days 4
        // to 7 gives 400.
        int award = 100 * Math.min(r.me.signDays, SIGN_LEVELS);
        r.me.gameCoin += award;
        JsonObject data = new JsonObject();
        data.addProperty("contineDay", r.me.signDays);
        data.addProperty("awardCoin", award);
        return ok(data);
    }

    private String signList() {
        List<SignResponse> out = new ArrayList<>();
        // Days 1, 2, 3 and 4-or-more, as the sign-in screen shows them.
        for (int d = 1; d <= SIGN_LEVELS; d++) {
            // The award shown for each level matches sign(): 100 times the level.
            out.add(Json.make(SignResponse.class, "id", d, "contineDay", d, "awardCoin", 100 * d));
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ private chat over HTTP

    private String sendChat(Req r) {
        Store.UserRec to = store.user(r.i("userToId", -1));
        if (to == null) {
            return fail(USER_DOES_NOT_EXIST, "no such user");
        }
        // Sends type 0 with null as the last argument; the socket side stores and delivers the
        // message.
        server.sockets.deliverChat(r.me, to, 0, r.s("content"), null);
        return ok(null);
    }

    Message message(Store.ChatMsg m, Store.UserRec viewer) {
        // friendState is the viewer's relation to the other party, whichever side sent the
        // message.
        return Json.make(Message.class, "id", m.id, "userFromId", m.from, "userToId", m.to, "type", m.type,
                "createTime", m.time, "content", m.content, "friendState", store.relation(viewer.id, m.from == viewer.id ? m.to : m.from));
    }

    private String sessions(Req r) {
        Map<Integer, Store.ChatMsg> last = new LinkedHashMap<>();
        Map<Integer, Integer> unread = new HashMap<>();
        for (Store.ChatMsg m : store.messages) {
            if (m.from == r.me.id || m.to == r.me.id) {
                int other = m.from == r.me.id ? m.to : m.from;
                // Removing before putting moves a partner to the end of the LinkedHashMap, so
                // partners end up in the order of their latest message.
                last.remove(other);
                last.put(other, m);
                // Counts messages to the caller that are not marked read; nothing here marks them
                // read.
                if (m.to == r.me.id && !m.read) {
                    unread.merge(other, 1, Integer::sum);
                }
            }
        }
        List<SessionDetail> out = new ArrayList<>();
        List<Integer> others = new ArrayList<>(last.keySet());
        // Reversed so the partner with the latest message comes first. Paging happens only after
        // every DTO is built.
        Collections.reverse(others);
        for (int other : others) {
            out.add(Json.make(SessionDetail.class, "id", String.valueOf(other), "userToId", other,
                    "unreadCount", unread.getOrDefault(other, 0), "friendState", store.relation(r.me.id, other),
                    "lastMessage", message(last.get(other), r.me), "otherUserBasicInfo", user(store.user(other), r.me)));
        }
        return ok(page(out, r));
    }

    private String chatContent(Req r) {
        // userToId wins and otherUserId is the fallback; -1 matches nobody.
        int other = r.i("userToId", r.i("otherUserId", -1));
        List<Message> out = new ArrayList<>();
        for (Store.ChatMsg m : store.messages) {
            // Sends the whole conversation in store.messages' order, unpaged, and reading it marks
            // nothing read.
            if ((m.from == r.me.id && m.to == other) || (m.from == other && m.to == r.me.id)) {
                out.add(message(m, r.me));
            }
        }
        return ok(out);
    }

    private String shortcuts() {
        List<ShortCutWord> out = new ArrayList<>();
        // id and weight both count from 1, in store order.
        int id = 1;
        for (String w : store.shortcutWords) {
            out.add(Json.make(ShortCutWord.class, "id", id, "content", w, "weight", id, "status", 1));
            id++;
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ find friends

    /** POST user/phones: the contacts' phone numbers (comma-separated) that belong to users. */
    private String matchContacts(Req r) {
        List<SearchFriendResponse> out = new ArrayList<>();
        String contacts = r.s("contacts");
        if (contacts != null) {
            for (String phone : contacts.split(",")) {
                // The app sends a number as the phone book has it, digits only: "86" first for +86.
                String digits = phone.trim();
                // A 13-digit number starting with "86" loses that prefix before the lookup, so
                // "86" followed by 11 digits finds the user with those 11 digits. userContact
                // still echoes the number as sent.
                Store.UserRec u = store.byPhone(digits.length() == 13 && digits.startsWith("86")
                        ? digits.substring(2) : digits);
                if (u != null && u != r.me) {
                    // The caller's own number is skipped. A user listed twice in the contacts
                    // appears twice.
                    out.add(Json.make(SearchFriendResponse.class, "userId", u.id, "userContact", phone.trim(),
                            "nickName", u.nick, "note", u.description, "avatarUri", u.avatar,
                            "relation", store.relation(r.me.id, u.id), "userStatus", 1, "grade", u.grade, "vip", u.vip));
                }
            }
        }
        return ok(out);
    }

    /** POST address: "longitude,latitude" as KratosLocationManager.getLocationString writes it. */
    private String address(Req r) {
        String[] parts = r.s("location") == null ? new String[0] : r.s("location").split(",");
        // A missing location gives no parts, and a single number leaves parts[1] missing. The
        // index error and a parse error are both RuntimeExceptions that end here.
        try {
            r.me.lng = Double.parseDouble(parts[0]);
            r.me.lat = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            return fail(PARAMS_ERROR, "location is required");
        }
        r.me.located = true;
        return ok(null);
    }

    /** Cities GET address knows: province, city, district, latitude, longitude. */
    private static final Object[][] CITIES = {
            {"北京市", "北京市", "东城区", 39.9288, 116.4160},
            {"上海市", "上海市", "黄浦区", 31.2317, 121.4846},
            {"广东省", "广州市", "越秀区", 23.1291, 113.2668},
            {"广东省", "深圳市", "福田区", 22.5431, 114.0579},
            {"浙江省", "杭州市", "上城区", 30.2741, 120.1551},
            {"四川省", "成都市", "锦江区", 30.6570, 104.0807},
            {"湖北省", "武汉市", "江岸区", 30.5928, 114.3055},
            {"陕西省", "西安市", "莲湖区", 34.2658, 108.9541}};

    /** GET address?location=longitude,latitude: the nearest city of CITIES. */
    private String city(Req r) {
        double lng;
        double lat;
        try {
            // Longitude comes first, as in POST address. A missing location throws
            // NullPointerException, caught with the rest.
            String[] parts = r.s("location").split(",");
            lng = Double.parseDouble(parts[0]);
            lat = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            return fail(PARAMS_ERROR, "location is required");
        }
        // Starts from the first city and keeps a later one only when it is strictly nearer, so
        // ties go to the earlier city.
        Object[] best = CITIES[0];
        for (Object[] c : CITIES) {
            if (degrees(lat, lng, c) < degrees(lat, lng, best)) {
                best = c;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("province", (String) best[0]);
        o.addProperty("city", (String) best[1]);
        o.addProperty("district", (String) best[2]);
        return ok(o);
    }

    /** How far a city of CITIES is from a point, in degrees of latitude (enough to find the nearest). */
    private static double degrees(double lat, double lng, Object[] city) {
        // A flat approximation: the longitude difference is shrunk by the cosine of the latitude,
        // then the straight distance is taken in degrees. It is enough to rank the cities, not to
        // give a distance.
        return Math.hypot((Double) city[3] - lat, ((Double) city[4] - lng) * Math.cos(Math.toRadians(lat)));
    }

    /**
     * GET near/people/tag: the filters of user/around/v2, everyone, men or women (main ids 1-3) and
     * anyone or only who is live (other ids 1, 2); the first of each is the default.
     */
    private String nearbyTags() {
        List<NearbyItemTag> main = new ArrayList<>();
        List<NearbyItemTag> other = new ArrayList<>();
        // Three main filters, then two others; the ids restart at 1 for the second group.
        String[] titles = {"全部", "只看男", "只看女", "不限", "直播中"};
        for (int i = 0; i < titles.length; i++) {
            // i from 0 to 2 gives main ids 1 to 3, and i of 3 and 4 gives other ids 1 and 2. sort
            // runs from 5 down to 1, and isDefault marks id 1 of each group.
            int id = i < 3 ? i + 1 : i - 2;
            (i < 3 ? main : other).add(Json.make(NearbyItemTag.class, "id", id, "title", titles[i], "sort", 5 - i,
                    "isDefault", id == 1 ? 1 : 0));
        }
        // otherTags is a list of groups, and its only group holds both other filters.
        return ok(Json.make(NearbyPeopleTagResponse.class, "mainTags", main,
                "otherTags", Collections.singletonList(other)));
    }

    /**
     * GET user/around/v2: other located users (of the gender and liveness picked with the filters
     * of near/people/tag), nearest first, with their distance in metres.
     */
    private String nearby(Req r) {
        // A caller without a location sees nobody, even when others have one.
        if (!r.me.located) {
            return ok(new ArrayList<NearbyData>());
        }
        // mainId 1 gives 0 (everyone), 2 gives gender 1 and 3 gives gender 2; a missing mainId
        // counts as 1.
        int gender = r.i("mainId", 1) - 1;
        // otherId is a comma list, and any item "2" limits the result to users with a live room. A
        // missing otherId becomes the text "null" and limits nothing.
        boolean liveOnly = Arrays.asList(String.valueOf(r.s("otherId")).split(",")).contains("2");
        List<Store.UserRec> near = new ArrayList<>();
        for (Store.UserRec u : store.users.values()) {
            if (u.located && u != r.me && (gender < 1 || u.gender == gender)
                    && (!liveOnly || store.liveRoomOf(u.id) != null)) {
                near.add(u);
            }
        }
        // Nearest first. metres is worked out again in every comparison and once more for each
        // row.
        near.sort((a, b) -> Integer.compare(metres(r.me, a), metres(r.me, b)));
        List<NearbyData> out = new ArrayList<>();
        for (Store.UserRec u : page(near, r)) {
            Store.RoomRec live = store.liveRoomOf(u.id);
            out.add(Json.make(NearbyData.class,
                    "userDetailInfo", Json.make(UserDetailInfo.class, "userBasicInfo", user(u, r.me),
                            "followCount", store.followsOf(u.id).size(), "fans", store.fansOf(u.id).size(),
                            "relation", store.relation(r.me.id, u.id), "distance", metres(r.me, u),
                            "roomId", live == null ? null : live.roomId, "status", live == null ? 0 : 1),
                    "feed", live == null ? null : feed(live, r.me)));
        }
        return ok(out);
    }

    /**
     * The great-circle distance by the haversine formula, on a sphere with a radius of 6,371,000
     * m, rounded to whole metres.
     */
    private static int metres(Store.UserRec a, Store.UserRec b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    // ------------------------------------------------------------------ live stories

    /** POST live/story: the picture's upload key and the room it was taken in. */
    private String postStory(Req r) {
        // picUrl is required; roomOwnerId may be left out.
        if (r.s("picUrl") == null || r.s("picUrl").isEmpty()) {
            return fail(PARAMS_ERROR, "picUrl is required");
        }
        Store.StoryRec st = new Store.StoryRec();
        // Story ids are "s" plus a counter shared by all users.
        st.id = "s" + store.nextStoryId++;
        st.userId = r.me.id;
        // 0 when not sent, which storyModel shows as an empty owner nick and avatar.
        st.roomOwnerId = r.i("roomOwnerId", 0);
        st.picUrl = r.s("picUrl");
        st.time = System.currentTimeMillis();
        store.stories.add(st);
        return ok(new JsonObject());
    }

    /**
     * GET live/story (others' stories) or live/story/mine: the first one posted after
     * prevStoryId, with how many are left from it on as unread. Others' stories are those of the
     * users the caller follows who have not blocked him from them and, if they chose mutual
     * follows only (watchFlag 1), follow him back.
     */
    private String nextStory(Req r, boolean mine) {
        List<Store.StoryRec> list = new ArrayList<>();
        for (Store.StoryRec st : store.stories) {
            Store.UserRec author = store.user(st.userId);
            // For "mine", only authorship counts. For others' stories all three tests must pass:
            // the caller follows the author, is not on the author's block list, and, when the
            // author's watchFlag is 1, is followed back.
            if (mine ? st.userId == r.me.id : store.follows(r.me.id, st.userId)
                    && !author.storyBlocks.contains(r.me) && (author.storyWatchFlag != 1 || store.follows(st.userId, r.me.id))) {
                list.add(st);
            }
        }
        // Without a prevStoryId, or with one not in the list, the first story is sent.
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            // from lands just after the matching story, so it points at the next one in store
            // order.
            if (list.get(i).id.equals(r.s("prevStoryId"))) {
                from = i + 1;
            }
        }
        // unread counts the story sent and every later one. With 5 stories and prevStoryId naming
        // the second, the third goes out with unread 3. Past the end, the data is null.
        return ok(from < list.size() ? storyModel(list.get(from), r.me, list.size() - from) : null);
    }

    private String storyInfo(Req r) {
        // Finds any story by its id, whoever wrote it, and sends it with unread 0.
        for (Store.StoryRec st : store.stories) {
            if (st.id.equals(r.s("storyId"))) {
                return ok(storyModel(st, r.me, 0));
            }
        }
        return fail(PARAMS_ERROR, "no such story");
    }

    /** POST live/story/attitude: one reaction per user and story, not on one's own story. */
    private String reactToStory(Req r) {
        for (Store.StoryRec st : store.stories) {
            if (st.id.equals(r.s("storyId"))) {
                // Three refusals share one answer: reacting to one's own story, reacting a second
                // time, and an attitude that is not a key of store.attitudeIcons.
                if (st.userId == r.me.id || st.attitudes.containsKey(r.me.id) || !store.attitudeIcons.containsKey(r.i("attitude", 0))) {
                    return fail(PARAMS_ERROR, "cannot react to this story");
                }
                st.attitudes.put(r.me.id, r.i("attitude", 0));
                // The author's socket side hears of each new reaction.
                server.sockets.storyAttitudes(st.userId);
                return ok(null);
            }
        }
        return fail(PARAMS_ERROR, "no such story");
    }

    private StoryModle storyModel(Store.StoryRec st, Store.UserRec viewer, int unread) {
        Store.UserRec author = store.user(st.userId);
        Store.UserRec owner = store.user(st.roomOwnerId);
        List<Attitudes> attitudes = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : st.attitudes.entrySet()) {
            // One entry per reacting user, with that user's nick.
            attitudes.add(Json.make(Attitudes.class, "attitude", e.getValue(), "nickName", store.user(e.getKey()).nick));
        }
        // duration is the whole minutes since posting, as text ending in "分钟前". attitudeStatus
        // tells whether the viewer has already reacted.
        return Json.make(StoryModle.class,
                "story", Json.make(Story.class, "storyId", st.id, "picUrl", st.picUrl, "userId", author.id,
                        "userNickName", author.nick, "userAvatar", author.avatar,
                        "roomOwnerId", st.roomOwnerId, "roomOwnerNickName", owner == null ? "" : owner.nick,
                        "roomOwnerAvatar", owner == null ? "" : owner.avatar,
                        "duration", (System.currentTimeMillis() - st.time) / 60000 + "分钟前", "system", 0),
                "unread", unread, "attitudesList", attitudes, "attitudeStatus", st.attitudes.containsKey(viewer.id));
    }

    // ------------------------------------------------------------------ share

    /** GET share/live: what to post about a room: its description, the anchor, a link to it. */
    private String shareRoom(Req r) {
        Store.RoomRec room = store.rooms.get(r.s("roomId"));
        if (room == null) {
            return fail(PARAMS_ERROR, "no such room");
        }
        Store.UserRec owner = store.user(room.ownerId);
        // The link carries the room id and shareFlag, 0 when missing. description carries the
        // owner's nick.
        return ok(Json.make(ShareLiveResponse.class, "content", room.description, "description", owner.nick,
                "linkUrl", server.url() + "share/room/" + room.roomId + "?flag=" + r.i("shareFlag", 0),
                "avatar", owner.avatar));
    }

    // ------------------------------------------------------------------ room themes

    /** themes/list (all, heaviest first) or myThemes/list (bought), as the caller owns and uses them. */
    private String themes(Req r, boolean mine) {
        List<Store.ThemeDef> defs = new ArrayList<>(store.themes.values());
        // Heaviest first by weight.
        defs.sort((a, b) -> b.weight - a.weight);
        List<LiveTheme> out = new ArrayList<>();
        for (Store.ThemeDef t : defs) {
            // A caller without a token sees every theme as not bought.
            boolean bought = r.me != null && r.me.themes.contains(t.id);
            if (mine && !bought) {
                continue;
            }
            // Both zip addresses hang off this server's theme-files path for the theme's id.
            String files = server.url() + "theme-files/" + t.id;
            out.add(Json.make(LiveTheme.class, "id", t.id, "name", t.name, "type", 0, "weight", t.weight,
                    "userPurchaseStatus", bought ? 1 : 0, "userStatus", bought && r.me.usingTheme == t.id ? 1 : 0,
                    "purchaseType", t.purchaseType, "price", t.price, "unlockGrade", t.unlockGrade, "status", 1,
                    "resourceZipPathUrl", files + "/resource.zip", "animationZipUrl", files + "/animation.zip",
                    "previewImgSmallUrl", "", "previewImgBigUrl", "", "createTime", 0L));
        }
        return ok(out);
    }

    /** POST theme/purchase: paid in diamonds (buyType 1) or coins (2), once, from the unlock grade on. */
    private String buyTheme(Req r) {
        Store.ThemeDef t = store.themes.get(r.i("themeId", -1));
        if (t == null || r.me.themes.contains(t.id)) {
            return fail(PARAMS_ERROR, "theme cannot be bought");
        }
        // The caller's grade must reach unlockGrade before the price is checked.
        if (r.me.grade < t.unlockGrade) {
            return fail(PARAMS_ERROR, "grade too low");
        }
        // purchaseType 1 costs diamonds and 2 costs game coins. Any other value takes nothing, so
        // such a theme is free.
        if (t.purchaseType == 1) {
            if (r.me.diamond < t.price) {
                return fail(BLACK_DIM_SHOAT, "");
            }
            r.me.diamond -= t.price;
        } else if (t.purchaseType == 2) {
            if (r.me.gameCoin < t.price) {
                return fail(GAME_LACK, "");
            }
            r.me.gameCoin -= t.price;
        }
        // Owning a theme does not put it in use; POST theme/use does that.
        r.me.themes.add(t.id);
        return ok(Json.make(BuyThemeResponse.class, "id", t.id, "diamondNum", r.me.diamond, "gameCoinNum", r.me.gameCoin));
    }

    /** POST theme/use: a bought theme, or 0 for the default look (answered with no theme). */
    private String useTheme(Req r) {
        int id = r.i("themeId", -1);
        // 0 always passes and returns to the default look. A missing themeId reads as -1 and
        // fails.
        if (id != 0 && !r.me.themes.contains(id)) {
            return fail(PARAMS_ERROR, "theme not bought");
        }
        r.me.usingTheme = id;
        return ok(id == 0 ? null : Json.make(UseThemeResponse.class, "id", id));
    }

    // ------------------------------------------------------------------ task centre

    /** A task as the caller sees it: status 1 under way, 2 done and its reward waiting, 3 drawn. */
    private TaskItem task(Store.TaskDef t, Store.UserRec u) {
        // count is capped at needCount, so 5 done of 3 needed shows 3. Without a user, count is 0
        // and the status is 1.
        int count = u == null ? 0 : Math.min(u.taskCounts.getOrDefault(t.id, 0), t.needCount);
        // Drawn (3) wins over done (2), so a drawn task stays at 3 as its counts grow.
        int status = u != null && u.tasksDrawn.contains(t.id) ? 3 : count >= t.needCount ? 2 : 1;
        return Json.make(TaskItem.class, "taskId", t.id, "taskName", t.text, "taskType", t.type, "status", status,
                "copyWriter", t.text, "bonus", String.valueOf(t.bonus), "currentCount", count, "finishNeedCount", t.needCount,
                "spcwList", t.rules);
    }

    private String tasks(Req r) {
        List<TaskItem> out = new ArrayList<>();
        for (Store.TaskDef t : store.tasks.values()) {
            out.add(task(t, r.me));
        }
        return ok(Json.make(TaskInfo.class, "imgurl", "", "list", out));
    }

    /** GET user/task/center/draw: the reward of a done task, once. */
    private String drawTask(Req r) {
        // Only status 2 can be drawn, so a second draw sees 3 and fails.
        Store.TaskDef t = store.tasks.get(r.i("taskId", -1));
        if (t == null || task(t, r.me).getStatus() != 2) {
            return fail(TASK_CENTER_STATUS_ERROR, "");
        }
        r.me.tasksDrawn.add(t.id);
        // The bonus goes to score, not to coins.
        r.me.score += t.bonus;
        return ok(task(t, r.me));
    }

    // ------------------------------------------------------------------ levels

    /** miscellaneous/grade/list: the levels, the experience each needs and what it allows. */
    private String grades() {
        List<UserGrade> out = new ArrayList<>();
        // id and level both carry the grade's level; the logo and medal addresses are left empty.
        for (Store.GradeDef g : store.grades) {
            out.add(Json.make(UserGrade.class, "id", g.level, "level", g.level, "needCount", g.needCount, "medal", g.medal,
                    "copyWriter", g.privilege, "logoUrl", "", "medalUrl", ""));
        }
        return ok(out);
    }

    /** user/grade/privilege: what the levels up to the caller's allow; the caller's own level's is new. */
    private String privileges(Req r) {
        List<UserPrivilege> out = new ArrayList<>();
        for (Store.GradeDef g : store.grades) {
            // Lists the levels up to and including the caller's grade.
            if (g.level <= r.me.grade) {
                // descSuffix puts the level before ",级". newPrivilege marks only the caller's
                // current level.
                out.add(Json.make(UserPrivilege.class, "icon", "", "name", g.medal, "description", g.privilege,
                        "descSuffix", g.level + ",级", "newPrivilege", g.level == r.me.grade));
            }
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ anchor statistics

    /** A broadcast of an hour or more counts as a full ("perfect") one. */
    private static final int PERFECT_SECONDS = 3600;

    /** The caller's broadcasts that started on a day ("yyyy-MM-dd") or in a month ("yyyy-MM"), or all. */
    private List<Store.RoomRec> broadcasts(Store.UserRec u, String period) {
        // A period longer than "yyyy-MM" is read as a day. A null period takes every created room,
        // and the format then goes unused. Dates are formatted in the JVM's default time zone,
        // which decides the day a late broadcast counts for.
        SimpleDateFormat fmt = new SimpleDateFormat(period == null || period.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM", Locale.US);
        List<Store.RoomRec> out = new ArrayList<>();
        for (Store.RoomRec room : store.rooms.values()) {
            // Only created rooms count, deleted replays included.
            if (room.ownerId == u.id && room.created && (period == null || fmt.format(new Date(room.createTime)).equals(period))) {
                out.add(room);
            }
        }
        return out;
    }

    private static int seconds(Store.RoomRec room) {
        // A room still live counts up to now.
        return (int) (((room.stopTime > 0 ? room.stopTime : System.currentTimeMillis()) - room.createTime) / 1000);
    }

    /** Totals of some broadcasts as a LiveStatisticsInfo (times, seconds, longest, diamonds, full days). */
    private LiveStatisticsInfo statInfo(List<Store.RoomRec> rooms, String day, String month) {
        int secs = 0;
        int longest = 0;
        long diamonds = 0;
        // perfectDays counts distinct start dates, so two full broadcasts on the same day count
        // once.
        Set<String> perfectDays = new HashSet<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (Store.RoomRec room : rooms) {
            secs += seconds(room);
            longest = Math.max(longest, seconds(room));
            diamonds += room.blueDiamondGained;
            // A broadcast of 3600 seconds or more counts for the day it started on, even if it
            // runs past midnight.
            if (seconds(room) >= PERFECT_SECONDS) {
                perfectDays.add(fmt.format(new Date(room.createTime)));
            }
        }
        // fansGet is always 0.
        return Json.make(LiveStatisticsInfo.class, "day", day, "month", month, "seconds", secs, "longest", longest,
                "diamondGet", (int) diamonds, "fansGet", 0, "times", rooms.size(), "perfectDays", perfectDays.size());
    }

    /** GET /user/stat/main: blue diamonds earned today, this month and in all, with the broadcasts behind them. */
    private String statMain(Req r) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(now);
        LiveStatisticsInfo dayInfo = statInfo(broadcasts(r.me, day), day, month);
        LiveStatisticsInfo monthInfo = statInfo(broadcasts(r.me, month), day, month);
        LiveStatisticsInfo allInfo = statInfo(broadcasts(r.me, null), day, month);
        // The totals go out as doubles. showTask is "1" only when at least one anchor task is set
        // up.
        return ok(Json.make(LiveStatistics.class, "dayGet", (double) dayInfo.getDiamondGet(),
                "monthGet", (double) monthInfo.getDiamondGet(), "allGet", (double) allInfo.getDiamondGet(),
                "showTask", store.anchorTasks.isEmpty() ? "0" : "1",
                "dayInfo", dayInfo, "monthInfo", monthInfo, "allInfo", allInfo));
    }

    /** GET /user/stat/day (date as "yyyy-M-d"): that day's broadcasts, full ones apart from the rest. */
    private String statDay(Req r) {
        String day;
        try {
            // Parsing and reformatting pads one-digit months and days to two, so a date like
            // "yyyy-3-5" matches the "yyyy-03-05" keys that broadcasts uses. A missing date throws
            // NullPointerException, caught here.
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("yyyy-M-d", Locale.US).parse(r.s("date")));
        } catch (java.text.ParseException | NullPointerException e) {
            return fail(PARAMS_ERROR, "date is required");
        }
        List<Store.RoomRec> rooms = broadcasts(r.me, day);
        List<LiveStatisticsInfo> full = new ArrayList<>();
        List<LiveStatisticsInfo> other = new ArrayList<>();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        for (Store.RoomRec room : rooms) {
            // Each room becomes its own info and then gets start and end times to the minute.
            LiveStatisticsInfo info = statInfo(Collections.singletonList(room), day, null);
            // endTime is the start plus the counted seconds, so a live room ends at about now.
            Json.set(info, "startTime", time.format(new Date(room.createTime)),
                    "endTime", time.format(new Date(room.createTime + seconds(room) * 1000L)));
            (seconds(room) >= PERFECT_SECONDS ? full : other).add(info);
        }
        LiveStatisticsInfo total = statInfo(rooms, day, null);
        return ok(Json.make(LiveStatisticsDetail.class, "seconds", total.getSeconds(), "diamondGet", total.getDiamondGet(),
                "fansGet", 0, "roomInfos", Json.make(LiveStatisticsDetailList.class, "daySpecs", full, "otherSpecs", other)));
    }

    /** GET /user/stat/month (date "yyyy-MM", empty for this month): the month's totals and one row per day broadcast. */
    private String statMonth(Req r) {
        String month = r.s("date") == null || r.s("date").isEmpty()
                ? new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()) : r.s("date");
        List<Store.RoomRec> rooms = broadcasts(r.me, month);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Newest day first.
        Set<String> days = new TreeSet<>(Collections.reverseOrder());
        for (Store.RoomRec room : rooms) {
            days.add(fmt.format(new Date(room.createTime)));
        }
        List<LiveStatisticsInfo> dayInfos = new ArrayList<>();
        for (String day : days) {
            dayInfos.add(statInfo(broadcasts(r.me, day), day, month));
        }
        LiveStatisticsInfo total = statInfo(rooms, null, month);
        return ok(Json.make(LiveStatisticsDetail.class, "seconds", total.getSeconds(), "diamondGet", total.getDiamondGet(),
                "fansGet", 0, "dayInfos", dayInfos));
    }

    /** GET user/stat/all: the months broadcast in, newest first, a page of them before date ("yyyy-MM", empty from the newest). */
    private String statAll(Req r) {
        // "yyyy-MM" text sorts in time order, so compareTo keeps only the months strictly before
        // date.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM", Locale.US);
        String before = r.s("date");
        Set<String> months = new TreeSet<>(Collections.reverseOrder());
        for (Store.RoomRec room : broadcasts(r.me, null)) {
            String month = fmt.format(new Date(room.createTime));
            if (before == null || before.isEmpty() || month.compareTo(before) < 0) {
                months.add(month);
            }
        }
        List<LiveStatisticsInfo> monthInfos = new ArrayList<>();
        for (String month : months) {
            // At most 10 months per page; hasMore tells whether older months remain beyond them.
            if (monthInfos.size() < 10) {
                monthInfos.add(statInfo(broadcasts(r.me, month), null, month));
            }
        }
        return ok(Json.make(LiveStatisticsDetail.class, "monthInfos", monthInfos, "hasMore", months.size() > monthInfos.size()));
    }

    /** An anchor task today: status 1 under way, 2 done and its reward waiting, 3 drawn. */
    private LiveTaskItem anchorTask(Store.AnchorTask t, Store.UserRec u, String day) {
        int minutes = 0;
        for (Store.RoomRec room : broadcasts(u, day)) {
            // Whole minutes per broadcast, then summed: two broadcasts of 90 seconds count 1
            // minute each, 2 in all.
            minutes += seconds(room) / 60;
        }
        int current = Math.min(minutes, t.minutes);
        // Drawn marks are kept per day and task, as "day:taskNo".
        int status = u.anchorTasksDrawn.contains(day + ":" + t.taskNo) ? 3 : current >= t.minutes ? 2 : 1;
        return Json.make(LiveTaskItem.class, "taskNo", t.taskNo, "name", t.name, "date", day, "current", current,
                "max", t.minutes, "count", t.coins, "type", 2, "status", status, "descHead", t.name, "desc", t.desc);
    }

    private String anchorTasks(Req r) {
        // The list always shows today's tasks.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<LiveTaskItem> out = new ArrayList<>();
        for (Store.AnchorTask t : store.anchorTasks.values()) {
            out.add(anchorTask(t, r.me, day));
        }
        return ok(Json.make(LiveTaskInfo.class, "taskList", out));
    }

    /** POST /user/stat/dotask: the coins of a task done that day, once. */
    private String drawAnchorTask(Req r) {
        Store.AnchorTask t = store.anchorTasks.get(r.i("taskNo", -1));
        String day = r.s("date");
        // date must be "yyyy-MM-dd", like the drawn marks. Any day whose task is done and not yet
        // drawn can be claimed.
        if (t == null || day == null || anchorTask(t, r.me, day).getStatus() != 2) {
            return fail(TASK_CENTER_STATUS_ERROR, "");
        }
        // The mark makes the next draw for that day see status 3.
        r.me.anchorTasksDrawn.add(day + ":" + t.taskNo);
        r.me.gameCoin += t.coins;
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------ invite friends

    /**
     * userInvite/page and /list: who the caller invited (newest first, user ids below
     * maxInviteUserId), status 1 while their diamonds wait, 2 once collected; the totals.
     */
    private String invites(Req r, int below, int pageSize) {
        // Invited user ids, highest first; a higher id is taken as a newer invite.
        List<Integer> ids = new ArrayList<>(r.me.invited.keySet());
        ids.sort(Collections.reverseOrder());
        List<InviteFriend> list = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // collected sums the diamonds of every collected friend, not only those on this page.
        int collected = 0;
        for (int id : ids) {
            if (r.me.inviteCollected.contains(id)) {
                collected += r.me.invited.get(id);
            }
            // A row needs an id below `below` and room left on the page. Passing the last id of
            // one page as maxInviteUserId gives the next page.
            if (id < below && list.size() < pageSize) {
                Store.UserRec friend = store.user(id);
                // num is the row's place on this page, from 1. createTime is today's date, not the
                // date of the invite.
                list.add(Json.make(InviteFriend.class, "userId", id, "num", list.size() + 1, "wxName", friend.nick,
                        "wxAvatar", friend.avatar, "createTime", fmt.format(new Date()), "praise", r.me.invited.get(id),
                        "status", r.me.inviteCollected.contains(id) ? 2 : 1));
            }
        }
        return ok(Json.make(InviteInfo.class, "avatar", r.me.avatar, "weixinUrl", server.url() + "invite/" + r.me.id, "inviteNum", ids.size(),
                "diamondNum", collected, "inviteUrl", server.url() + "invite/" + r.me.id, "inviteList", list));
    }

    /** userInvite/getDiamond: the diamonds an invited friend brought, once. */
    private String collectInvite(Req r) {
        int id = r.i("inviteUserId", -1);
        Integer praise = r.me.invited.get(id);
        // A null praise means the id was never invited. add answering false means the diamonds
        // were collected already.
        if (praise == null || !r.me.inviteCollected.add(id)) {
            return fail(PARAMS_ERROR, "nothing to collect");
        }
        // The invited friend's diamonds go straight into the caller's diamond balance.
        r.me.diamond += praise;
        return ok(Json.make(GetDiamondResult.class, "inviteUserId", id, "praise", praise));
    }

    // ------------------------------------------------------------------ global trumpet

    /** GET broadcast/use: spends a trumpet; every connected client gets the message ("trumpet"). */
    private String trumpet(Req r) {
        String content = r.s("content");
        if (content == null || content.isEmpty()) {
            return fail(PARAMS_ERROR, "content is required");
        }
        // A caller with 0 or fewer trumpets is refused before anything is sent.
        if (r.me.trumpets <= 0) {
            return fail(PARAMS_ERROR, "no trumpet left");
        }
        // The trumpet is spent before the message goes out.
        r.me.trumpets--;
        JsonObject frame = new JsonObject();
        frame.addProperty("content", content);
        frame.addProperty("nick", r.me.nick);
        // Sent to every connected socket as a "trumpet" frame with the content and the sender's
        // nick.
        server.sockets.toEveryone(Json.frame("trumpet", frame));
        return ok(new JsonObject());
    }

    // ------------------------------------------------------------------ room events

    /** GET room/activity: an event's picture and words, and the live rooms taking part. */
    private String roomEvent(Req r) {
        // Events are keyed by the id text exactly as sent.
        Store.RoomEvent e = store.roomEvents.get(r.s("id"));
        if (e == null) {
            return fail(PARAMS_ERROR, "no such event");
        }
        // An event with a game lists that game's public live rooms; one without a game lists every
        // public live room.
        List<Store.RoomRec> rooms = e.gameId > 0 ? gaming(e.gameId) : publicLive();
        return ok(Json.make(FeedActivity.class, "imageUrl", "", "desc", e.desc, "width", 750, "height", 300,
                "list", feeds(page(rooms, r), r.me)));
    }

    // ------------------------------------------------------------------ settings, withdrawal page, story icons

    /** GET param/dict: the server's settings, one ConfigItem each. */
    private String settings() {
        List<ConfigItem> out = new ArrayList<>();
        // One ConfigItem per entry. The entry for 13 also feeds withdrawPage.
        for (Map.Entry<Integer, String> e : store.settings.entrySet()) {
            out.add(Json.make(ConfigItem.class, "type", e.getKey(), "value", e.getValue()));
        }
        return ok(out);
    }

    /** GET live/story/attitude/icon/config: the icons a story can be reacted with. */
    private String attitudeIcons() {
        List<AttitudeIcon> out = new ArrayList<>();
        // The icon ids are the attitude values reactToStory accepts.
        for (Map.Entry<Integer, String> e : store.attitudeIcons.entrySet()) {
            out.add(Json.make(AttitudeIcon.class, "iconId", e.getKey(), "url", e.getValue()));
        }
        return ok(out);
    }

    /** The withdrawal web page (the ENCHASHMENT setting), opened with the token the app adds: what the user may withdraw. */
    MockResponse withdrawPage(RecordedRequest request) {
        Map<String, String> query = new HashMap<>();
        String path = request.getPath();
        // The token comes from the query, not from a header as in dispatch.
        parseForm(path.indexOf('?') < 0 ? "" : path.substring(path.indexOf('?') + 1), query);
        String body;
        synchronized (store) {
            // Takes the same lock as dispatch. An unknown or missing token shows the prompt to log
            // in.
            Store.UserRec me = store.byToken(query.get("token"));
            body = me == null ? "<p>请先登录</p>" : "<h3>我的提现</h3><p>" + me.nick + "：可提现美票 " + me.blueDiamond + "</p><p>"
                    + store.settings.getOrDefault(13, "") + "</p>";
        }
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>" + body + "</body></html>");
    }
}
