/*
 * Sends the app's HTTP requests through Retrofit and OkHttp, forwards live-room, game, chat and
 * fight commands to the SocketController singleton, and builds image URLs and file downloads. A
 * typical HTTP method builds a new Retrofit with getRetrofit, whose network interceptor calls
 * addHeaderData to attach the stored token and device headers. It then creates the DataService,
 * stores it in DATA_SERVICE and passes the Call to process, processMapData, processList or
 * processSingleData. Those helpers enqueue the call and unwrap the response envelope by its Code.
 * They also record or clear the sealed-user state and count failing URLs in lostServiceLinkMap to
 * decide when the lost-service dialog appears. Dialog work is posted to the main looper, and Realm
 * updates after following a user run on ThreadPool; initSocket registers a state listener that
 * closeSocket later removes.
 */
package com.galvaro.jufun.data.api;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.request.EnterGameHundredRequest;
import com.galvaro.jufun.data.api.request.EnterGameLuckFruitRequest;
import com.galvaro.jufun.data.api.request.FightCloseRequest;
import com.galvaro.jufun.data.api.request.FightCreateRoomRequest;
import com.galvaro.jufun.data.api.request.FightDoubleInfoRequest;
import com.galvaro.jufun.data.api.request.FightReadyRequest;
import com.galvaro.jufun.data.api.request.FightSurrenderRequest;
import com.galvaro.jufun.data.api.request.LiveHundredGameStartRequest;
import com.galvaro.jufun.data.api.request.UploadUserBetInfoRequest;
import com.galvaro.jufun.data.api.socket.MessageType;
import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.request.BaijialeBetRequest;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetRequest;
import com.galvaro.jufun.data.api.socket.request.DiceBetRequest;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.EnterGameRequest;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdRequest;
import com.galvaro.jufun.data.api.socket.request.RaiseRequest;
import com.galvaro.jufun.data.api.socket.request.RussianBetRequest;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.ChannelUtil;
import com.galvaro.jufun.util.GameRoomReportUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.RetrofitUtils;
import com.galvaro.jufun.util.SystemUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.galvaro.jufun.data.api.request.WeChatAccessTokenRequest;
import com.galvaro.jufun.data.api.request.WeChatUserInfoRequest;
import com.galvaro.jufun.data.api.response.Address;
import com.galvaro.jufun.data.api.response.AppChannel;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.EmojiEntityResponse;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.GroupUnReadMessage;
import com.galvaro.jufun.data.api.response.LaststUnReadMessage;
import com.galvaro.jufun.data.api.response.MaketData;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.MaterialListResponse;
import com.galvaro.jufun.data.api.response.NearbyUsersResponse;
import com.galvaro.jufun.data.api.response.PayInfoResponse;
import com.galvaro.jufun.data.api.response.SearchFriendResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.VersionData;
import com.galvaro.jufun.data.api.response.WeChatAccessTokenResponse;
import com.galvaro.jufun.data.api.response.WeChatPayNotifyResponse;
import com.galvaro.jufun.data.api.response.WeChatUserInfoResponse;
import com.galvaro.jufun.data.api.response.WeiboUserInfoResponse;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.presenter.LiveActivityPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import rx.Observable;
import com.galvaro.doraemon.util.UDIDUtils;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.request.ThirdLoginRequest;
import com.galvaro.jufun.data.api.response.BaseMapResponse;
import com.galvaro.jufun.data.api.response.CessionGroupResult;
import com.galvaro.jufun.data.api.response.ChatFaceItem;
import com.galvaro.jufun.data.api.response.CreateGroupResult;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.data.api.response.GameData;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.GroupMemberList;
import com.galvaro.jufun.data.api.response.HotRoomWithBanner;
import com.galvaro.jufun.data.api.response.InviteGroupResult;
import com.galvaro.jufun.data.api.response.InviteResponse;
import com.galvaro.jufun.data.api.response.KickMemberFromGroupResponse;
import com.galvaro.jufun.data.api.response.LiveCoverResponse;
import com.galvaro.jufun.data.api.response.LoginResponse;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyPeopleTagResponse;
import com.galvaro.jufun.data.api.response.PropsContinousConfigItem;
import com.galvaro.jufun.data.api.response.SongResponse;
import com.galvaro.jufun.data.api.response.SystemNoticeData;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.data.api.response.WeiboStatusResponse;
import com.galvaro.jufun.view.fragment.TopFansFragment;
import java.io.IOException;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.request.MatchContactsRequest;
import com.galvaro.jufun.data.api.response.AttitudeIcon;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.LuckFruitStartData;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.PopularUsersResponse;
import com.galvaro.jufun.data.api.response.PrivacyData;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.PushSetting;
import com.galvaro.jufun.data.api.response.PushSettingKey;
import com.galvaro.jufun.data.api.response.RechargeStandardData;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.data.api.socket.response.ShareLiveGetCoinResponse;
import com.galvaro.jufun.event.RefreshFollowEvent;
import com.galvaro.jufun.util.ThreadPool;
import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;
import com.galvaro.jufun.data.api.request.CreatePrivateRoomRequest;
import com.galvaro.jufun.data.api.request.CreateRoomRequest;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveStorySetting;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.ParamResponse;
import com.galvaro.jufun.data.api.response.Redeem;
import com.galvaro.jufun.data.api.response.RequestUrlDefResponse;
import com.galvaro.jufun.data.api.response.SearchResponse;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.SignResponse;
import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.SystemTime;
import com.galvaro.jufun.data.api.response.UploadPhotoResponse;
import com.galvaro.jufun.data.api.response.UserCanSign;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;
import com.galvaro.jufun.data.api.response.WithdrawDetail;
import com.galvaro.jufun.data.api.socket.request.MessageRequest;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;
import com.galvaro.jufun.util.FileUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import java.io.File;
import org.json.JSONObject;
import retrofit2.http.Field;
import android.content.Context;
import com.galvaro.jufun.data.api.request.ShareLiveFlag;
import com.galvaro.jufun.data.api.response.BuyThemeResponse;
import com.galvaro.jufun.data.api.response.CheckCreateGroup;
import com.galvaro.jufun.data.api.response.EditNickRule;
import com.galvaro.jufun.data.api.response.ExploreList;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.ExploreTabs;
import com.galvaro.jufun.data.api.response.GetDiamondResult;
import com.galvaro.jufun.data.api.response.Gids;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.HeaderResponse;
import com.galvaro.jufun.data.api.response.HisLiveCommentAndPropDatas;
import com.galvaro.jufun.data.api.response.HisLiveVideoDetailResponse;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.InviteInfo;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.LiveStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.data.api.response.LiveThemePurchaseType;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.ShareAppResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResult;
import com.galvaro.jufun.data.api.response.ShareTargetModel;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.UseThemeResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.util.ShareUtils;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.data.api.response.HundredBullHistoryResponse;
import com.galvaro.jufun.data.api.response.HundredBullTopWinnerResponse;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.api.response.UserStrongBoxInfoResponse;
import com.galvaro.jufun.view.activity.LiveActivity;
import retrofit2.adapter.rxjava.HttpException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.util.GsonUtils;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Future;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Static entry point for network access. The Retrofit builders share one header interceptor and
 * one Gson setup. Every socket method only forwards to the SocketController singleton and returns
 * nothing, so callers get no result back from these calls.
 *
 * 网络请求客户端，使用retrofit来做
 *
 * This is a static front for the app's HTTP calls. Each method builds the Retrofit service, makes
 * one call, and hands it to a shared helper that routes the result to the given callbacks. Most
 * methods return the Call so callers can cancel it.
 *
 * Static entry points for DataService requests. Every call is asynchronous, and results come back
 * through the given callbacks. Most calls return the Call so callers can keep or cancel it.
 *
 * Static entry point for the app's HTTP requests. Each method builds a DataService from
 * getRetrofit() and stores it in DATA_SERVICE. It then hands the resulting Call to
 * processSingleData or processList and returns that Call, so the caller can keep or cancel it. The
 * exceptions are checkCreateGroup and getShareTargetModelList, which return nothing.
 */
public class DataClient {

    /**
     * PLATFORM is joined with VERSION into the sv header value, and getMyPageConfig and
     * getLiveGradle also send it as a request argument. getPayConfig passes the literal 2 instead
     * of reading this constant, so changing PLATFORM does not change that request.
     */
    public static final int PLATFORM = 2;
    /**
     * One handler bound to the main looper. dismissLostServiceDialog, addSealedUser and
     * removeSealedUser post their activity dialog calls through it, so those calls run on the main
     * thread whichever thread reached them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * These three service fields are public, static and reassigned at runtime. A reference copied
     * out of DATA_SERVICE may be an older instance than the one the next request uses.
     *
     * This field is rebuilt from getRetrofit() at the start of every call, so whichever call runs
     * last decides which instance it holds.
     *
     * Holds the service from the most recent call. Nearly every method rebuilds it before use, so
     * its base URL is whatever the last builder chose. getRequestUrlDef and getSmsCode point it at
     * other hosts.
     *
     * Every method below reassigns this field just before it makes its request, so the field
     * always holds the service from the most recent call. After loginByPhone it is bound to
     * BASE_URL_LOGIN until the next method replaces it. Code that reads the field directly gets
     * whichever base URL was used last.
     */
    public static DataService DATA_SERVICE;
    /**
     * Created lazily by the first Weibo call and then reused, whereas nearly every method replaces
     * DATA_SERVICE. It is built from getWeiboRetrofit, so it carries none of the headers that
     * addHeaderData adds.
     */
    public static WeiboDataService WEI_BO_DATA_SERVICE;    //新浪微博接口
    /**
     * Created lazily by getWeChatAccessToken or getWeChatUserInfo, whichever runs first, and then
     * shared by both. It is built from getWeChatRetrofit, without the header interceptor.
     */
    public static WeChatDataService WE_CHAT_DATA_SERVICE;   //微信接口
    public static String BASE_HOST = "api-test.example";
    /**
     * BASE_URL is concatenated once when the class initialises, so assigning BASE_HOST later
     * leaves BASE_URL with the old host unless BASE_URL is reassigned too. The Retrofit builders
     * in this class read DataClientRequestDef.BASE_URL rather than this field.
     */
    public static String BASE_URL = "https://" + BASE_HOST;//测试服务器
    /**
     * Upper bound in bytes for each read in downloadFile and downBitmap. A read may return fewer
     * bytes, and downloadFile counts what it actually received.
     */
    public static final int DOWNLOAD_CHUNK_SIZE = 2048; //分段下载的时候分段大小
    /**
     * Sent as a string in the sv header and as an argument to getMyPageConfig, getPayConfig and
     * getLiveGradle. It is public and not final, so it can change at runtime; sv picks up a new
     * value at the next getRetrofit build.
     */
    public static String VERSION = "27"; //客户端版本
    public static final String NET_FILE_BASE_URL = "https://files.example/";
    /** Host the pictures are loaded from by key; the system property jufun.image.url replaces it. */
    public static final String IMAGE_HOST = System.getProperty("jufun.image.url", "https://images.example/");

    /**
     * Remembers the listener that initSocket registered, so closeSocket can remove that same
     * instance. A second initSocket replaces the reference with its own new listener.
     */
    private static OnSocketStateChangeListener onSocketStateChangeListener;
    /**
     * Both third-party base URLs read the same system property, jufun.api.url, so setting it moves
     * Weibo and WeChat requests to one host. These two constants read it once, at class
     * initialisation, while getRequestUrlDef reads the same property on every call.
     */
    private static final String WEIBO_BASE_URL = System.getProperty("jufun.api.url", "https://api.weibo.com/2/");
    private static final String WECHAT_BASE_URL = System.getProperty("jufun.api.url", "https://api.weixin.qq.com/");
    /**
     * Holds the converter of the most recently built default Retrofit, which uses snake_case field
     * naming and DateTypeAdapter. The WeChat and Weibo builders create plain Gson converters
     * instead.
     */
    private static GsonConverterFactory gsonConverterFactory;
    /**
     * Maps a failed request URL to the number of times it failed with an HttpException while the
     * socket was not OPEN. checkShowLostServiceDialog adds to it, and dismissLostServiceDialog
     * empties it whenever an HTTP response arrives or the socket reaches OPEN.
     */
    private static Map<String, Integer> lostServiceLinkMap = new HashMap<>();


    /**
     * OkHttp初始化
     */
    private static Retrofit getRetrofit() {
        // sv is fixed for every client built by this call; with PLATFORM 2 and VERSION "27" it is
        // "2_27". The interceptor lambda below captures it, so a later change to VERSION reaches
        // only clients built after that change.
        String sv = PLATFORM + "_" + VERSION;
        // Added as a network interceptor, so addHeaderData runs for every request that reaches the
        // network, including OkHttp's retries and redirects. Each run reads the current token
        // rather than the one present at build time.
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            return chain.proceed(addHeaderData(request, sv));
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor a pass-through. Raising the level here would
        // log the requests of every method that uses this builder.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(loggingInterceptor);
        client.addNetworkInterceptor(interceptor);
        // With retryOnConnectionFailure set, OkHttp may retry some connection failures itself
        // before Retrofit reports onFailure. A failure callback can therefore arrive later than a
        // single attempt would take.
        client.retryOnConnectionFailure(true);
        // TLS connections use whatever socket factory RetrofitUtils returns. Each call builds a
        // new OkHttpClient, so requests made through different builds share no connection pool or
        // cache.
        SSLSocketFactory sslSocketFactory = RetrofitUtils.getSSLSocketFactory();
        client.sslSocketFactory(sslSocketFactory);
        GsonBuilder builder = new GsonBuilder();
        // With LOWER_CASE_WITH_UNDERSCORES, a Java field named userName reads and writes the JSON
        // key user_name. Date fields are handled by DateTypeAdapter in both directions.
        builder.setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new DateTypeAdapter());
        Gson gson = builder.create();
        // This field is overwritten on every build.
        gsonConverterFactory = GsonConverterFactory.create(gson);
        // The base URL is read from DataClientRequestDef.BASE_URL at each build, so every method
        // that rebuilds DATA_SERVICE targets the value current at that moment. The RxJava call
        // adapter is registered, but the DataService methods used here return Call objects that
        // are enqueued directly.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DataClientRequestDef.BASE_URL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client.build())
                .build();
        return retrofit;

    }


    /**
     * OkHttp初始化//域名动态切换
     */
    private static Retrofit getRetrofit(String baseUrl) {
        // Same client setup as getRetrofit(), differing only in the base URL the caller chooses;
        // login, getSmsCode, loginByPhone and getRequestUrlDef use it. Retrofit rejects a base URL
        // whose path does not end with a slash, so the argument must end with one.
        String sv = PLATFORM + "_" + VERSION;
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            return chain.proceed(addHeaderData(request, sv));
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(loggingInterceptor);
        client.addNetworkInterceptor(interceptor);
        client.retryOnConnectionFailure(true);
        SSLSocketFactory sslSocketFactory = RetrofitUtils.getSSLSocketFactory();
        client.sslSocketFactory(sslSocketFactory);
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new DateTypeAdapter());
        Gson gson = builder.create();
        gsonConverterFactory = GsonConverterFactory.create(gson);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client.build())
                .build();
        return retrofit;

    }


    /**
     * Synchronized on the class, so header building for concurrent requests runs one request at a
     * time. The token is read from Config on every request, which lets a new login take effect
     * without rebuilding any client.
     */
    private synchronized static Request addHeaderData(Request request, String sv) {
        Request.Builder req = request.newBuilder();
        // The token header is added only when Config holds a non-empty token, so calls made before
        // login go out without it.
        if (!TextUtils.isEmpty(Config.getUserToken())) {
            req.addHeader("token", Config.getUserToken());
        }
        // Without an application context, none of the device headers are added, not even sv; the
        // request then carries at most the token header.
        if (KratosApplication.getAppContext() != null) {
            // imei and imsi are each sent only when SystemUtils returns a non-empty value, so
            // devices without them omit these headers.
            String imei = SystemUtils.getImei(KratosApplication.getAppContext());
            if (!TextUtils.isEmpty(imei)) {
                req.addHeader("imei", imei);
                LogUtils.d("imei:" + imei);
            }


            String imsi = SystemUtils.getImsi(KratosApplication.getAppContext());
            if (!TextUtils.isEmpty(imsi)) {
                req.addHeader("imsi", imsi);
                LogUtils.d("imsi:" + imsi);
            }

            // The network type is looked up twice, once for the header and again for the log line.
            req.addHeader("con", NetworkUtils.getCurrentNetworkType(KratosApplication.getAppContext()));
            LogUtils.d("网络类别:" + NetworkUtils.getCurrentNetworkType(KratosApplication.getAppContext()));

            // cv carries the version name from SystemUtils, which is separate from the sv value
            // built from PLATFORM and VERSION.
            req.addHeader("cv", SystemUtils.getVersionName(KratosApplication.getAppContext()));
            LogUtils.d("客户端版本:" + SystemUtils.getVersionName(KratosApplication.getAppContext()));
            req.addHeader("os", "android");
            LogUtils.d("操作系统:" + "android");
            // ov is SystemUtils.getSdkVersion and tc is the channel name from ChannelUtil. Both
            // are added exactly as returned.
            req.addHeader("ov", SystemUtils.getSdkVersion());
            LogUtils.d("操作系统版本号:" + SystemUtils.getSdkVersion());
            req.addHeader("tc", ChannelUtil.getChannelName(KratosApplication.getAppContext()));
            LogUtils.d("渠道:" + ChannelUtil.getChannelName(KratosApplication.getAppContext()));
            // Only dt passes through encodeHeadInfo; every other header value is added as its
            // helper returns it. encodeHeadInfo runs once for the header and again for the log
            // line.
            req.addHeader("dt", encodeHeadInfo(SystemUtils.getModelVersion()));
            LogUtils.i("encodeHeadInfo =" + encodeHeadInfo(SystemUtils.getModelVersion()));
            // androidBundleId is a fixed literal equal to XIAO_YAO_WU.
            req.addHeader("androidBundleId", "xiaoyaowu");


            LogUtils.d("设备类型:" + SystemUtils.getModelVersion());
            // sv is added last, and only on the branch where an application context exists.
            req.addHeader("sv", sv);

        }
        return req.build();
    }


    // 请求头只允许可打印的ASCII字符，其余字符转成\\uXXXX形式
    private static String encodeHeadInfo(String headInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = headInfo.length();
        for (int i = 0; i < length; i++) {
            char c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                stringBuffer.append(c);
            } else {
                // %04x pads to at least four digits, and a Java char never exceeds 0xffff, so each
                // escape has exactly four digits. A character beyond U+FFFF arrives as two
                // surrogate chars and is escaped as two sequences.
                stringBuffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return stringBuffer.toString();
    }

    //初始化微信api
    private static Retrofit getWeChatRetrofit() {
        // Uses Retrofit's default Gson converter without snake_case naming, and no client is
        // given. Requests to WeChat therefore skip the header interceptor, logging and SSL factory
        // that getRetrofit sets up.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(WECHAT_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    //初始化微博api
    private static Retrofit getWeiboRetrofit() {
        // Same plain setup as getWeChatRetrofit, pointed at the Weibo base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(WEIBO_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * 初始化WebSocket
     */
    public static void initSocket() {
        // The controller is initialised before the listener is attached. The listener reacts only
        // to OPEN, and dismissLostServiceDialog then also clears the failed-URL counts after a
        // reconnect.
        SocketController.getInstance().init();
        onSocketStateChangeListener = socketState -> {
            if (socketState == SocketState.OPEN) {
                // 重连成功，错误弹框消失
                dismissLostServiceDialog();
            }
        };
        SocketController.getInstance().addOnSocketStateChangeListener(onSocketStateChangeListener);
    }

    /**
     * 关闭WebSocket
     */
    public static void closeSocket() {
        // The null check covers closeSocket being called before initSocket. The connection is torn
        // down whether or not a listener was registered.
        if (onSocketStateChangeListener != null) {
            SocketController.getInstance().removeOnSocketStateChangeListener(onSocketStateChangeListener);
        }
        // The listener is removed first, and destroyConnection is called after it.
        SocketController.getInstance().destroyConnection();

    }

    /**
     * Listeners added here stay with the controller until removeOnSocketStateChangeListener
     * removes them. closeSocket removes only the one that initSocket registered.
     */
    public static void addOnSocketStateChangeListener(OnSocketStateChangeListener onSocketStateChangeListener) {
        SocketController.getInstance().addOnSocketStateChangeListener(onSocketStateChangeListener);
    }

    public static void removeOnSocketStateChangeListener(OnSocketStateChangeListener onSocketStateChangeListener) {
        SocketController.getInstance().removeOnSocketStateChangeListener(onSocketStateChangeListener);
    }


    /**
     * 上传fightDoubleInfo等到服务器
     */

    public static void uploadFightDoubleInfo(FightDoubleInfoRequest fightDoubleInfoRequest) {
         // Passes the request object to the controller unchanged; nothing here checks the socket
         // state first.
         SocketController.getInstance().uploadFightDoubleInfo(fightDoubleInfoRequest);
    }

    /**
     * 退出房间
     */
    public static void exitFightRoom(FightCloseRequest fightCloseRequest) {
        SocketController.getInstance().exitFightRoom(fightCloseRequest);
    }

    /**
     * 设置选择数据
     */
    public static void settingFightIDInfo(String rid,int role,long guide) {
        SocketController.getInstance().sendFightSettingInfo(rid,role,guide);
    }

    /**
     * 查找用户
     */
    public static void fightSearchUserInfo(String rid,String userId) {
        SocketController.getInstance().sendFightSearchUserInfo(rid,userId);
    }


    /**
     * 邀请用户
     */
    public static void fightInviteUserInfo(String rid,long invitedUserId) {
        SocketController.getInstance().sendFightInvitedUserInfo(rid,invitedUserId);
    }

    /**
     * 邀请处理
     */
    public static void fightInviteHandler(int userId, String rid,String inviteToken, int inviteUserId,int result) {
        SocketController.getInstance().sendFightInvitedHandlerInfo(userId,rid,inviteToken,inviteUserId,result);
    }

    /**
     * 创建房间的Socket
     */
    public static void createFightingRoom(FightCreateRoomRequest baseRequest) {
        SocketController.getInstance().createFightingRoom(baseRequest);
    }


    /**
     * 认输
     */
    public static void fightSurrender(FightSurrenderRequest fightSurrenderRequest) {
        SocketController.getInstance().fightSurrender(fightSurrenderRequest);
    }

    /**
     * 准备
     */
    public static void fightReady(FightReadyRequest fightReadyRequest) {
        SocketController.getInstance().fightReady(fightReadyRequest);
    }

    /**
     * 发送直播间消息
     *
     * @param msg 消息
     */
    public static void sendLiveMessage(String msg) {
        // The text goes to the controller as given; no trimming or empty check happens here.
        SocketController.getInstance().sendLiveMessage(msg);

    }


    /**
     * 发送@公屏消息
     *
     * @param commentId 评论ID
     * @param rid       房间ID
     */
    public static void sendPushAtPubMessage(int commentId, int rid) {
        // commentId and rid are ints here, while most live-room methods in this class take the
        // room id as a String.
        SocketController.getInstance().sendPushAtPubMessage(commentId, rid);
    }

    /**
     * 麦位操作
     *
     * @param type 请求类型
     */
    public static void seat(MessageType type) {
        SocketController.getInstance().seat(type);
    }

    /**
     * 设置弹幕最低等级
     *
     * @param commentMinLevel 最低等级
     * @param livetag         房间id
     */
    public static void setLiveCommentMinLevel(int commentMinLevel, String livetag) {
        SocketController.getInstance().setLiveCommentMinLevel(commentMinLevel, livetag);
    }


    /**
     * 是否开启氛围声
     *
     * @param  isOpenAtmosphere 是否开启氛围声
     */
    public static void switchRasound(boolean isOpenAtmosphere,String livetag,int uid) {
        SocketController.getInstance().switchRasound(isOpenAtmosphere,livetag,uid);
    }

    /**
     * roomId and mul pass through unchanged. addRaise below has the same shape but calls a
     * different controller method.
     */
    public static  void  bankerBull(String roomId,int mul){
        SocketController.getInstance().bankerBull(roomId,mul);
    }

    public static  void  addRaise(String roomId,int mul){
        SocketController.getInstance().addRaise(roomId,mul);
    }

    /**
     * 21点要牌
     */
    public static void blackJackUserCall(String roomId){
        SocketController.getInstance().blackJackUserCall(roomId);
    }

    /**
     * 主播聊天室发助手素材
     */
    public static void sendAssistMaterial(String roomId, String soundLink, double seconds){
        SocketController.getInstance().sendAssistMaterial(roomId,soundLink,seconds);
    }

    /**
     * 德州扑克-跟注
     */
    public static void texasHoldemUserCall(String roomId, int userCoins){
        // userCoins goes through unchanged, as in texasHoldemAllIn; the controller builds the
        // actual message.
        SocketController.getInstance().texasHoldemUserCall(roomId,userCoins);
    }

    /**
     * 21点-双倍下注
     */
    public static void blackJackUserDouble(String roomId){
        SocketController.getInstance().blackJackUserDouble(roomId);
    }

    /**
     * 21点-停牌
     */
    public static void blackJackUserSuspend(String roomId){
        SocketController.getInstance().blackJackUserSuspend(roomId);
    }

    /**
     * 德州扑克-弃牌
     */
    public static void foldCard(String roomId){
        SocketController.getInstance().foldCard(roomId);
    }

    /**
     * 德州扑克-allin
     */
    public static void texasHoldemAllIn(String roomId, int userCoins){
        SocketController.getInstance().texasHoldemAllIn(roomId,userCoins);
    }

    /**
     * 查询金币，现金
     *
     * @param roomId 直播间id
     */
    public static void queryLiveAccount(String roomId) {
        // Forwards to the controller's queryGameAccount, whose name differs from this method's.
        SocketController.getInstance().queryGameAccount(roomId);
    }

    /**
     * 查询上庄玩法的玩家历史下注记录
     *
     * @param roomId 直播间id
     */
    public static void getDiceBetHis(String roomId) {
        SocketController.getInstance().getDiceBetHis(roomId);
    }

    /**
     * 点赞
     *
     * @param likeCount 点赞个数
     */
    @Deprecated
    public static void likeLive(int likeCount,boolean isSpecial) {
        // Marked deprecated. pushLiveLikeNum sends a count through pushLikeNum instead, without
        // the isSpecial flag.
        SocketController.getInstance().like(likeCount,isSpecial);
    }

    /**
     * 直播推送点赞数
     */
    public static void pushLiveLikeNum(int likeCount) {
        SocketController.getInstance().pushLikeNum(likeCount);
    }


    /**
     * 进入游戏
     */
    public static void enterGame(EnterGameRequest enterGameRequest) {
        SocketController.getInstance().enterGame(enterGameRequest);
    }


    public static void enterGameHundred(EnterGameHundredRequest enterGameHundredRequest) {
        SocketController.getInstance().enterGameHundred(enterGameHundredRequest);
    }


    public static void enterGameLuckFruit(EnterGameLuckFruitRequest enterGameLuckFruit ) {
        SocketController.getInstance().enterGameLuckFruit(enterGameLuckFruit);
    }


    /**
     * 百人游戏开始
     */
    public static void liveHundredGameStart(LiveHundredGameStartRequest liveHundredGameStartRequest) {
        SocketController.getInstance().liveHundredGameStart(liveHundredGameStartRequest);
    }

    /**
     * 上庄玩法，发下注信息给后台
     */
    public static void uploadHundredUserBetInfo(UploadUserBetInfoRequest uploadUserBetInfoRequest) {
        SocketController.getInstance().uploadHundredUserBetInfo(uploadUserBetInfoRequest);
    }

    /**
     * 开始发牌
     *
     * @param roomId 房间id
     */
    public static void beginDeal(String roomId) {
        // Shorthand for beginDeal(roomId, false).
        SocketController.getInstance().beginDeal(roomId, false);
    }

    /**
     * 开始发牌
     *
     * @param roomId 房间id
     */
    public static void beginDeal(String roomId, boolean participate) {
        SocketController.getInstance().beginDeal(roomId, participate);
    }

    /**
     * 开始做梦
     *
     * @param roomId 房间id
     */
    public static void beginDealFlappyBird(String roomId, boolean participate) {
        SocketController.getInstance().beginDealFlappyBird(roomId, participate);
    }

    /**
     * 发送输入状态
     *
     * @param isInput true:开始输入 false:结束输入
     */
    public static void sendInputStaus(boolean isInput, int uid, int fromId) {
        SocketController.getInstance().sendInputStatus(isInput, uid, fromId);
    }


    /**
     * 获取未读数量
     *
     * @param uid 私聊uid
     */
    public static void getUnReadChat(int uid) {
        SocketController.getInstance().getUnReadChat(uid);
    }


    /**
     * 取消未读
     */
    public static void cancelUnReadState(int uid) {
        SocketController.getInstance().cancelUnReadState(uid);
    }


    /**
     * 群聊发送已读指令
     */
    public static void groupChatRead(int gid, int chatId) {
        SocketController.getInstance().groupChatRead(gid, chatId);
    }

    /**
     * 停止游戏
     *
     * @param roomId 房间id
     */
    public static void stopGame(String roomId) {
        SocketController.getInstance().stopGame(roomId);
    }

    /**
     * 上麦
     */
    public static void addSeat(String livetag) {
        SocketController.getInstance().addSeat(livetag);
    }

    /**
     * 下麦
     */
    public static void leaveSeat(String livetag) {
        SocketController.getInstance().leaveSeat(livetag);
    }


    /**
     * 申请上麦
     */
    public static void holdMic(String livetag) {
        SocketController.getInstance().holdMic(livetag);
    }

    /**
     * 押注骰子游戏
     */
    public static void bet(DiceBetRequest diceBetRequest) {
        // The bet overloads are chosen at compile time by the declared type of the argument, so
        // passing a literal null does not compile without a cast.
        SocketController.getInstance().bet(diceBetRequest);
    }

    /**
     * 押注俄罗斯方块游戏
     */
    public static void bet(RussianBetRequest diceBetRequest) {
        SocketController.getInstance().bet(diceBetRequest);
    }

    /**
     * 押注21点游戏
     */
    public static void bet(BlackJackBetRequest blackJackBetRequest) {
        SocketController.getInstance().bet(blackJackBetRequest);
    }

    /**
     * 押注百家乐游戏
     */
    public static void bet(BaijialeBetRequest baijialeBetRequest) {
        SocketController.getInstance().bet(baijialeBetRequest);
    }

    /**
     * 押注棍子配牛牛游戏
     */
    public static void bet(RaiseRequest raiseRequest) {
        SocketController.getInstance().bet(raiseRequest);
    }


    /**
     * 押注做梦游戏
     */
    public static void bet(FlappyBirdRequest flappyBirdRequest) {
        SocketController.getInstance().bet(flappyBirdRequest);
    }

    /**
     * betting, unbetting and playerPhoneOffHookState each send only the room id to the controller.
     */
    public static void betting(String roomId) {
        SocketController.getInstance().betting(roomId);
    }

    public static void playerPhoneOffHookState(String roomId) {
        SocketController.getInstance().playerPhoneOffHookState(roomId);
    }


    public static void unbetting(String roomId) {
        SocketController.getInstance().unbetting(roomId);
    }

    public static void getViewerList(String roomId, int page, int length) {
        // page and length pass through unchanged; paging is decided by the controller.
        SocketController.getInstance().getViewerList(roomId, page, length);
    }

    public static void getGameResult(String roomId) {
        // Forwards to the controller's getBetResult, whose name differs from this method's.
        SocketController.getInstance().getBetResult(roomId);
    }

    public static void abandonMic(String livetag) {
        SocketController.getInstance().abandonMic(livetag);
    }

    public static void kickSeatViewer(int kickedUid, String liveTag) {
        SocketController.getInstance().kickSeatViewer(kickedUid, liveTag);
    }

    public static void kickUserFromRoom(int kickedUid, String liveTag) {
        SocketController.getInstance().kickUserFromRoom(kickedUid, liveTag);
    }

    public static void enableViewerPubMessage(int userId, String liveTag) {
        SocketController.getInstance().enableViewerPubMessage(userId, liveTag);
    }

    public static void disableViewerPubMessage(int userId, String liveTag) {
        SocketController.getInstance().disableViewerPubMessage(userId, liveTag);
    }

    public static void enterLiveRoom(String liveTag, boolean isFirstEnter, boolean isRoomOwner, String password, String key, int ownerPalpitateSInterval) {
        // The room report is logged with the arguments -1 and 1 before the enter command is sent.
        // quitLiveRoom likewise logs with -1 and 8 before quitting.
        GameRoomReportUtils.roomReportLog(liveTag, -1, 1);
        SocketController.getInstance().enterRoom(liveTag, isFirstEnter, isRoomOwner, password, key, ownerPalpitateSInterval);
    }

    public static void quitLiveRoom(String liveTag) {
        GameRoomReportUtils.roomReportLog(liveTag, -1, 8);
        SocketController.getInstance().quitRoom(liveTag);
    }

    public static void stopLive() {
        SocketController.getInstance().stopLive();
    }


    public static void closeLive(String liveTag) {
        SocketController.getInstance().closeLive(liveTag);
    }

    public static void addAssist(String roomId, int assistId) {
        SocketController.getInstance().addAssist(roomId, assistId);
    }

    public static void removeAssist(String roomId, int assistId) {
        SocketController.getInstance().removeAssist(roomId, assistId);
    }

    public static void getDrawGuessSubject(String rid) {
        SocketController.getInstance().getDrawGuessSubject(rid);
    }

    public static void finishDrawGuessSubject(String rid) {
        SocketController.getInstance().finishDrawGuessSubject(rid);
    }

    public static void postDrawGuessImage(String rid, String image) {
        SocketController.getInstance().postDrawGuessImage(rid, image);
    }

    public static void resetDrawGuessTime(String rid) {
        SocketController.getInstance().resetDrawGuessTime(rid);
    }

    public static void publicDrawGuessAnswer(String rid) {
        SocketController.getInstance().publicDrawGuessAnswer(rid);
    }

    public static void drawGuessBuyClue(String rid) {
        SocketController.getInstance().drawGuessBuyClue(rid);
    }

    public static void postDrawGuessPoint(String rid, List<DrawGuessPoint> points) {
        SocketController.getInstance().postDrawGuessPoint(rid, points);
    }

    /***
     * 主播变更推流更新结束之后的同步
     * @param livetag 房间id
     * @param liveStreamUpdateTime 推流更新时间
     */
    public static void playerChangePushUrlSuss(String livetag, long liveStreamUpdateTime) {
        SocketController.getInstance().playerChangePushUrlSuss(livetag, liveStreamUpdateTime);

    }

    public static void addPermassist(int assistId) {
        // Forwards to addMusclemen; removePermassist likewise forwards to removeMusclemen.
        SocketController.getInstance().addMusclemen(assistId);
    }

    public static void removePermassist(int assistId) {
        SocketController.getInstance().removeMusclemen(assistId);
    }

    public static void listPermassist() {
        SocketController.getInstance().listPermassist();
    }
    /**
     * 德州扑克-check
     */
    public static void texasHoldemCheck(String roomId){
        SocketController.getInstance().texasHoldemCheck(roomId);
    }

    /**
     * 发送红包
     */
    public static void  sendRedPacket(String roomId,int type,String price,String num,String remark){
        // price and num are passed as strings, unparsed and unchecked here.
        SocketController.getInstance().sendRedPacket(roomId,type,price,num,remark);
    }

    /**
     * 抢红包
     */
    public static void  snatchPacket(String roomId,String id){
        SocketController.getInstance().snatchPacket(roomId,id);
    }


    /**
     * 获取抢红包信息
     */
    public static void getPacketList(String roomId, String id, int page,int num){
        // page and num pass through unchanged for paging the packet list.
        SocketController.getInstance().getPacketList(roomId,id,page,num);
    }

    /**
     * 点亮弹幕
     */

    public static void sendDanmaku(String dammakuMsg, String roomId){
        SocketController.getInstance().sendDanmaku(dammakuMsg,roomId);
    }


    /**
     * Same literal as the androidBundleId header value; checkHappyHouseVersion sends it as its
     * last argument.
     */
    private static final String XIAO_YAO_WU = "xiaoyaowu";

    public static void sendAtFriends(String content, int tag, Integer[] uidArray) {
        // uidArray is passed as given, so a null array or null elements reach the controller
        // unchanged.
        SocketController.getInstance().sendAtFriendsMessage(content, tag, uidArray);
    }

    public static void getFriends(int offset, int limit, String matchName) {
        SocketController.getInstance().sendGetFriendsMessage(offset, limit, matchName);
    }

    public static void addLiveByteListener(LiveActivityPresenter liveActivityPresenter) {
        // The controller holds a single liveByteListener field. Adding a second presenter replaces
        // the first, and removeByteListener clears whichever one is set.
        SocketController.getInstance().liveByteListener = liveActivityPresenter;
    }

    public static void removeByteListener() {
        SocketController.getInstance().liveByteListener = null;
    }

    public static void sendApplyToBanker(int uid) {
        // Forwards to sendBannerUpMessage, while sendApplyBankerDown uses sendBankerDownMessage.
        SocketController.getInstance().sendBannerUpMessage(uid);
    }

    public static void sendApplyBankerDown(int uid) {
        SocketController.getInstance().sendBankerDownMessage(uid);
    }

    public static void sendStartDealPoker(int uid, int game) {
        SocketController.getInstance().sendStartDealPokerMessage(uid, game);
    }

    public static Call<BaseListResponse<ClientMenu>> getClientMenu(
            DataSuccessCallback<List<ClientMenu>> success,
            DataFailureCallback<List<ClientMenu>> failure) {
        // Like most HTTP methods below, this rebuilds the Retrofit and service before calling,
        // then hands the Call to processList, which enqueues it. The returned Call is already
        // enqueued, so a caller may cancel it; enqueuing or executing it again makes Retrofit
        // throw IllegalStateException.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getClientMenu(), success, failure);
    }

    public static Call<BaseListResponse<MaterialListResponse>> getFieldMaterial(
            DataSuccessCallback<List<MaterialListResponse>> success,
            DataFailureCallback<List<MaterialListResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getFieldMaterial(), success, failure);
    }

    public static Call<BaseListResponse<MaterialDetailResponse>> getMaterialDetail(int labelId,
                                                                                   DataSuccessCallback<List<MaterialDetailResponse>> success,
                                                                                   DataFailureCallback<List<MaterialDetailResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // labelId is passed through; success receives the envelope's list data.
        return processList(DATA_SERVICE.getMaterialDetail(labelId), success, failure);
    }

    public static Call<BaseListResponse<EmojiPacketResponse>> getAllEmojiList(DataSuccessCallback<List<EmojiPacketResponse>> success,
                                                                              DataFailureCallback<List<EmojiPacketResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The fixed 1 is sent with this request, whereas getUserEmojiList passes the caller's id
        // instead.
        return processList(DATA_SERVICE.getAllEmojiList(1), success, failure);
    }

    public static Call<BaseSingleResponse<Integer>> getCanSetLiveCommentLevel(DataSuccessCallback<Integer> success,
                                                                              DataFailureCallback<Integer> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // processSingleData hands success the body's data as an Integer. On a non-SUCCESS code,
        // failure receives the server's code, message and data.
        return processSingleData(DATA_SERVICE.getCanSetLiveCommentLevel(), success, failure);
    }

    public static Call<BaseListResponse<EmojiPacketResponse>> getUserEmojiList(String id, DataSuccessCallback<List<EmojiPacketResponse>> success,
                                                                               DataFailureCallback<List<EmojiPacketResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getUserEmojiList(id), success, failure);
    }

    public static Call<BaseListResponse<EmojiEntityResponse>> getAllEmojiByName(String packageName, DataSuccessCallback<List<EmojiEntityResponse>> success,
                                                                                DataFailureCallback<List<EmojiEntityResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The service method name is spelled getALlEmojiByName.
        return processList(DATA_SERVICE.getALlEmojiByName(packageName), success, failure);
    }

    public static Call<BaseListResponse<User>> getSearchFollows(int page, int pageSize, String feature, int type, DataSuccessCallback<List<User>> success,
                                                                DataFailureCallback<List<User>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // page, pageSize, feature and type go to the service in that order.
        return processList(DATA_SERVICE.getSearchFollows(page, pageSize, feature, type), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> payEmoji(int itemId, int isDefault, int type, DataSuccessCallback<Void> success,
                                                          DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // isDefault and type are ints passed through unchanged; success signals only that the
        // body's code was SUCCESS.
        return processSingleData(DATA_SERVICE.payEmoji(itemId, isDefault, type), success, failure);
    }


    public static Call<BaseSingleResponse<OwnerStopLiveResponse>> stopLiveFromHttp(String roomId,
                                                                                   DataSuccessCallback<OwnerStopLiveResponse> success,
                                                                                   DataFailureCallback<OwnerStopLiveResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is already a String, so String.valueOf(Object) is the overload chosen, and a null
        // roomId is sent as the text "null".
        return processSingleData(DATA_SERVICE.stopLive(String.valueOf(roomId)), success, failure);
    }

    public static Call<BaseResponse> getWeChatPay(int typeId, String ip, DataSuccessCallback<PayInfoResponse> success,
                                                  DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The raw BaseResponse goes through process, which turns the data map into a
        // PayInfoResponse via fromBaseResponse. The three payment methods below follow the same
        // path with different service calls.
        return process(DATA_SERVICE.getWeChatPay(typeId, ip), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse> getDiamondPay(int typeId, DataSuccessCallback<PayInfoResponse> success,
                                                   DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.getDiamondPay(typeId), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse> getBlackPay(int typeId, DataSuccessCallback<PayInfoResponse> success,
                                                 DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.getBlackPay(typeId), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse> getDiamondPayForDiamond(int typeId, DataSuccessCallback<PayInfoResponse> success,
                                                             DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.getDiamondPayForDiamond(typeId), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse<LaststUnReadMessage>> getLaststUnreadGroupChat(DataSuccessCallback<Map<String, LaststUnReadMessage>> success,
                                                                                   DataFailureCallback<Map<String, LaststUnReadMessage>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // processMapData passes the body's data straight to success as a String-keyed Map, without
        // the fromBaseResponse conversion.
        return processMapData(DATA_SERVICE.getLaststUnreadGroupChat(), success, failure);
    }

    public static Call<BaseResponse<GroupUnReadMessage>> getGroupUnReadMessage(int gid,
                                                                               DataSuccessCallback<Map<String, GroupUnReadMessage>> success,
                                                                               DataFailureCallback<Map<String, GroupUnReadMessage>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processMapData(DATA_SERVICE.getUnReadGroupList(gid), success, failure);
    }

    /**
     * Unlike the process helpers, this callback skips envelope codes, sealed-user handling and the
     * lost-service counts. success needs an HTTP 2xx status with a body, and failure fires only on
     * transport errors, with the exception's message. A non-2xx response reaches neither callback,
     * and nothing is returned, so the call cannot be cancelled.
     */
    public static void weChatPayNotify(String xml, String sign, String orderId, DataSuccessCallback<WeChatPayNotifyResponse> success,
                                       DataFailureCallback<WeChatPayNotifyResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.weChatPayNotify(xml, sign, orderId).enqueue(new Callback<WeChatPayNotifyResponse>() {
            @Override
            public void onResponse(Call<WeChatPayNotifyResponse> call, retrofit2.Response<WeChatPayNotifyResponse> response) {
                if(success != null && response.isSuccessful() && response.body() != null) {
                    success.success(response.body());
                }
            }
            @Override
            public void onFailure(Call<WeChatPayNotifyResponse> call, Throwable t) {
                if(failure != null && t != null) {
                    failure.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    /**
     * Passing BaseResponse.class makes fromBaseResponse parse the data map into a new
     * BaseResponse. success receives that object, not the outer envelope.
     */
    public static Call<BaseResponse> exchange(String orderId, DataSuccessCallback<BaseResponse> success,
                                              DataFailureCallback<BaseResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.exchange(orderId), success, failure, BaseResponse.class);
    }

    /**
     * This overload sends a third-party token, uid, nickname, platform, blue-V flag and
     * description. The overload below sends openId, nickname, avatar and provider to a different
     * service method of the same name.
     */
    public static Call<BaseResponse> thirdBind(String thirdToken, String thirdUid, String nickName,
                                               int thirdPlat, int isBlueV, String userDesc,
                                               DataSuccessCallback<BaseResponse> success,
                                               DataFailureCallback<BaseResponse> failureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.thirdBind(thirdToken, thirdUid, nickName, thirdPlat, isBlueV, userDesc),
                success, failureCallback, BaseResponse.class);
    }

    public static Call<BaseResponse> thirdBind(String openId, String nickName,String avatar, int provider,
                                               DataSuccessCallback<BaseResponse> success,
                                               DataFailureCallback<BaseResponse> failureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.thirdBind(openId, nickName, avatar, provider),
                success, failureCallback, BaseResponse.class);
    }

    public static Call<BaseSingleResponse<Void>> updateLiveRoom(String roomName, String description, String cover,String background,
                                                                DataSuccessCallback<Void> success,
                                                                DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // All four strings, background included, go through as given.
        return processSingleData(DATA_SERVICE.updateLiveRoom(roomName, description, cover,background), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> uploadOwnerVideoUrl(String videoUrl, String imageUrl,
                                                                     DataSuccessCallback<Void> success,
                                                                     DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.uploadOwnerVideoUrl(videoUrl, imageUrl), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> deleteRoomLiveHistory(String liveHistoryId,
                                                                       DataSuccessCallback<Void> success,
                                                                       DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // deleteRoomLiveHistory takes one id. betchDeleteRoomLiveHistory below takes a single
        // string of ids, whose separator is left to the caller.
        return processSingleData(DATA_SERVICE.deleteRoomLiveHistory(liveHistoryId), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> betchDeleteRoomLiveHistory(String liveHistoryIds,
                                                                            DataSuccessCallback<Void> success,
                                                                            DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.betchDeleteRoomLiveHistory(liveHistoryIds), success, failure);
    }

    public static Call<BaseResponse> reportUser(int uid, String reason, DataSuccessCallback<Void> success,
                                                DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The service method is report; success receives the result of fromBaseResponse with
        // Void.class.
        return process(DATA_SERVICE.report(uid, reason), success, failure, Void.class);
    }

    public static Call<BaseSingleResponse<Address>> getAddress(String address,
                              DataSuccessCallback<Address> success,
                              DataFailureCallback<Address> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getAddress(address), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> updateAddress(String address,
                                                               DataSuccessCallback<Void> success,
                                                               DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.updateAddress(address), success, failure);
    }

    public static Call<BaseListResponse<Currency>> getCurrency(int orderId, int changeType,
                                                               DataSuccessCallback<List<Currency>> success,
                                                               DataFailureCallback<List<Currency>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // orderId and changeType are ints passed through; the Currency list arrives as the
        // envelope's list data.
        return processList(DATA_SERVICE.getCurrency(orderId, changeType), success, failure);
    }

    /**
     * Returns a cold Observable from the RxJava adapter, so nothing is sent until something
     * subscribes, and each subscription sends the request again. The app id, secret, code and
     * grant type are read from the request object in that order.
     */
    public static Observable<WeChatAccessTokenResponse> getWeChatAccessToken(WeChatAccessTokenRequest request) {
        if (WE_CHAT_DATA_SERVICE == null) {
            WE_CHAT_DATA_SERVICE = getWeChatRetrofit().create(WeChatDataService.class);
        }

        return WE_CHAT_DATA_SERVICE.getAccessToken(request.getAppId(),request.getSecret(),
                request.getCode(),request.getGrantType());
    }

    public static Observable<WeChatUserInfoResponse> getWeChatUserInfo(WeChatUserInfoRequest request) {
        if (WE_CHAT_DATA_SERVICE == null) {
            WE_CHAT_DATA_SERVICE = getWeChatRetrofit().create(WeChatDataService.class);
        }
        // Shares the lazily built service with getWeChatAccessToken; the access token and open id
        // come from the request object.
        return WE_CHAT_DATA_SERVICE.getUserInfo(request.getAccessToken(),request.getOpenId());
    }

    public static Observable<WeiboUserInfoResponse> getWeiboUserInfo(String accessToken, String uid) {
        if (WEI_BO_DATA_SERVICE == null) {
            WEI_BO_DATA_SERVICE = getWeiboRetrofit().create(WeiboDataService.class);
        }
        // Builds the Weibo service on first use, then returns a cold Observable for the user info.
        return WEI_BO_DATA_SERVICE.getUserInfo(accessToken,uid);
    }

    public static Call<BaseListResponse<SearchFriendResponse>> getWeiboFriends(String userId, String accessToken,
                                                                               DataSuccessCallback<List<SearchFriendResponse>> success,
                                                                               DataFailureCallback<List<SearchFriendResponse>> failureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Unlike the Weibo user info, the friend lookup goes to the app's own server through
        // DataService, with userId and the access token as arguments.
        return processList(DATA_SERVICE.getWeiboFriends(userId, accessToken), success, failureCallback);
    }

    public static Call<BaseListResponse<ConfigItem>> getConfigs(
            DataSuccessCallback<List<ConfigItem>> dataSuccessCallback,
            DataFailureCallback<List<ConfigItem>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Config items arrive as a list. The envelope, sealed and dialog handling is the same as
        // in every processList call.
        return processList(DATA_SERVICE.getConfig(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<VersionData>> checkVersion(DataSuccessCallback<VersionData> success,
                                                                 DataFailureCallback<VersionData> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Sends the channel name and version code, both read from the application context at call
        // time, so the context must already exist.
        return processSingleData(DATA_SERVICE.checkVersion(ChannelUtil.getChannelName(KratosApplication.getAppContext()),
                SystemUtils.getVersionCode(KratosApplication.getAppContext())), success, failure);
    }

    public static Call<BaseSingleResponse<VersionData>> checkHappyHouseVersion(DataSuccessCallback<VersionData> success,
                                                                     DataFailureCallback<VersionData> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The last argument is the fixed XIAO_YAO_WU value, which is what separates this check
        // from checkVersion.
        return processSingleData(DATA_SERVICE.checkHappyHouseVersion(ChannelUtil.getChannelName(KratosApplication.getAppContext()),
                SystemUtils.getVersionCode(KratosApplication.getAppContext()), XIAO_YAO_WU), success, failure);
    }

    public static Call<BaseSingleResponse<AppChannel>> checkClientVersion(DataSuccessCallback<AppChannel> success,
                                                                          DataFailureCallback<AppChannel> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Only the version code is sent, without the channel name that checkVersion adds.
        return processSingleData(DATA_SERVICE.checkClientVersion(
                SystemUtils.getVersionCode(KratosApplication.getAppContext())), success, failure);
    }

    public static Call<BaseSingleResponse<AppChannel>> checkHappyHouseClientVersion(
            DataSuccessCallback<AppChannel> success,
            DataFailureCallback<AppChannel> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The literal 3 is passed through to the service unchanged, next to the app's version code.
        return processSingleData(DATA_SERVICE.checkHappyHouseClientVersion(
                SystemUtils.getVersionCode(KratosApplication.getAppContext()), 3), success, failure);
    }

    public static Call<BaseListResponse<MaketData>> getApkMarkets(
            DataSuccessCallback<List<MaketData>> success,
            DataFailureCallback<List<MaketData>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Market entries arrive as the envelope's list data, with no request arguments.
        return processList(DATA_SERVICE.getApkMarkets(), success, failure);
    }

    public static Call<BaseSingleResponse<NearbyUsersResponse>> getNearbyFriends(int lat, int lng,
                                                                                 DataSuccessCallback<NearbyUsersResponse> success,
                                                                                 DataFailureCallback<NearbyUsersResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // lat and lng are ints, so callers must convert coordinates before calling; no scaling
        // happens here.
        return processSingleData(DATA_SERVICE.getNearbyFriends(lat, lng), success, failure);
    }


    public static Call<BaseListResponse<NearbyData>> getNearbyData(int page,
                                                                   int pageSize,
                                                                   int mainId,
                                                                   String otherIds,
                                                                   DataSuccessCallback<List<NearbyData>> dataSuccessCallback,
                                                                   DataFailureCallback<List<NearbyData>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // mainId and otherIds are sent as given, with otherIds as a single string.
        Call<BaseListResponse<NearbyData>> call = DATA_SERVICE.getNearby(page, pageSize, mainId, otherIds);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    /**
     * 获取 KTV 热点列表
     */
    public static Call<BaseSingleResponse<SongResponse>> getKtvTop(DataResultCallback<SongResponse> callback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<SongResponse>> call = DATA_SERVICE.getKtvTop();
        // This variant takes one DataResultCallback that receives both the success and the failure
        // outcome.
        return processSingleData(call, callback);
    }

    /**
     * Search song
     */
    public static Call<BaseSingleResponse<SongResponse>> getKtvSearch(int page, int pageSize, String keyWord, DataResultCallback<SongResponse> callback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<SongResponse>> call = DATA_SERVICE.getKtvSearch(page, pageSize, keyWord);
        return processSingleData(call, callback);
    }

    /**
     * Nearby people tags
     */
    public static Call<BaseSingleResponse<NearbyPeopleTagResponse>> getNearbyTags(DataSuccessCallback<NearbyPeopleTagResponse> dataSuccessCallback,
                                                                                  DataFailureCallback<NearbyPeopleTagResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<NearbyPeopleTagResponse>> call = DATA_SERVICE.getNearbyTags();
        // The tag data arrives as the envelope's single data object.
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    /**
     * 更新微博状态或发微博
     */
    public static Observable<WeiboStatusResponse> updateWeiboStatuses(String access_token, String status) {
        if (WEI_BO_DATA_SERVICE == null) {
            WEI_BO_DATA_SERVICE = getWeiboRetrofit().create(WeiboDataService.class);
        }
        // Posts a status through the Weibo service. Like the other Weibo calls, it returns a cold
        // Observable and sends nothing until subscribed.
        return WEI_BO_DATA_SERVICE.updateWeiboStatuses(access_token, status);
    }

    public static Call<BaseSingleResponse<InviteResponse>> getInviteTemplate(int type,
                                                                             DataSuccessCallback<InviteResponse> dataSuccessCallback,
                                                                             DataFailureCallback<InviteResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<InviteResponse>> call = DATA_SERVICE.getInviteTemplate(type);
        // type is passed through; the invite template arrives as the single data object.
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    static public Call<BaseResponse> login(final ThirdLoginRequest thirdLoginRequest,
                                           DataSuccessCallback<LoginResponse> dataSuccessCallback,
                                           DataFailureCallback<LoginResponse> dataFailureCallback) {
        // Built against DataClientRequestDef.BASE_URL_LOGIN, so DATA_SERVICE stays pointed at that
        // host after login until another method rebuilds it.
        DATA_SERVICE = getRetrofit(DataClientRequestDef.BASE_URL_LOGIN).create(DataService.class);
        // Third type and gender are sent by their code fields, the device UDID comes from
        // UDIDUtils, and the final argument is the fixed 2.
        Call<BaseResponse> call = DATA_SERVICE.thirdLogin(thirdLoginRequest.getThirdToken(),
                thirdLoginRequest.getName(),
                thirdLoginRequest.getAvatar(),
                thirdLoginRequest.getThirdType().code,
                thirdLoginRequest.getGender().code,
                thirdLoginRequest.getWxUnionId(),
                thirdLoginRequest.getWeiboV(),
                thirdLoginRequest.getAttestation(),
                UDIDUtils.getUDID(),
                2);
        // process turns the data map into a LoginResponse with fromBaseResponse.
        return process(call, dataSuccessCallback, dataFailureCallback, LoginResponse.class);
    }

    static public Call<BaseResponse> uploadDevice(DataSuccessCallback<BaseResponse> dataSuccessCallback,
                                                  DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Sends the device UDID with the fixed 2, the same pair that login and loginByPhone
        // include.
        Call<BaseResponse> call = DATA_SERVICE.uploadDeviceId(UDIDUtils.getUDID(), 2);
        return process(call, dataSuccessCallback, dataFailureCallback, BaseResponse.class);
    }

    static public Call<BaseSingleResponse<Void>> logout(String pushToken,
                                                        DataSuccessCallback<Void> dataSuccessCallback,
                                                        DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The push token is sent with the fixed 1.
        Call<BaseSingleResponse<Void>> call = DATA_SERVICE.logout(pushToken, 1);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    static public Call<BaseResponse> bindUserInfo(final User rCurrUser,
                                                  boolean isChangeDes,
                                                  DataSuccessCallback<Void> dataSuccessCallback,
                                                  DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Every profile field is read from rCurrUser and sent in one request, so the server
        // receives the whole profile held in that object, not only the changed fields. isChangeDes
        // becomes 1 for true and 0 for false.
        Call<BaseResponse> call = DATA_SERVICE.bindUserInfo(rCurrUser.getUserName(),
                rCurrUser.getNickName(),
                rCurrUser.getRealName(),
                rCurrUser.getAvatar(),
                rCurrUser.getPhoneNum(),
                rCurrUser.getDescription(),
                rCurrUser.getAge(),
                rCurrUser.getWeixinName(),
                rCurrUser.getWeixinAvatar(),
                rCurrUser.getWeixinOpenid(),
                rCurrUser.getWeiboName(),
                rCurrUser.getWeiboAvatar(),
                rCurrUser.getWeiboOpenid(),
                rCurrUser.getQqName(),
                rCurrUser.getQqAvatar(),
                rCurrUser.getQqOpenid(),
                rCurrUser.getGender(),
                rCurrUser.getAddress(),
                rCurrUser.getStarSign(),
                rCurrUser.getNickDiamond(),
                (isChangeDes) ? 1 : 0);

        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    /**
     * 删除照片
     */
    public static Call<BaseResponse> deletePhoto(final int photoId,
                                                 DataSuccessCallback<Void> dataSuccessCallback,
                                                 DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // deletePhoto, liveStoryReaded, delLiveStory and reportLiveStory share the same shape: one
        // id, a raw BaseResponse, and a Void target type for process.
        Call<BaseResponse> call = DATA_SERVICE.deletePhoto(photoId);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> liveStoryReaded(final String id,
                                                     DataSuccessCallback<Void> dataSuccessCallback,
                                                     DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.liveStoryReaded(id);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> delLiveStory(final String id,
                                                  DataSuccessCallback<Void> dataSuccessCallback,
                                                  DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.delLiveStory(id);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> reportLiveStory(final String id,
                                                     DataSuccessCallback<Void> dataSuccessCallback,
                                                     DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.reportLiveStory(id);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> praiseStory(final String id,
                                                 final int attitude,
                                                 DataSuccessCallback<Void> dataSuccessCallback,
                                                 DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // attitude is an int passed through with the story id.
        Call<BaseResponse> call = DATA_SERVICE.praiseStory(id, attitude);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    /*****************热门直播*****************/
    public static Call<BaseSingleResponse<HotRoomWithBanner>> getHotLiveFeeds(final DataSuccessCallback<HotRoomWithBanner> dataSuccessCallback,
                                                                              final DataFailureCallback<HotRoomWithBanner> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<HotRoomWithBanner>> call = DATA_SERVICE.getHotLiveFeeds();
        // HotRoomWithBanner arrives as the single data object of the envelope.
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }
    /*****************热门直播*****************/


    /*****************群聊天****************/
    public static void createGroupChat(String groupName, String memberIds, String avatar, DataSuccessCallback<CreateGroupResult> dataSuccessCallback, DataFailureCallback<CreateGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CreateGroupResult>> call = DATA_SERVICE.createGroupChat(groupName, memberIds, avatar);
        processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static void getGroupMemberList(int Gid, int page, int limit, DataSuccessCallback<GroupMemberList> dataSuccessCallback, DataFailureCallback<GroupMemberList> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<GroupMemberList>> call = DATA_SERVICE.getGroupMemberList(Gid, page, limit);
        // Gid, page and limit pass through unchanged. The member list arrives as a single object,
        // not as list data.
        processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<CreateGroupResult>> groupSetting(int Gid,
                                                                           String nickname,
                                                                           int remind,
                                                                           DataSuccessCallback<CreateGroupResult> dataSuccessCallback,
                                                                           DataFailureCallback<CreateGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // remind is an int passed through unchanged together with the nickname.
        Call<BaseSingleResponse<CreateGroupResult>> call = DATA_SERVICE.groupSetting(Gid, nickname, remind);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<CreateGroupResult>> groupSettingByHolder(int Gid,
                                                                                   String name,
                                                                                   String imgAddr,
                                                                                   DataSuccessCallback<CreateGroupResult> dataSuccessCallback,
                                                                                   DataFailureCallback<CreateGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Sends the group name and image address instead of the member nickname and remind flag
        // that groupSetting sends.
        Call<BaseSingleResponse<CreateGroupResult>> call = DATA_SERVICE.groupSettingByHolder(Gid, name, imgAddr);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteGroupResult>> groupInvite(int groupId,
                                                                          String memberIds,
                                                                          DataSuccessCallback<InviteGroupResult> dataSuccessCallback,
                                                                          DataFailureCallback<InviteGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // memberIds is one string carrying all invited members; its format is left to the caller.
        Call<BaseSingleResponse<InviteGroupResult>> call = DATA_SERVICE.groupInvite(groupId, memberIds);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> quitGroup(int groupId,
                                                           DataSuccessCallback<Void> dataSuccessCallback,
                                                           DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<Void>> call = DATA_SERVICE.quitGroup(groupId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<KickMemberFromGroupResponse>> kickMemberFromGroup(int groupId,
                                                                                            int userId,
                                                                                            DataSuccessCallback<KickMemberFromGroupResponse> dataSuccessCallback,
                                                                                            DataFailureCallback<KickMemberFromGroupResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<KickMemberFromGroupResponse>> call = DATA_SERVICE.kickMemberFromGroup(groupId, userId);
        // groupId and userId identify the member to remove; the result type is
        // KickMemberFromGroupResponse.
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<CessionGroupResult>> cessionGroup(int groupId, int userId,
                                                                            DataSuccessCallback<CessionGroupResult> dataSuccessCallback,
                                                                            DataFailureCallback<CessionGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CessionGroupResult>> call = DATA_SERVICE.cessionGroup(groupId, userId);
        // cessionGroup takes the same groupId and userId pair as kickMemberFromGroup but returns a
        // CessionGroupResult.
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }
    /*****************群聊天****************/

    public static void getLiveFeeds(FeedType liveTabType,
                                    int page,
                                    int limit,
                                    DataSuccessCallback<List<Feed>> dataSuccessCallback,
                                    DataFailureCallback<List<Feed>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Only RECENT and FOLLOW send a request. Any other FeedType falls to default, which sends
        // nothing and calls neither callback, and a null liveTabType makes the switch throw
        // NullPointerException. The service is rebuilt before the switch even when nothing is
        // sent.
        switch (liveTabType) {
            case RECENT:
                processList(DATA_SERVICE.getRecentLiveFeeds(page, limit), dataSuccessCallback, dataFailureCallback);
                break;
            case FOLLOW:
                processList(DATA_SERVICE.getFollowLiveFeeds(page, limit), dataSuccessCallback, dataFailureCallback);
                break;
            default:
                break;
        }
    }

    public static Call<BaseSingleResponse<FeedActivity>> getActivityFeeds(String id,
                                                                          int page,
                                                                          int limit,
                                                                          DataSuccessCallback<FeedActivity> dataSuccessCallback,
                                                                          DataFailureCallback<FeedActivity> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<FeedActivity>> call = DATA_SERVICE.getActivityLiveFeeds(id, page, limit);
        // id, page and limit are sent; FeedActivity arrives as one object.
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<FollowHistory>> getFollowHistoryFeeds(int page,
                                                                              int limit,
                                                                              DataSuccessCallback<List<FollowHistory>> dataSuccessCallback,
                                                                              DataFailureCallback<List<FollowHistory>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<FollowHistory>> call = DATA_SERVICE.getFollowHistoryFeeds(page, limit);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveCoverResponse>> getLiveCovers(String roomId,
                                                                            DataSuccessCallback<LiveCoverResponse> dataSuccessCallback,
                                                                            DataFailureCallback<LiveCoverResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<LiveCoverResponse>> call = DATA_SERVICE.getLiveCovers(roomId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    // Time range codes sent to the server: 1 = week, 2 = month, 3 = year
    public static void getTopUsers(TopFansFragment.TopFragmentType topFragmentType,
                                   int page,
                                   int limit,
                                   DataSuccessCallback<List<TopUser>> dataSuccessCallback,
                                   DataFailureCallback<List<TopUser>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // As in getLiveFeeds, an unlisted type sends nothing and calls neither callback. The week,
        // month and year cases differ only in the number they pass.
        switch (topFragmentType) {
            case FANS:
                processList(DATA_SERVICE.getTopFans(page, limit), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_ME_WEEK:
                processList(DATA_SERVICE.getTopGiftToMe(page, limit, 1), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_ME_MONTH:
                processList(DATA_SERVICE.getTopGiftToMe(page, limit, 2), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_ME_YEAR:
                processList(DATA_SERVICE.getTopGiftToMe(page, limit, 3), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_OTHER_WEEK:
                processList(DATA_SERVICE.getTopGiftToOther(page, limit, 1), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_OTHER_MONTH:
                processList(DATA_SERVICE.getTopGiftToOther(page, limit, 2), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_OTHER_YEAR:
                processList(DATA_SERVICE.getTopGiftToOther(page, limit, 3), dataSuccessCallback, dataFailureCallback);
                break;
            default:
                break;
        }
    }

    public static Call<BaseListResponse<PropsContinousConfigItem>> getPropsContinuousConfig(DataSuccessCallback<List<PropsContinousConfigItem>> dataSuccessCallback, DataFailureCallback<List<PropsContinousConfigItem>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<PropsContinousConfigItem>> call = DATA_SERVICE.getPropsContinuousConfig();
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<SystemNoticeData>> getSystemNotices(int page, int limit,
                                                                              DataSuccessCallback<SystemNoticeData> dataSuccessCallback,
                                                                              DataFailureCallback<SystemNoticeData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<SystemNoticeData>> call = DATA_SERVICE.getSystemNoticeList(page, limit);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<GameData>> getGameList(ShowGameType showGameType,
                                                                 DataSuccessCallback<GameData> dataSuccessCallback,
                                                                 DataFailureCallback<GameData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The request sends the code of showGameType, not the enum itself.
        Call<BaseSingleResponse<GameData>> call = DATA_SERVICE.getGameList(showGameType.getCode());
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Feed>> getRoomGaming(int gameId,
                                                               DataSuccessCallback<Feed> dataSuccessCallback,
                                                               DataFailureCallback<Feed> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<Feed>> call = DATA_SERVICE.getRoomGaming(gameId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<ChatFaceItem>> getChatFaceListFromPackagee(int packageId,
                                                                                   DataSuccessCallback<List<ChatFaceItem>> dataSuccessCallback,
                                                                                   DataFailureCallback<List<ChatFaceItem>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<ChatFaceItem>> call = DATA_SERVICE.getChatFaceListFromPackage(packageId);
        // The method name is spelled getChatFaceListFromPackagee, while the service method is
        // getChatFaceListFromPackage.
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ChatFaceItem>> getChatFaceDetail(int faceId,
                                                                           DataSuccessCallback<ChatFaceItem> dataSuccessCallback,
                                                                           DataFailureCallback<ChatFaceItem> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<ChatFaceItem>> call = DATA_SERVICE.getChatFaceDetail(faceId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<GameHistoryRecordResponse>> getGameHistoryRecrod(String roomId,
                                                                                         DataSuccessCallback<List<GameHistoryRecordResponse>> dataSuccessCallback,
                                                                                         DataFailureCallback<List<GameHistoryRecordResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<GameHistoryRecordResponse>> call = DATA_SERVICE.getGameHistoryRecord(roomId);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    /**
     * Handles the response itself instead of using a process helper, so no sealed-user handling or
     * lost-service counting happens. On an error, Code.codeNumOf maps the HTTP status, so 500
     * gives SERVER_FAILED and 400 gives PARAMS_ERROR, and the raw error body text becomes the
     * message.
     */
    public static void getFollows(DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                  DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseMapResponse<String, User>> call = DATA_SERVICE.getFollows();
        call.enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else if (dataFailureCallback != null) {
                    try {
                        dataFailureCallback.failure(Code.codeNumOf(response.code()),
                                response.errorBody() != null ? response.errorBody().string() : null, null);
                    } catch (IOException e) {
                        // An IOException while reading the error body is only printed, and the
                        // failure callback is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }


    /**
     * Same handling as getFollows, with page and num; it returns early when no failure callback is
     * given.
     */
    public static void getFollowsByTime(int page, int num,
                                        DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                        DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.getFollowsByTime(page, num).enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else {
                    if (dataFailureCallback == null) {
                        return;
                    }
                    try {
                        dataFailureCallback.failure(Code.codeNumOf(response.code()), response.errorBody().string(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    /**
     * Same shape as getFollowsByTime, with chatGroup sent as given; the grouping keys of the map
     * come from the server.
     */
    public static void getCreateGroupFriendList(Integer chatGroup,
                                                DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                                DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.getCreateGroupFriendList(chatGroup).enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else {
                    if (dataFailureCallback == null) {
                        return;
                    }
                    try {
                        dataFailureCallback.failure(Code.codeNumOf(response.code()), response.errorBody().string(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    /**
     * Same shape as getFollowsByTime, with no request arguments.
     */
    public static void getBlacks(DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                 DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.getBlacks().enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else {
                    if (dataFailureCallback == null) {
                        return;
                    }
                    try {
                        dataFailureCallback.failure(Code.codeNumOf(response.code()), response.errorBody().string(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    public static Call<BaseListResponse<User>> getFans(int page, int limit,
                                                       DataSuccessCallback<List<User>> dataSuccessCallback,
                                                       DataFailureCallback<List<User>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // getFans sends page and limit. getOtherFans passes otherId last, after page and limit,
        // although it is that method's first parameter.
        return processList(DATA_SERVICE.getFans(page, limit), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<User>> getOtherFans(int otherId, int page, int limit,
                                                            DataSuccessCallback<List<User>> dataSuccessCallback,
                                                            DataFailureCallback<List<User>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getOtherFans(page, limit, otherId), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<ShortCutWord>> getShortCutWords(DataSuccessCallback<List<ShortCutWord>> dataSuccessCallback,
                                                                        DataFailureCallback<List<ShortCutWord>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getShortCutWords(), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<Prop>> getAllProps(int status, DataSuccessCallback<List<Prop>> dataSuccessCallback,
                                                           DataFailureCallback<List<Prop>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // status is passed through unchanged.
        return processList(DATA_SERVICE.getAllProps(status), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserAccount>> getUseAccount(DataSuccessCallback<UserAccount> dataSuccessCallback,
                                                                      DataFailureCallback<UserAccount> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUseAccount(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<UserGrade>> getGrade(DataSuccessCallback<List<UserGrade>> dataSuccessCallback,
                                                             DataFailureCallback<List<UserGrade>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getGrade(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<PrivacyData>> getPrivacyUrl(DataSuccessCallback<PrivacyData> dataSuccessCallback,
                                                                      DataFailureCallback<PrivacyData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getPrivacyUrl(), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<User>> getUserFollows(int otherId, int page, int limit,
                                                              DataSuccessCallback<List<User>> dataSuccessCallback,
                                                              DataFailureCallback<List<User>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // As in getOtherFans, otherId is moved to the last service argument.
        return processList(DATA_SERVICE.getUserFollows(page, limit, otherId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<AttitudeIcon>> getAttitudeIcon(DataSuccessCallback<List<AttitudeIcon>> dataSuccessCallback,
                                                                       DataFailureCallback<List<AttitudeIcon>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getAttitudeIcon(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<RechargeStandardData>> getRechargeStandard(DataSuccessCallback<RechargeStandardData> dataSuccessCallback,
                                                                                    DataFailureCallback<RechargeStandardData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getRechargeStandard(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LuckFruitStartData>> getFruitGameStart(long chatGroup, String betRecord,
                                                                                 DataSuccessCallback<LuckFruitStartData> dataSuccessCallback,
                                                                                 DataFailureCallback<LuckFruitStartData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // chatGroup is a long and betRecord a string, both sent as given.
        return processSingleData(DATA_SERVICE.getFruitStartInfo(chatGroup, betRecord),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<PopularUsersResponse>> getPopularUserList(int start, int limit,
                                                                                    DataSuccessCallback<PopularUsersResponse> dataSuccessCallback,
                                                                                    DataFailureCallback<PopularUsersResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // start and limit are sent here, not page and pageSize.
        return processSingleData(DATA_SERVICE.getPopularUsers(start, limit),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PushSetting>> getPushSettingItem(PushSettingKey pushSettingKey,
                                                                         DataSuccessCallback<List<PushSetting>> dataSuccessCallback,
                                                                         DataFailureCallback<List<PushSetting>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The fixed 0 and 20 follow the setting key's code.
        return processList(DATA_SERVICE.getPustSettingList(pushSettingKey.getCode(), 0, 20), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> updatePushSettingItem(PushSettingKey pushSettingKey, boolean open,
                                                                       DataSuccessCallback<Void> dataSuccessCallback,
                                                                       DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // open maps to 1 and closed to 2; the overload below lets the caller pass that number
        // directly as way.
        return processSingleData(DATA_SERVICE.updatePushSetting(pushSettingKey.getCode(), open ? 1 : 2),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> updatePushSettingItem(PushSettingKey pushSettingKey, int way,
                                                                       DataSuccessCallback<Void> dataSuccessCallback,
                                                                       DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.updatePushSetting(pushSettingKey.getCode(), way),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> updatePushSettingItem(PushSettingKey pushSettingKey, boolean open, int userId,
                                                                       DataSuccessCallback<Void> dataSuccessCallback,
                                                                       DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The per-user variant uses the same 1 and 2 mapping and adds userId through
        // updatePushSettingToUser.
        return processSingleData(DATA_SERVICE.updatePushSettingToUser(pushSettingKey.getCode(),
                open ? 1 : 2, userId),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<String>> toHiddenUser(int userToId,
                                                                DataSuccessCallback<String> dataSuccessCallback,
                                                                DataFailureCallback<String> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.toHiddenUser(userToId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<FollowResponse>> toFollowUser(int userToId, int friendState, User requestUserFrom,
                                                                        DataSuccessCallback<FollowResponse> dataSuccessCallback,
                                                                        DataFailureCallback<FollowResponse> dataFailureCallback) {
        // The RefreshFollowEvent is posted before the request is even sent, so subscribers are
        // told to refresh whether or not the follow succeeds.
        EventBus.getDefault().post(new RefreshFollowEvent());
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The success callback is wrapped. For UNFOLLOW or FOLLOWED, saveGroupFollowList and
        // saveFollowMessage queue Realm work on ThreadPool before the caller's callback runs, so
        // that callback may run before the local cache is written. Other states go straight to the
        // caller's callback.
        return processSingleData(DATA_SERVICE.toFollowUser(userToId, friendState), followResponse -> {
            if (friendState == RelationType.UNFOLLOW.getCode()
                    || friendState == RelationType.FOLLOWED.getCode()) {
                // Within this branch, friendState != UNFOLLOW is true exactly when the state is
                // FOLLOWED, so saveGroupFollowList gets isFollow true on follow and false on
                // unfollow.
                saveGroupFollowList(friendState != RelationType.UNFOLLOW.getCode(), requestUserFrom, userToId, followResponse);
                saveFollowMessage(followResponse, userToId, requestUserFrom);
            }
            if (dataSuccessCallback != null) {
                dataSuccessCallback.success(followResponse);
            }
        }, dataFailureCallback);
    }

    /**
     * 互相关注时保存一条本地提示消息
     */
    public static void saveFollowMessage(FollowResponse followResponse, int userToId, User requestUserFrom) {
        // Runs on ThreadPool, so the caller returns at once. A null response, or a bothFollow
        // other than 1, writes nothing.
        ThreadPool.execute(() -> {
            if (followResponse == null) {
                return;
            }
                // 被对方互相关注,本地保存一条系统消息
            if (followResponse.getBothFollow() == 1) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                User self = KratosApplication.getUserData();
                int self_id = self.getUserId();

                // The id joins the target user id and a fixed suffix, so 42 gives
                // "42bothfollowtip". There is at most one tip per user, and a repeated mutual
                // follow finds the existing one and writes nothing new.
                String realmMessageId = userToId+"bothfollowtip";

                // The lookup runs inside the open transaction, so the check and the create belong
                // to one write.
                RealmMessage localRealmMessage = realm.where(RealmMessage.class)
                        .equalTo("id", realmMessageId).findFirst();

                // The transaction is committed below even when the tip already existed and nothing
                // changed.
                if(localRealmMessage == null) {
                    RealmMessage realmMessage = realm.createObject(RealmMessage.class, realmMessageId);
                    realmMessage.setUserFromId(self_id);//我的id
                    realmMessage.setUserToId(userToId);//我关注用户的id
                    realmMessage.setContent(followResponse.getBothFollowContent());
                    realmMessage.setCreateTime(System.currentTimeMillis());
                    realmMessage.setFriendState(RelationType.FOLLOWED.getCode());
                    realmMessage.setSendState(SendState.SUCCEED.getCode());
                    realm.copyToRealmOrUpdate(realmMessage);

                    //更新需要显示在会话列表
                    RealmSessionDetail sessionDetail = updateSessionDetailOnIo(realm, realmMessage, userToId, requestUserFrom);
                    // The session row is created or refreshed in the same transaction as the
                    // message, so both become visible together.
                    realm.copyToRealmOrUpdate(sessionDetail);

                    //更新会话列表中未关注的消息
                    ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);

                }
                // Commit and close run on the pool thread that opened the instance, as Realm
                // requires for its thread-bound instances.
                realm.commitTransaction();
                realm.close();
            }

        });
    }

    /**
     * Looks up the session by otherUserId. A new session gets an id made of
     * System.currentTimeMillis() followed by the user id (1000 and 42 give "100042"), an unread
     * count of 0, reply true and fromSystem 0. An existing session keeps its unread count and user
     * but gets a fresh id, time, content, type and FOLLOWED state. toUser must be non-null when no
     * session exists, since its realm data is read.
     */
    private static RealmSessionDetail updateSessionDetailOnIo(Realm realm, RealmMessage realmMessage, int toUserId, User toUser) {
        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("otherUserId", toUserId).findFirst();
        User user = KratosApplication.getUserData();
        if (realmSessionDetail == null) {
            realmSessionDetail = new RealmSessionDetail.Builder().setLocalId(realmMessage.getLocalId())
                    .setOtherUserId(toUserId).setId(System.currentTimeMillis() + "" + toUserId)
                    .setUserFromId(user.getUserId()).setUserToId(toUserId).setType(realmMessage.getType())
                    .setCreateTime(System.currentTimeMillis()).setContent(realmMessage.getContent()).setFromSystem(0)
                    .setUser(toUser.getRealmData()).setUnreadCount(0).setFriendState(RelationType.FOLLOWED.getCode()).setReply(true).build();
        } else {
            realmSessionDetail.setContent(realmMessage.getContent());
            realmSessionDetail.setUserFromId(user.getUserId());
            realmSessionDetail.setUserToId(toUserId);
            realmSessionDetail.setFriendState(RelationType.FOLLOWED.getCode());
            realmSessionDetail.setId(System.currentTimeMillis() + "" + toUserId);
            realmSessionDetail.setCreateTime(System.currentTimeMillis());
            realmSessionDetail.setType(realmMessage.getType());
            realmSessionDetail.setReply(true);
            realmSessionDetail.setFromSystem(0);
        }
        return realmSessionDetail;
    }

    /**
     * Only FOLLOWED and STARFRIEND send roomId and wrap the success callback; any other state
     * sends the two-argument request and calls the caller's callbacks directly. Inside the wrapper
     * only FOLLOWED reaches saveGroupFollowList, and no tip message is saved, unlike the overload
     * without roomId. Nothing is returned, so the request cannot be cancelled.
     */
    public static void toFollowUser(int userToId, int friendState, String roomId, User requestUserFrom, DataSuccessCallback<FollowResponse> dataSuccessCallback,
                                    DataFailureCallback<FollowResponse> dataFailureCallback) {
        EventBus.getDefault().post(new RefreshFollowEvent());
        DATA_SERVICE = getRetrofit().create(DataService.class);
        if (friendState == RelationType.FOLLOWED.getCode() ||
                friendState == RelationType.STARFRIEND.getCode()) {
            processSingleData(DATA_SERVICE.toFollowUser(userToId, friendState, roomId),
                    followResponse -> {
                        if (friendState == RelationType.UNFOLLOW.getCode()
                                || friendState == RelationType.FOLLOWED.getCode()) {
                            saveGroupFollowList(friendState != RelationType.UNFOLLOW.getCode(), requestUserFrom, userToId, followResponse);
                        }
                        if (dataSuccessCallback != null) {
                            dataSuccessCallback.success(followResponse);
                        }
                    }, dataFailureCallback);
        } else {
            processSingleData(DATA_SERVICE.toFollowUser(userToId, friendState), dataSuccessCallback, dataFailureCallback);
        }
    }


    public static Call<BaseListResponse<VipResponse>> getVipList(DataSuccessCallback<List<VipResponse>> dataSuccessCallback,
                                                                 DataFailureCallback<List<VipResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // VIP entries arrive as the envelope's list data, with no request arguments.
        return processList(DATA_SERVICE.getVipList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<SearchFriendResponse>> toMatchContacts(MatchContactsRequest request,
                                                                               DataSuccessCallback<List<SearchFriendResponse>> dataSuccessCallback,
                                                                               DataFailureCallback<List<SearchFriendResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The request sends the contacts and the additional data taken from the request object.
        return processList(DATA_SERVICE.toMatchContacts(request.getContacts(), request.getAdditional()), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<Message>> getMessageList(int userId, int page, int limit, DataSuccessCallback<List<Message>> dataSuccessCallback,
                                                                 DataFailureCallback<List<Message>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // userId, page and limit are sent; messages arrive as list data.
        return processList(DATA_SERVICE.getMessageList(userId, page, limit), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserDetailInfo>> getUserDetail(int targetUserId,
                                                                         DataSuccessCallback<UserDetailInfo> dataSuccessCallback,
                                                                         DataFailureCallback<UserDetailInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // getUserDetail passes 0 as the second argument and getLiveUserDetail passes 1 to the same
        // service method; getUserFirstActivate also passes 0.
        return processSingleData(DATA_SERVICE.getUserDetail(targetUserId, 0), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserDetailInfo>> getUserFirstActivate(int targetUserId,
                                                                         DataSuccessCallback<UserDetailInfo> dataSuccessCallback,
                                                                         DataFailureCallback<UserDetailInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUserFirstActivate(targetUserId, 0), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ShareLiveGetCoinResponse>> shareSuccessGetGameCoin(int roomId,
                                                                                              DataSuccessCallback<ShareLiveGetCoinResponse> dataSuccessCallback,
                                                                                              DataFailureCallback<ShareLiveGetCoinResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The int room id goes to the service's getUserShareLive.
        return processSingleData(DATA_SERVICE.getUserShareLive(roomId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserDetailInfo>> getLiveUserDetail(int targetUserId,
                                                                             DataSuccessCallback<UserDetailInfo> dataSuccessCallback,
                                                                             DataFailureCallback<UserDetailInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUserDetail(targetUserId, 1), dataSuccessCallback, dataFailureCallback);
    }


    // 获取用户关注的在线直播间列表
    public static Call<BaseListResponse<SessionDetail>> getSessionList(int page, int pageSize, DataSuccessCallback<List<SessionDetail>> dataSuccessCallback, DataFailureCallback<List<SessionDetail>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getSessionList(page, pageSize), dataSuccessCallback, faultCallback);
    }

    // 获取红人动态列表
    public static Call<BaseListResponse<LiveDetail>> getLiveDetailList(int page, int pageSize, int userId, int type, DataSuccessCallback<List<LiveDetail>> dataSuccessCallback, DataFailureCallback<List<LiveDetail>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // type and userId are passed through together with page and pageSize.
        return processList(DATA_SERVICE.getLiveDetailList(page, pageSize, userId, type), dataSuccessCallback, faultCallback);
    }

    // 搜索用户，结果连同搜索内容一起返回
    public static Call<BaseListResponse<User>> getSearchFriendList(String name, int page, int pageSize, DataSuccessCallback<SearchResponse> dataSuccessCallback, DataFailureCallback<List<User>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Results are paired with the searched name in a SearchResponse, so a caller can tell
        // which query a late answer belongs to. The failure callback still receives a List<User>.
        return processList(DATA_SERVICE.getSearchFriend(name, page, pageSize), users -> {
            if (dataSuccessCallback != null) {
                dataSuccessCallback.success(new SearchResponse(name, users));
            }
        }, faultCallback);
    }

    // 获取需要的 参数 信息
    public static Call<BaseSingleResponse<ParamResponse>> getParamInfo(DataSuccessCallback<ParamResponse> dataSuccessCallback, DataFailureCallback<ParamResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The parameter info arrives as a single ParamResponse.
        return processSingleData(DATA_SERVICE.getParamInfo(), dataSuccessCallback, faultCallback);
    }

    public static void sendMessage(MessageRequest message) {
        SocketController.getInstance().sendMessage(message);
    }

    public static SocketState getSocketState() {
        // Reads the controller's current state; checkShowLostServiceDialog uses the same state to
        // decide whether a failure counts.
        return SocketController.getInstance().getSocketState();
    }

    public static void repeatPresentEnd(int giftId, String roomId, int num) {
        SocketController.getInstance().repeatPresentEnd(giftId, roomId, num);
    }

    public static void present(int userToId, int giftId, String roomId, int num, Integer posIndex, Integer sn) {
        // posIndex and sn are boxed Integers, so null may be passed, and it goes through
        // unchanged.
        SocketController.getInstance().presentGift(userToId, giftId, roomId, num, posIndex, sn);
    }

    // 推送 SDK 注册接口
    public static Call<BaseSingleResponse<Void>> registerPush(String registrationId, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // registrationId is sent as given.
        return processSingleData(DATA_SERVICE.registerPush(registrationId), dataSuccessCallback, faultCallback);
    }

    // 上传用户相册图片地址
    public static Call<BaseSingleResponse<Integer>> uploadPhoto(String path, DataSuccessCallback<UploadPhotoResponse> dataSuccessCallback, DataFailureCallback<Integer> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The callback is called without a null check, so callers must pass one. A null server
        // result is still reported as success, with id -1 and the same media URL.
        // The returned URL is the media host (the system property jufun.media.url, when set,
        // replaces it) followed by the path as given, so the path must not start with a slash.
        String photoUrl = System.getProperty("jufun.media.url", "https://media-cdn.example/") + path;
        return processSingleData(DATA_SERVICE.uploadPhoto(path), result -> {
            if (result != null) {
                dataSuccessCallback.success(new UploadPhotoResponse(result, photoUrl));
            } else {
                dataSuccessCallback.success(new UploadPhotoResponse(-1, photoUrl));
            }
        }, faultCallback);
    }

    // 获取用户相册列表
    public static Call<BaseListResponse<Album>> getUserPhoto(DataSuccessCallback<List<Album>> dataSuccessCallback, DataFailureCallback<List<Album>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The fixed 0 and 200 lead the arguments. The last argument is 0 for the user's own album,
        // where getOtherUserPhoto passes the other user's id.
        return processList(DATA_SERVICE.getUserPhotoList(0, 200, 0), dataSuccessCallback, faultCallback);
    }

    public static Call<BaseListResponse<Album>> getOtherUserPhoto(int userId, DataSuccessCallback<List<Album>> dataSuccessCallback, DataFailureCallback<List<Album>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getUserPhotoList(0, 200, userId), dataSuccessCallback, faultCallback);
    }

    // 支付宝下单
    public static Call<BaseSingleResponse<String>> alipay(int buyCurrencyId, DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // success receives the envelope's data as a single string.
        return processSingleData(DATA_SERVICE.alipay(buyCurrencyId), dataSuccessCallback, faultCallback);
    }

    // 用户进入直播间 通过本接口判断用户是否已经提前创建过直播间
    public static Call<BaseSingleResponse<UserPreCreateLiveRoomResponse>> isPreCreateLiveRoom(DataSuccessCallback<UserPreCreateLiveRoomResponse> dataSuccessCallback, DataFailureCallback<UserPreCreateLiveRoomResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the answer arrives as one UserPreCreateLiveRoomResponse.
        return processSingleData(DATA_SERVICE.isPreCreateLiveRoom(), dataSuccessCallback, faultCallback);
    }

    // 开始直播时创建直播间
    public static Call<BaseSingleResponse<Void>> createLiveRoom(CreateRoomRequest createRoomRequest, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Room id, description, cover and vid are read from the request object in that order.
        return processSingleData(DATA_SERVICE.createRoom(createRoomRequest.getRoomId(), createRoomRequest.getRoomDescription(), createRoomRequest.getRoomCover(), createRoomRequest.getVid()), dataSuccessCallback, faultCallback);
    }

    // 直播间创建私密房
    public static Call<BaseSingleResponse<Void>> createPrivateLiveRoom(CreatePrivateRoomRequest createPrivateRoomRequest, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Private rooms also send the private type and invite type codes, the invited user and
        // group ids, and the password.
        return processSingleData(DATA_SERVICE.createPrivateRoom(createPrivateRoomRequest.getRoomId(), createPrivateRoomRequest.getRoomDescription(), createPrivateRoomRequest.getRoomCover(), createPrivateRoomRequest.getVid(), createPrivateRoomRequest.getPrivateLiveType().getCode(), createPrivateRoomRequest.getPrivateLiveInviteType().getCode(), createPrivateRoomRequest.getInviteUserIds(), createPrivateRoomRequest.getInviteGroupIds(), createPrivateRoomRequest.getPassword()), dataSuccessCallback, faultCallback);
    }

    // 私密房更新
    public static Call<BaseSingleResponse<Void>> updatePrivateLiveRoom(CreatePrivateRoomRequest createPrivateRoomRequest, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The update sends only the room id, invite type code, invitees and password, not the
        // description, cover or vid.
        return processSingleData(DATA_SERVICE.updatePrivateRoom(createPrivateRoomRequest.getRoomId(), createPrivateRoomRequest.getPrivateLiveInviteType().getCode(), createPrivateRoomRequest.getInviteUserIds(), createPrivateRoomRequest.getInviteGroupIds(), createPrivateRoomRequest.getPassword()), dataSuccessCallback, faultCallback);
    }

    /**
     * 获取上传文件到七牛的token
     */
    public static Call<BaseSingleResponse<String>> getUploadToken(DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Returns the upload token as the envelope's single string data.
        return processSingleData(DATA_SERVICE.getUploadToken(), dataSuccessCallback, faultCallback);
    }

    // 获取签到列表
    public static Call<BaseListResponse<SignResponse>> getSignList(DataSuccessCallback<List<SignResponse>> dataSuccessCallback, DataFailureCallback<List<SignResponse>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Sign entries arrive as list data, with no request arguments.
        return processList(DATA_SERVICE.getSignList(), dataSuccessCallback, faultCallback);
    }

    // 判断用户是否可签到
    public static Call<BaseSingleResponse<UserCanSign>> getUserCanSign(DataSuccessCallback<UserCanSign> dataSuccessCallback, DataFailureCallback<UserCanSign> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the answer arrives as a single UserCanSign.
        return processSingleData(DATA_SERVICE.getUserCanSign(), dataSuccessCallback, faultCallback);
    }

    // 用户激活码查询
    public static Call<BaseSingleResponse<Redeem>> getRedeem(String redeemCode, DataSuccessCallback<Redeem> dataSuccessCallback, DataFailureCallback<Redeem> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The code is sent as given, with no trimming.
        return processSingleData(DATA_SERVICE.getRedeem(redeemCode), dataSuccessCallback, faultCallback);
    }

    // 用户签到
    public static Call<BaseResponse> sign(DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // sign uses process with BaseResponse.class, so success receives the data map converted
        // into a BaseResponse.
        return process(DATA_SERVICE.sign(), dataSuccessCallback, faultCallback, BaseResponse.class);
    }

    // 获取直播故事信息
    public static Call<BaseSingleResponse<StoryModle>> getLiveStory(String prevStoryId, DataSuccessCallback<StoryModle> dataSuccessCallback, DataFailureCallback<StoryModle> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // prevStoryId is sent as given; getMineLiveStory takes the same argument for the user's
        // own stories.
        return processSingleData(DATA_SERVICE.getLiveStory(prevStoryId), dataSuccessCallback, faultCallback);
    }

    // 获取自己的上个直播故事信息
    public static Call<BaseSingleResponse<StoryModle>> getMineLiveStory(String prevStoryId, DataSuccessCallback<StoryModle> dataSuccessCallback, DataFailureCallback<StoryModle> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getMineLiveStory(prevStoryId), dataSuccessCallback, faultCallback);
    }

    // 获取某个故事详情
    public static Call<BaseSingleResponse<StoryModle>> getLiveStoryInfo(String storyId, DataSuccessCallback<StoryModle> dataSuccessCallback, DataFailureCallback<StoryModle> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // storyId is sent as given; the story arrives as one StoryModle.
        return processSingleData(DATA_SERVICE.getLiveStoryInfo(storyId), dataSuccessCallback, faultCallback);
    }

    // 获取直播故事设置
    public static Call<BaseSingleResponse<LiveStorySetting>> getLiveStorySetting(DataSuccessCallback<LiveStorySetting> dataSuccessCallback, DataFailureCallback<LiveStorySetting> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getLiveStorySetting(), dataSuccessCallback, faultCallback);
    }

    // 设置故事黑名单用户
    public static Call<BaseSingleResponse<BaseResponse>> setLiveStoryBlockUser(int userId, @Field("flag") int flag, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> faultCallback) {
        // Retrofit reads @Field only on the DataService interface methods, so the annotation on
        // this parameter has no effect, and flag is passed through like any int.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.addLiveStoryBlockUser(userId, flag), dataSuccessCallback, faultCallback);
    }

    // 直播故事观看设置
    public static Call<BaseSingleResponse<BaseResponse>> liveStorySettingWatch(@Field("flag") int flag, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // As above, the @Field annotation here has no effect.
        return processSingleData(DATA_SERVICE.liveStorySettingWatch(flag), dataSuccessCallback, faultCallback);
    }

    // 获取系统时间
    public static Call<BaseSingleResponse<SystemTime>> getSystemTime(DataSuccessCallback<SystemTime> dataSuccessCallback, DataFailureCallback<SystemTime> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the server time arrives as one SystemTime.
        return processSingleData(DATA_SERVICE.getSystemTime(), dataSuccessCallback, faultCallback);
    }

    // 用户设备信息上报
    public static Call<BaseSingleResponse<Integer>> uploadUserDeviceData(DataSuccessCallback<Integer> dataSuccessCallback, DataFailureCallback<Integer> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Model, SDK version and channel name are read at call time. These are the values
        // addHeaderData puts into the dt, ov and tc headers, except that the model is sent here
        // without escaping.
        return processSingleData(DATA_SERVICE.uploadUserDeviceData(SystemUtils.getModelVersion(), SystemUtils.getSdkVersion(), ChannelUtil.getChannelName(KratosApplication.getAppContext())), dataSuccessCallback, faultCallback);
    }

    // 从单独的地址获取接口地址配置
    public static Call<BaseSingleResponse<RequestUrlDefResponse>> getRequestUrlDef(DataSuccessCallback<RequestUrlDefResponse> dataSuccessCallback, DataFailureCallback<RequestUrlDefResponse> faultCallback) {
        // This uses its own fixed host rather than the default base URL. The next method rebuilds
        // the service from getRetrofit() before its own request.
        DATA_SERVICE = getRetrofit(System.getProperty("jufun.api.url", "https://update.example/")).create(DataService.class);
        return processSingleData(DATA_SERVICE.getRequestUrlDef(), dataSuccessCallback, faultCallback);
    }

    // 未读消息接口未启用，始终返回 null
    public static Call<BaseListResponse<UnReadMessage>> getUnReadMessage(int gid, DataSuccessCallback<List<UnReadMessage>> dataSuccessCallback, DataFailureCallback<List<UnReadMessage>> faultCallback) {
        // Neither callback is ever invoked, so code that keeps the result must handle null before
        // cancelling.
        return null;
    }

    public static void uploadMedia(String path, String token, final UploadCallback<String> callback) {
        // All upload setup runs on ThreadPool, and the callback is reached only through Qiniu's
        // completion handler.
        ThreadPool.execute(() -> {
            try {

                // The recorder keeps upload progress in a directory from FileUtils so that an
                // interrupted upload can resume. The record key is the upload key followed by the
                // file name.
                FileRecorder fileRecorder = new FileRecorder(FileUtils.getFileRecorderDirPath());
                // 实例化一个上传插件
                Configuration.Builder configuration = new Configuration.Builder().recorder(fileRecorder, (key, file) -> key + file.getName());
                // The system property jufun.upload.url, when set, replaces Qiniu's upload hosts.
                if (System.getProperty("jufun.upload.url") != null) {
                    ServiceAddress uploadHost = new ServiceAddress(System.getProperty("jufun.upload.url"));
                    configuration.zone(new FixedZone(uploadHost, uploadHost));
                }
                // A new UploadManager is built for every upload.
                UploadManager uploadManager = new UploadManager(configuration.build());


                // The key argument is null. On success, the stored name is read back from the
                // "key" field of the JSON response.
                uploadManager.put(new File(path), null, token, (key, info, response) -> {
                    if (info.isOK()) {
                        try {
                            // A missing key field or a null response makes this throw, and that
                            // exception is reported as UploadError.unexpectedError instead of
                            // success.
                            String fileKey = response.getString("key");
                            callback.success(fileKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.failure(UploadError.unexpectedError(e));
                        }
                    } else {
                        // Any ResponseInfo that is not OK becomes UploadError.qiniuError with that
                        // info.
                        callback.failure(UploadError.qiniuError(info));
                    }
                }, new UploadOptions(null, null, false, (key, percent) -> {

                }, () -> false));
            } catch (IOException e) {
                // An IOException from creating the FileRecorder is only printed, so callback is
                // never called in that case.
                e.printStackTrace();
            }
        });
    }

    // 获取短信验证码
    public static Call<BaseSingleResponse<String>> getSmsCode(String mobile, int type, DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit(DataClientRequestDef.BASE_URL_LOGIN).create(DataService.class);
        // Like login, this targets BASE_URL_LOGIN; mobile and type are sent with the fixed 1.
        return processSingleData(DATA_SERVICE.getSmsCode(mobile, type, 1), dataSuccessCallback, faultCallback);
    }

    // 绑定手机号
    public static Call<BaseSingleResponse<String>> bindPhone(String mobile, String captcha, DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // bindPhone goes back to the default base URL and sends mobile and captcha.
        return processSingleData(DATA_SERVICE.bindPhone(mobile, captcha), dataSuccessCallback, faultCallback);
    }

    // 获取指定用户赠送礼物列表
    public static Call<BaseListResponse<HandselUser>> getHandselList(int page, int pageSize, int userId, DataSuccessCallback<List<HandselUser>> dataSuccessCallback, DataFailureCallback<List<HandselUser>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // page, pageSize and userId are passed through in that order.
        return processList(DATA_SERVICE.getHandselList(page, pageSize, userId), dataSuccessCallback, faultCallback);
    }

    // 获取指定用户累计收到礼物数量
    public static Call<BaseSingleResponse<HandselCount>> getHandselCount(int userId, DataSuccessCallback<HandselCount> dataSuccessCallback, DataFailureCallback<HandselCount> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // userId is the only argument; the count arrives as one HandselCount.
        return processSingleData(DATA_SERVICE.getHandselCount(userId), dataSuccessCallback, faultCallback);
    }

    // 获取推荐关注对象列表
    public static Call<BaseListResponse<User>> getRecommend(DataSuccessCallback<List<User>> dataSuccessCallback, DataFailureCallback<List<User>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; recommended users arrive as list data.
        return processList(DATA_SERVICE.getRecommend(), dataSuccessCallback, faultCallback);
    }

    // 批量关注
    public static Call<BaseSingleResponse<Void>> toFollowBatch(String ids, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // ids is one string holding all users to follow; its format is left to the caller.
        return processSingleData(DATA_SERVICE.toFollowBatch(ids), dataSuccessCallback, faultCallback);
    }

    // 我的界面 获取配置的接口
    public static Call<BaseSingleResponse<MyPageConfig>> getMyPageConfig(DataSuccessCallback<MyPageConfig> dataSuccessCallback, DataFailureCallback<MyPageConfig> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // VERSION is sent as a string together with PLATFORM. Changing VERSION changes
        // the config the server returns.
        return processSingleData(DATA_SERVICE.getMyPageConfig(PLATFORM, VERSION), dataSuccessCallback, faultCallback);
    }

    // 兑换记录
    public static Call<BaseListResponse<WithdrawDetail>> getExchangeRecord(DataSuccessCallback<List<WithdrawDetail>> dataSuccessCallback, DataFailureCallback<List<WithdrawDetail>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Records arrive as WithdrawDetail list data, with no request arguments.
        return processList(DATA_SERVICE.getExchangeRecord(), dataSuccessCallback, faultCallback);
    }


    public static Call<BaseSingleResponse<ShareLiveResponse>> getShareLiveData(String roomId, ShareLiveFlag shareFlag, ShareUtils.ShareTarget shareTarget,
                                                                               DataSuccessCallback<ShareLiveResponse> dataSuccessCallback,
                                                                               DataFailureCallback<ShareLiveResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The share flag and target are sent as their codes. Calling through the class name
        // reaches the same static processSingleData.
        return DataClient.processSingleData(DATA_SERVICE.getShareLiveData(roomId, shareFlag.getCode(), shareTarget.getCode()), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ShareAppResponse>> getShareAppData(DataSuccessCallback<ShareAppResponse> dataSuccessCallback,
                                                                             DataFailureCallback<ShareAppResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getShareAppData(),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<HisRoomDetailResponse>> getHisRoomDetail(String roomId,
                                                                                   DataSuccessCallback<HisRoomDetailResponse> dataSuccessCallback,
                                                                                   DataFailureCallback<HisRoomDetailResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is sent as given; the detail arrives as one object.
        return DataClient.processSingleData(DATA_SERVICE.getHisRoomDetail(roomId),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<HisLiveVideoDetailResponse>> getHisLiveVideoDetail(String roomId,
                                                                                             DataSuccessCallback<HisLiveVideoDetailResponse> dataSuccessCallback,
                                                                                             DataFailureCallback<HisLiveVideoDetailResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getHisLiveVideoDetail(roomId),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseListResponse<LiveChatResponse>> getHisLiveCommentList(String roomId, int currentPage, int pageSize,
                                                                                 DataSuccessCallback<List<LiveChatResponse>> dataSuccessCallback,
                                                                                 DataFailureCallback<List<LiveChatResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId, currentPage and pageSize are passed through for paging.
        return DataClient.processList(DATA_SERVICE.getHisLiveCommentList(roomId, currentPage, pageSize),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseListResponse<LiveTheme>> getLiveThemeList(boolean isMYTheme,
                                                                     DataSuccessCallback<List<LiveTheme>> dataSuccessCallback,
                                                                     DataFailureCallback<List<LiveTheme>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // isMYTheme picks between the user's themes and the full theme list, and both requests
        // share the same callbacks.
        return isMYTheme ? DataClient.processList(DATA_SERVICE.getUserThemeList(), dataSuccessCallback, dataFailureCallback)
                : DataClient.processList(DATA_SERVICE.getThemeList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<BuyThemeResponse>> buyTheme(int themeId, LiveThemePurchaseType purchaseType,
                                                                      DataSuccessCallback<BuyThemeResponse> dataSuccessCallback,
                                                                      DataFailureCallback<BuyThemeResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // purchaseType is sent by its code.
        return DataClient.processSingleData(DATA_SERVICE.buyTheme(themeId, purchaseType.getCode()),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UseThemeResponse>> useTheme(int themeId,
                                                                     DataSuccessCallback<UseThemeResponse> dataSuccessCallback,
                                                                     DataFailureCallback<UseThemeResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // themeId is the only argument; the result is a UseThemeResponse.
        return DataClient.processSingleData(DATA_SERVICE.useTheme(themeId),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveThemeBanner>> getLiveThemeBanner(DataSuccessCallback<LiveThemeBanner> dataSuccessCallback,
                                                                               DataFailureCallback<LiveThemeBanner> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getThemeBanner(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<HisLiveCommentAndPropDatas>> getHisLiveCommentAndPropList(String roomId, int liveId, boolean isBefore, String date,
                                                                                                    DataSuccessCallback<HisLiveCommentAndPropDatas> dataSuccessCallback,
                                                                                                    DataFailureCallback<HisLiveCommentAndPropDatas> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // isBefore becomes 1 or 0, and date is passed as the caller's string.
        return DataClient.processSingleData(DATA_SERVICE.getHisLiveCommentAndPropList(roomId, liveId, isBefore ? 1 : 0, date),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ShareLiveResult>> shareLive(String roomId, int shareFlag, int shareChannel, int isSuccess,
                                                                      DataSuccessCallback<ShareLiveResult> dataSuccessCallback,
                                                                      DataFailureCallback<ShareLiveResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // shareFlag, shareChannel and isSuccess are plain ints here, unlike getShareLiveData,
        // which takes enums.
        return DataClient.processSingleData(DATA_SERVICE.shareLive(roomId, shareFlag, shareChannel, isSuccess),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> likeHisLive(String roomId, int likeCount,
                                                             DataSuccessCallback<Void> dataSuccessCallback,
                                                             DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId and likeCount are passed through; success receives no data.
        return DataClient.processSingleData(DATA_SERVICE.likeHisLive(roomId, likeCount),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<PropsResponse>> presentHisLiveGift(String roomId, int toUserID, int giftPropId, int giftPropNum, Integer giftPropHid,
                                                                             DataSuccessCallback<PropsResponse> dataSuccessCallback,
                                                                             DataFailureCallback<PropsResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // giftPropHid is a boxed Integer that may be null, and it is passed through unchanged.
        return DataClient.processSingleData(DATA_SERVICE.presentHisLiveGift(roomId, toUserID, giftPropId, giftPropNum, giftPropHid),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static void parserJsonAndEvent(final Gson gson, final String json, SocketBaseResponse socketBaseResponse, boolean isParserHisLive) {
        // Delegates parsing to the controller's static parser, passing isParserHisLive through.
        SocketController.parserJsonAndEvent(gson, json, socketBaseResponse, isParserHisLive);
    }

    /**
     * Handles the Call itself. success receives the whole envelope, including its code, with no
     * check that the code is SUCCESS, and a transport failure calls failure with all three
     * arguments null. A non-2xx response reaches neither callback, and the sealed-user and
     * lost-service handling is skipped.
     */
    public static void checkCreateGroup(final DataResultCallback<BaseSingleResponse<CheckCreateGroup>> dataResultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CheckCreateGroup>> checkCall = DATA_SERVICE.checkCreateGroup();

        checkCall.enqueue(new Callback<BaseSingleResponse<CheckCreateGroup>>() {

            @Override
            public void onResponse(Call<BaseSingleResponse<CheckCreateGroup>> call,
                                   retrofit2.Response<BaseSingleResponse<CheckCreateGroup>> response) {
                if (dataResultCallback != null && response.isSuccessful() && response.body() != null) {
                    dataResultCallback.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseSingleResponse<CheckCreateGroup>> call,
                                  Throwable t) {
                if (dataResultCallback != null)
                    dataResultCallback.failure(null, null, null);
            }
        });
    }

    public static Call<BaseListResponse<SplashResponse>> guide(DataSuccessCallback<List<SplashResponse>> dataSuccessCallback,
                                                               DataFailureCallback<List<SplashResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Guide entries arrive as SplashResponse list data.
        return DataClient.processList(DATA_SERVICE.guide(), dataSuccessCallback, dataFailureCallback);
    }

    /**
     * type is passed through unchanged; entries arrive as HeaderResponse list data.
     */
    public static Call<BaseListResponse<HeaderResponse>> dict(int type, DataSuccessCallback<List<HeaderResponse>> dataSuccessCallback,
                                                              DataFailureCallback<List<HeaderResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.dict(type), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PictureDictResponse>> getPictureDict(DataSuccessCallback<List<PictureDictResponse>> dataSuccessCallback,
                                                              DataFailureCallback<List<PictureDictResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; entries arrive as PictureDictResponse list data.
        return DataClient.processList(DATA_SERVICE.getPictureDict(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PayConfig>> getPayConfig(Context context, DataSuccessCallback<List<PayConfig>> dataSuccessCallback,
                                                                 DataFailureCallback<List<PayConfig>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Sends the literal 2 and VERSION as arguments.
        return DataClient.processList(DATA_SERVICE.getPayConfig(2, VERSION), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveGradeResponse>> getLiveGradle(DataSuccessCallback<LiveGradeResponse> dataSuccessCallback,
                                                                            DataFailureCallback<LiveGradeResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // PLATFORM and VERSION are both sent as arguments.
        return DataClient.processSingleData(DATA_SERVICE.getLiveGrade(PLATFORM,VERSION),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LoginResponse>> loginByPhone(String phoneNum, String code,
                                                                       DataSuccessCallback<LoginResponse> dataSuccessCallback,
                                                                       DataFailureCallback<LoginResponse> dataFailureCallback) {
        // Uses the login base URL, like login; the phone number and code are sent with the UDID
        // and the fixed 2.
        DATA_SERVICE = getRetrofit(DataClientRequestDef.BASE_URL_LOGIN).create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.loginByPhone(phoneNum, code, UDIDUtils.getUDID(), 2),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteInfo>> getInviteInfo(DataSuccessCallback<InviteInfo> dataSuccessCallback,
                                                                     DataFailureCallback<InviteInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the invite info arrives as one object.
        return DataClient.processSingleData(DATA_SERVICE.getInviteInfo(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<GetDiamondResult>> getDiamond(int inviteUserId,
                                                                        DataSuccessCallback<GetDiamondResult> dataSuccessCallback,
                                                                        DataFailureCallback<GetDiamondResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // inviteUserId is passed through; the result is a GetDiamondResult.
        return DataClient.processSingleData(DATA_SERVICE.getDiamond(inviteUserId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteRule>> getInviteRules(DataSuccessCallback<InviteRule> dataSuccessCallback,
                                                                      DataFailureCallback<InviteRule> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the rules arrive as one InviteRule.
        return DataClient.processSingleData(DATA_SERVICE.getInviteRules(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<EditNickRule>> getEditNickHints(DataSuccessCallback<EditNickRule> dataSuccessCallback,
                                                                          DataFailureCallback<EditNickRule> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the hints arrive as one EditNickRule.
        return DataClient.processSingleData(DATA_SERVICE.getEditNickHints(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<Feed>> getGameFeedList(int gameId,
                                                               int currentPage,
                                                               int pageSize,
                                                               DataSuccessCallback<List<Feed>> dataSuccessCallback,
                                                               DataFailureCallback<List<Feed>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // gameId, currentPage and pageSize are passed through to getGameRoomList.
        return DataClient.processList(DATA_SERVICE.getGameRoomList(gameId, currentPage, pageSize), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<ExploreTabs>> getExploreTabs(DataSuccessCallback<List<ExploreTabs>> dataSuccessCallback,
                                                                     DataFailureCallback<List<ExploreTabs>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the tabs arrive as list data.
        return DataClient.processList(DATA_SERVICE.getExploreTabs(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> uploadExploreTabs(String discoverId,
                                                                   DataSuccessCallback<Void> dataSuccessCallback,
                                                                   DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // discoverId is a String here, while getExploreList takes it as an int.
        return DataClient.processSingleData(DATA_SERVICE.uploadExploreTabs(discoverId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<ExploreTab>> getUserExploreTabs(DataSuccessCallback<List<ExploreTab>> dataSuccessCallback,
                                                                               DataFailureCallback<List<ExploreTab>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The user's own tabs arrive as ExploreTab list data.
        return DataClient.processList(DATA_SERVICE.getUserExploreTabs(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ExploreList>> getExploreList(int discoverId,
                                                                       int type,
                                                                       int needReplay,
                                                                       int currentPage,
                                                                       int pageSize,
                                                                       DataSuccessCallback<ExploreList> dataSuccessCallback,
                                                                       DataFailureCallback<ExploreList> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // All five int arguments pass through in order, and needReplay is an int rather than a
        // boolean.
        return DataClient.processSingleData(DATA_SERVICE.getExploreList(discoverId, type, needReplay, currentPage, pageSize),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteInfo>> getInviteFriendList(int maxInviteUserId,
                                                                           int pageSize,
                                                                           DataSuccessCallback<InviteInfo> dataSuccessCallback,
                                                                           DataFailureCallback<InviteInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // maxInviteUserId and pageSize are passed through unchanged.
        return DataClient.processSingleData(DATA_SERVICE.getInviteFriendList(maxInviteUserId, pageSize),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Integer>> getDiscoverIdByName(String title,
                                                                           DataSuccessCallback<Integer> dataSuccessCallback,
                                                                           DataFailureCallback<Integer> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // title is sent as given; the id arrives as an Integer.
        return DataClient.processSingleData(DATA_SERVICE.getDiscoverIdByName(title),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Groups>> getGroupList(DataResultCallback<Groups> dataResultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // getGroupList and getGIds use the processSingleData variant that takes one
        // DataResultCallback.
        return DataClient.processSingleData(DATA_SERVICE.getGroupList(), dataResultCallback);
    }

    public static void getShareTargetModelList(String content,
                                               DataSuccessCallback<List<ShareTargetModel>> dataSuccessCallback,
                                               DataFailureCallback<List<ShareTargetModel>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Returns nothing, so this request cannot be cancelled; content is sent as given.
        DataClient.processList(DATA_SERVICE.getShareTargetModelList(content), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Gids>> getGIds(DataResultCallback<Gids> dataResultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getGids(), dataResultCallback);
    }

    public static Call<BaseSingleResponse<TaskInfo>> getTaskList(DataSuccessCallback<TaskInfo> dataSuccessCallback,
                                                                 DataFailureCallback<TaskInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; tasks arrive as one TaskInfo.
        return DataClient.processSingleData(DATA_SERVICE.getTaskList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveTaskInfo>> getLiveTaskList(DataSuccessCallback<LiveTaskInfo> dataSuccessCallback,
                                                                         DataFailureCallback<LiveTaskInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Live tasks arrive as one LiveTaskInfo, separate from getTaskList.
        return DataClient.processSingleData(DATA_SERVICE.getLiveTaskList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<LiveDayStatistics>> getLiveStatisticsDayDetail(String month, boolean isMore,
                                                                                       DataSuccessCallback<List<LiveDayStatistics>> dataSuccessCallback,
                                                                                       DataFailureCallback<List<LiveDayStatistics>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This overload takes a month and the boolean isMore and returns a list. The overload
        // below, with a single day string, returns one LiveStatisticsDetail.
        return DataClient.processList(DATA_SERVICE.getLiveStatisticsDayList(month, isMore),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<LiveDayStatistics>> getLiveStatisticsMouthList(String month, boolean isMore,
                                                                                       DataSuccessCallback<List<LiveDayStatistics>> dataSuccessCallback,
                                                                                       DataFailureCallback<List<LiveDayStatistics>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // isMore is passed to the service as a boolean, the same way as in
        // getLiveStatisticsDayDetail.
        return DataClient.processList(DATA_SERVICE.getLiveStatisticsMouthList(month, isMore),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveStatistics>> getLiveStatisticsMainData(DataSuccessCallback<LiveStatistics> dataSuccessCallback,
                                                                                     DataFailureCallback<LiveStatistics> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the main figures arrive as one LiveStatistics.
        return DataClient.processSingleData(DATA_SERVICE.getLiveStatisticsMainData(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsDayDetail(String day,
                                                                                            DataSuccessCallback<LiveStatisticsDetail> dataSuccessCallback,
                                                                                            DataFailureCallback<LiveStatisticsDetail> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // day is sent as given; the result has the same type as the month detail.
        return DataClient.processSingleData(DATA_SERVICE.getLiveStatisticsDayDetail(day), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsMonthDetail(String month,
                                                                                              DataSuccessCallback<LiveStatisticsDetail> dataSuccessCallback,
                                                                                              DataFailureCallback<LiveStatisticsDetail> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // month is sent as given; getLiveStatisticsMonthList below takes a date string for the
        // same result type.
        return DataClient.processSingleData(DATA_SERVICE.getLiveStatisticsMonthDetail(month), dataSuccessCallback, dataFailureCallback);
    }


    //直播历史月份账单详情
    public static Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsMonthList(String date, DataSuccessCallback<LiveStatisticsDetail> dataSuccessCallback, DataFailureCallback<LiveStatisticsDetail> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // date is sent as given.
        return processSingleData(DATA_SERVICE.getLiveStatisticsMonthList(date), dataSuccessCallback, dataFailureCallback);
    }

    //私密房间
    public static Call<BaseSingleResponse<PrivateLiveInfoResponse>> getPrivateLiveInfo(String privateKey, DataSuccessCallback<PrivateLiveInfoResponse> dataSuccessCallback, DataFailureCallback<PrivateLiveInfoResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // privateKey is sent as given; the room info arrives as one object.
        return processSingleData(DATA_SERVICE.getPrivateLiveInfo(privateKey), dataSuccessCallback, dataFailureCallback);
    }

    //领取任务
    public static Call<BaseSingleResponse<TaskItem>> receiveTask(int taskId, DataSuccessCallback<TaskItem> dataSuccessCallback, DataFailureCallback<TaskItem> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // taskId is passed through. receiveLiveTaskReward below needs a date and a task number
        // instead.
        return processSingleData(DATA_SERVICE.receiveTask(taskId), dataSuccessCallback, dataFailureCallback);
    }

    //直播间领取任务奖励
    public static Call<BaseSingleResponse<BaseResponse>> receiveLiveTaskReward(String date, int taskNo, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // date and taskNo are passed through; success receives the data as a BaseResponse.
        return processSingleData(DATA_SERVICE.receiveLiveTaskReward(date, taskNo), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PropsBanner>> propsBannerList(DataSuccessCallback<List<PropsBanner>> dataSuccessCallback, DataFailureCallback<List<PropsBanner>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; banners arrive as list data.
        return processList(DATA_SERVICE.propsBannerList(), dataSuccessCallback, dataFailureCallback);
    }

    //首页banner
    public static Call<BaseSingleResponse<HomeBanner>> getHomeBannerList(DataSuccessCallback<HomeBanner> dataSuccessCallback, DataFailureCallback<HomeBanner> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the home banner arrives as one object.
        return processSingleData(DATA_SERVICE.getHomeBannerList(), dataSuccessCallback, dataFailureCallback);
    }

    //动态直播截图上传
    public static Call<BaseSingleResponse<BaseResponse>> uploadLiveStory(String picUrl, int roomOwnerId, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // picUrl and roomOwnerId are passed through unchanged.
        return processSingleData(DATA_SERVICE.uploadLiveStory(picUrl, roomOwnerId), dataSuccessCallback, dataFailureCallback);
    }

    //权益介绍
    public static Call<BaseListResponse<UserPrivilege>> getUserPrivileges(DataSuccessCallback<List<UserPrivilege>> dataSuccessCallback, DataFailureCallback<List<UserPrivilege>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; privileges arrive as list data.
        return processList(DATA_SERVICE.getUserPrivilege(), dataSuccessCallback, dataFailureCallback);
    }

    //功能介绍
    public static Call<BaseListResponse<Banner>> getUserFuncList(DataSuccessCallback<List<Banner>> dataSuccessCallback, DataFailureCallback<List<Banner>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; entries arrive as Banner list data.
        return processList(DATA_SERVICE.getUserFuncList(), dataSuccessCallback, dataFailureCallback);
    }

    //赢家列表
    public static Call<BaseListResponse<GameWinner>> getWinnerList(int type, int page, int pageSize, DataSuccessCallback<List<GameWinner>> dataSuccessCallback, DataFailureCallback<List<GameWinner>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // type, page and pageSize are passed through for the winner list.
        return processList(DATA_SERVICE.getWinnerList(type, page, pageSize), dataSuccessCallback, dataFailureCallback);
    }

    //获取百人牛牛开奖历史
    public static Call<BaseSingleResponse<HundredBullHistoryResponse>> getHundredBullHistoryData(int roomId, int bouts, DataSuccessCallback<HundredBullHistoryResponse> dataSuccessCallback, DataFailureCallback<HundredBullHistoryResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is an int here, while getHundredBullTopWinnerList takes it as a String.
        return processSingleData(DATA_SERVICE.getHundredBullHistoryData(roomId, bouts), dataSuccessCallback, dataFailureCallback);
    }

    //百人牛牛巅峰榜
    public static Call<BaseListResponse<HundredBullTopWinnerResponse>> getHundredBullTopWinnerList(String roomId, DataSuccessCallback<List<HundredBullTopWinnerResponse>> dataSuccessCallback, DataFailureCallback<List<HundredBullTopWinnerResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is a String, unlike the history and banker lists.
        return processList(DATA_SERVICE.getHundredBullTopWinnerList(roomId), dataSuccessCallback, dataFailureCallback);
    }

    //百人牛牛坐庄排行榜
    public static Call<BaseListResponse<HundredBullBankerResponse>> getHundredBullBankerList(int roomId, DataSuccessCallback<List<HundredBullBankerResponse>> dataSuccessCallback, DataFailureCallback<List<HundredBullBankerResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is an int, as in getHundredBullHistoryData.
        return processList(DATA_SERVICE.getHundredBullBankerList(roomId), dataSuccessCallback, dataFailureCallback);
    }

    //用户保险柜信息
    public static Call<BaseSingleResponse<UserStrongBoxInfoResponse>> getUserStrongBoxInfo(DataSuccessCallback<UserStrongBoxInfoResponse> dataSuccessCallback, DataFailureCallback<UserStrongBoxInfoResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the result type matches postUserStrongBoxDeal.
        return processSingleData(DATA_SERVICE.getUserStrongBoxInfo(), dataSuccessCallback, dataFailureCallback);
    }

    //获取玩家奖励比例
    public static Call<BaseSingleResponse<PlayerRewardRateResponse>> getPlayerRewardRateInfo(long roomId, int anchorUserId, DataSuccessCallback<PlayerRewardRateResponse> dataSuccessCallback, DataFailureCallback<PlayerRewardRateResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is a long and anchorUserId an int.
        return processSingleData(DATA_SERVICE.getRewardRateInfo(roomId, anchorUserId), dataSuccessCallback, dataFailureCallback);
    }

    //用户保险柜存取
    public static Call<BaseSingleResponse<UserStrongBoxInfoResponse>> postUserStrongBoxDeal(int action, long dealCoin, DataSuccessCallback<UserStrongBoxInfoResponse> dataSuccessCallback, DataFailureCallback<UserStrongBoxInfoResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // action and dealCoin are passed through, with dealCoin as a long.
        return processSingleData(DATA_SERVICE.postUserStrongBoxInfo(action, dealCoin), dataSuccessCallback, dataFailureCallback);
    }

    //首充信息
    public static Call<BaseListResponse<Currency>> postFirstChargeDeal(int type, int system, DataSuccessCallback<List<Currency>> dataSuccessCallback, DataFailureCallback<List<Currency>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // type and system are passed through; the list arrives as Currency items, as in
        // getCurrency.
        return processList(DATA_SERVICE.getFirstCharge(type, system), dataSuccessCallback, dataFailureCallback);
    }

    //发送广播内容
    public static Call<BaseSingleResponse<BaseResponse>> postBroadcastContent(String content, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // content is sent as given.
        return processSingleData(DATA_SERVICE.sendBroadCastContent(content), dataSuccessCallback, dataFailureCallback);
    }

    //直播QoS日志上报
    public static Call<BaseSingleResponse<Void>> postLiveQosLog(String msg, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // msg is sent to the service's getLiveQosLog.
        return processSingleData(DATA_SERVICE.getLiveQosLog(msg), dataSuccessCallback, dataFailureCallback);
    }

    //房间统计上报
    public static Call<BaseSingleResponse<Void>> postRoomReportLog(String roomId, int userId, String qilewuId, int bout,
                                                                   int stage, int client, long retimestamp, int socketStatus, DataSuccessCallback<Void> dataSuccessCallback,
                                                                   DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // LiveActivity.mTimeStamp is read when this method runs and is sent as the last argument
        // after the caller's values.
        return processSingleData(DATA_SERVICE.getRoomReportLog(roomId, userId, qilewuId, bout,
                stage, client, retimestamp, socketStatus, LiveActivity.mTimeStamp), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseSingleResponse<PrivatePermissionResponse>> getPrivatePermission(DataSuccessCallback<PrivatePermissionResponse> dataSuccessCallback, DataFailureCallback<PrivatePermissionResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // No request arguments are sent; the permission arrives as one object.
        return processSingleData(DATA_SERVICE.getPrivatePermission(), dataSuccessCallback, dataFailureCallback);
    }

    // 长连接未打开时统计失败的链接，达到阈值后提示服务异常
    private static void checkShowLostServiceDialog(String serviceName) {
        // A failure is counted only while the socket is not OPEN and the URL is non-empty;
        // otherwise nothing changes and no dialog is shown.
        if (SocketController.getInstance().getSocketState() != SocketState.OPEN && !TextUtils.isEmpty(serviceName)) {
            // Keys are full request URLs, query string included, so the same endpoint with
            // different parameters counts as separate entries.
            Integer count = lostServiceLinkMap.get(serviceName);
            if (count == null) {
                count = 1;
            } else {
                count++;
            }
            lostServiceLinkMap.put(serviceName, count);

            // Sums the counts over every entry in the map.
            Integer totalCount = Stream.of(lostServiceLinkMap).reduce(0, (value1, value2) -> value1 + value2.getValue());
            // The dialog needs at least two distinct URLs and at least four failures in all. One
            // URL failing three times shows nothing; if a second URL then fails once, the total
            // reaches four and the dialog is posted, unless a response in between has cleared the
            // map. Each further counted failure posts it again.
            if (lostServiceLinkMap.size() < 2 || totalCount < 4) {
                return;
            }

            // A new handler on the main looper is used here; it targets the same thread as
            // MAIN_HANDLER.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().showLostServiceDialog();
                }
            });
        }
    }

    /**
     * Without logged-in user data, nothing is stored and no dialog is shown. Otherwise the id is
     * recorded in Config, the sealed list is refreshed and the sealed dialog is posted.
     */
    private static void addSealedUser() {
        User user = KratosApplication.getUserData();
        if (user != null) {
            Config.addSealedUser(user.getUserId());
            KratosApplication.updateUserSealedList();
            MAIN_HANDLER.post(() -> {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().showUserSealedDialog();
                }
            });
        }
    }

    /**
     * Does nothing unless checkUserSealedState reports sealed. In that case the list is refreshed
     * and the dialog dismissed even when there is no user data to remove.
     */
    private static void removeSealedUser() {
        if (KratosApplication.checkUserSealedState()) {
            User user = KratosApplication.getUserData();
            if (user != null) {
                Config.removeSealedUser(user.getUserId());
            }
            KratosApplication.updateUserSealedList();
            MAIN_HANDLER.post(() -> {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().dismissUserSealedDialog();
                }
            });
        }
    }

    /**
     * Handles calls whose envelope is a raw BaseResponse; success receives fromBaseResponse
     * applied to the body with classOfT. Unlike processList and processSingleData, there is no try
     * block, so an exception thrown by a callback leaves onResponse.
     */
    private static <U> Call<BaseResponse> process(Call<BaseResponse> call, DataSuccessCallback<U> dataSuccessCallback, DataFailureCallback<U> dataFailureCallback, Class<U> classOfT) {
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                // 返回数据
                dismissLostServiceDialog();

                // Any HTTP response clears the lost-service counts first, even when the status is
                // not 2xx.
                if (response.isSuccessful() && response.body() != null) {
                    // The body's code, not the HTTP status, decides success, so a 2xx response
                    // with code USER_SEALED takes the failure branch.
                    if (response.body().getCode() == Code.SUCCESS) {
                        // A SUCCESS code clears any sealed state before the success callback runs.
                        removeSealedUser();
                        if (dataSuccessCallback != null)
                            dataSuccessCallback.success(fromBaseResponse(response.body(), classOfT));

                    } else {
                        // Sealed-state handling sits inside the failure-callback check. On a
                        // non-SUCCESS code, a call made without a failure callback leaves the
                        // sealed state as it was.
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), null);

                            switch (response.body().getCode()) {
                                case USER_SEALED:
                                    addSealedUser();
                                    break;
                                default:
                                    removeSealedUser();
                                    break;
                            }
                        }
                    }
                } else {
                    if (dataFailureCallback != null) {
                        // A non-2xx status or an empty body gives failure three nulls, with no
                        // code or message to show.
                        dataFailureCallback.failure(null, null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (dataFailureCallback != null) {
                    // An IOException, which includes timeouts and lost connections, is reported as
                    // NETWORK_ERROR with the app's connection-error string. Other throwables pass
                    // their message with no code.
                    if (t instanceof IOException) {
                        dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                    } else {
                        dataFailureCallback.failure(null, t.getMessage(), null);
                    }
                }

                // Only HttpException failures count toward the lost-service dialog; every other
                // failure clears the counts.
                if (t instanceof HttpException) {
                    checkShowLostServiceDialog(call.request().url().toString());
                } else {
                    dismissLostServiceDialog();
                }

            }
        });
        return call;
    }

    /**
     * Same flow as process, but success receives the body's data as a map, with no conversion.
     */
    private static <U> Call<BaseResponse<U>> processMapData(Call<BaseResponse<U>> call, DataSuccessCallback<Map<String, U>> dataSuccessCallback, DataFailureCallback<Map<String, U>> dataFailureCallback) {
        call.enqueue(new Callback<BaseResponse<U>>() {
            @Override
            public void onResponse(Call<BaseResponse<U>> call, retrofit2.Response<BaseResponse<U>> response) {
                // 返回数据
                dismissLostServiceDialog();

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == Code.SUCCESS) {
                        removeSealedUser();

                        if (dataSuccessCallback != null)
                            dataSuccessCallback.success(response.body().getData());
                    } else {
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), null);

                            switch (response.body().getCode()) {
                                case USER_SEALED:
                                    addSealedUser();
                                    break;
                                default:
                                    removeSealedUser();
                                    break;
                            }
                        }
                    }
                } else {
                    if (dataFailureCallback != null) {
                        dataFailureCallback.failure(null, null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<U>> call, Throwable t) {

                if (dataFailureCallback != null) {
                    if (t instanceof IOException) {
                        dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                    } else {
                        dataFailureCallback.failure(null, t.getMessage(), null);
                    }
                }

                if (t instanceof HttpException) {
                    checkShowLostServiceDialog(call.request().url().toString());
                } else {
                    dismissLostServiceDialog();
                }

            }
        });
        return call;
    }

    /**
     * Same flow as process, for list envelopes; on a non-SUCCESS code, the failure callback also
     * receives whatever list data the body carried.
     */
    private static <U> Call<BaseListResponse<U>> processList(Call<BaseListResponse<U>> call, DataSuccessCallback<List<U>> dataSuccessCallback, DataFailureCallback<List<U>> dataFailureCallback) {
        call.enqueue(new Callback<BaseListResponse<U>>() {
            @Override
            public void onResponse(Call<BaseListResponse<U>> call, retrofit2.Response<BaseListResponse<U>> response) {
                // The try block catches exceptions from either callback and only prints them, so a
                // throwing callback does not propagate out of onResponse.
                try {
                    // 返回列表数据
                    dismissLostServiceDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == Code.SUCCESS) {
                            removeSealedUser();

                            if (dataSuccessCallback != null)
                                dataSuccessCallback.success(response.body().getListData());
                        } else {
                            if (dataFailureCallback != null) {
                                dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), response.body().getListData());

                                switch (response.body().getCode()) {
                                    case USER_SEALED:
                                        addSealedUser();
                                        break;
                                    default:
                                        removeSealedUser();
                                        break;
                                }
                            }
                        }
                    } else {
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(null, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<U>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    // Failure reporting has its own try block, so the lost-service check below
                    // still runs if the callback throws.
                    try {
                        if (t instanceof IOException) {
                            dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                        } else {
                            dataFailureCallback.failure(null, t.getMessage(), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (t instanceof HttpException) {
                    checkShowLostServiceDialog(call.request().url().toString());
                } else {
                    dismissLostServiceDialog();
                }
            }
        });
        return call;
    }

    /**
     * Variant with a single DataResultCallback. The same sealed and dialog rules apply, and the
     * sealed handling likewise runs only when that callback is non-null.
     */
    private static <U> Call<BaseSingleResponse<U>> processSingleData(Call<BaseSingleResponse<U>> call, DataResultCallback<U> dataResultCallback) {
        call.enqueue(new Callback<BaseSingleResponse<U>>() {
            @Override
            public void onResponse(Call<BaseSingleResponse<U>> call, retrofit2.Response<BaseSingleResponse<U>> response) {
                try {
                    dismissLostServiceDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == Code.SUCCESS) {
                            removeSealedUser();
                            if (dataResultCallback != null)
                                dataResultCallback.success(response.body().getData());
                        } else {
                            if (dataResultCallback != null) {
                                dataResultCallback.failure(response.body().getCode(), response.body().getMessage(), response.body().getData());

                                switch (response.body().getCode()) {
                                    case USER_SEALED:
                                        addSealedUser();
                                        break;
                                    default:
                                        removeSealedUser();
                                        break;
                                }
                            }
                        }
                    } else {
                        if (dataResultCallback != null) {
                            dataResultCallback.failure(null, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseSingleResponse<U>> call, Throwable t) {
                try {

                    if (dataResultCallback != null) {
                        if (t instanceof IOException) {
                            dataResultCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                        } else {
                            dataResultCallback.failure(null, t.getMessage(), null);
                        }
                    }


                    if (t instanceof HttpException) {
                        checkShowLostServiceDialog(call.request().url().toString());
                    } else {
                        dismissLostServiceDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return call;
    }


    /**
     * 处理单个对象数据
     *
     * @param call                 请求
     * @param dataSuccessCallback  回调;
     * @param dataFailureCallback  失败回调;
     */
    private static <U> Call<BaseSingleResponse<U>> processSingleData(Call<BaseSingleResponse<U>> call, final DataSuccessCallback<U> dataSuccessCallback, final DataFailureCallback<U> dataFailureCallback) {
        // The main single-object helper, where most methods end. On a non-SUCCESS code, failure
        // also receives the body's data, so a caller can read data returned alongside an error
        // code.
        call.enqueue(new Callback<BaseSingleResponse<U>>() {
            @Override
            public void onResponse(Call<BaseSingleResponse<U>> call, retrofit2.Response<BaseSingleResponse<U>> response) {
                try {
                    DataClient.dismissLostServiceDialog();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == Code.SUCCESS) {
                            DataClient.removeSealedUser();
                            if (dataSuccessCallback != null) {
                                dataSuccessCallback.success(response.body().getData());
                            }
                        } else {
                            if (dataFailureCallback != null) {
                                dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), response.body().getData());
                                switch (response.body().getCode()) {
                                    case USER_SEALED:
                                        DataClient.addSealedUser();
                                        break;
                                    default:
                                        DataClient.removeSealedUser();
                                        break;
                                }
                            }
                        }
                    } else {
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(null, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseSingleResponse<U>> call, Throwable t) {
                // The failure callback and the lost-service handling share one try block, so an
                // exception from the callback skips checkShowLostServiceDialog.
                try {
                    if (dataFailureCallback != null) {
                        if (t instanceof IOException) {
                            dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                        } else {
                            dataFailureCallback.failure(null, t.getMessage(), null);
                        }
                    }
                    if (t instanceof HttpException) {
                        DataClient.checkShowLostServiceDialog(call.request().url().toString());
                    } else {
                        DataClient.dismissLostServiceDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return call;
    }

    /**
     * 从服务器返回的数据中，取出第一层的 value
     */
    @Nullable
    private static <U> U fromBaseResponse(BaseResponse response, Class<U> dataClazz) {
        // With several keys in data, the whole map becomes the object. With exactly one key, its
        // single value is unwrapped, e.g. {"user":{...}} yields the user object. An empty data
        // map yields null, as a missing one does.
        U first = null;
        // Converted by a JSON round trip through the Gson instance from GsonUtils, not the
        // snake_case converter built in getRetrofit.
        if (response.getData() != null && !response.getData().isEmpty()) {
            Gson gson = GsonUtils.getInstance();
            if (response.getData().size() > 1) {
                first = gson.fromJson(gson.toJson(response.getData()), dataClazz);
            } else {
                // With a single entry, values().toArray()[0] is that one value.
                first = gson.fromJson(gson.toJson((response.getData()).values().toArray()[0]), dataClazz);
            }
        }
        return first;
    }

    /**
     * 二层以内的 map，都可以直接用该方法，转换成 class
     * 如：
     * {
     * "key1": {
     * "key2": "",
     * "key3": "",
     * },
     * "key4": {
     * "key5": "",
     * "key6": "",
     * },
     * }
     */
    private static <U> Map<String, U> fromMapResponse(BaseResponse response, Class<U> dataClazz) {
        // Uses a fresh default Gson. With more than one key the whole data map is parsed,
        // otherwise the single value is parsed as the map.
        Gson gson = new GsonBuilder().create();
        Map<String, U> fromJson;
        if (response.getData().size() > 1) {
            fromJson = gson.fromJson(gson.toJson(response.getData()), new TypeToken<Map<String, U>>() {
            }.getType());
        } else {
            fromJson = gson.fromJson(gson.toJson((response.getData()).values().toArray()[0]), new TypeToken<Map<String, U>>() {
            }.getType());
        }
        return fromJson;
    }

    /**
     * 获取网络图片 Uri
     *
     * @param url    图片链接
     * @param width  图片宽度
     * @param height 图片高度
     * @param rate   图片质量
     * @return Uri
     */
    public static Uri getNetImageUri(String url, int width, int height, int rate) {
        // An empty or null url yields Uri.EMPTY without parsing.
        Uri imageUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(url)) {
            imageUri = Uri.parse(getNetImageString(url, width, height, rate));
        }
        return imageUri;
    }

    /**
     * For url "a.jpg", width 100, height 200 and rate 80, the result is
     * "a.jpg?imageView2/1/w/100/h/200/q/80". The height is written only together with the width,
     * so a width of -1 drops both, and a rate of -1 drops the quality part. An empty url gives "".
     */
    @NonNull
    public static String getNetImageString(String url, int width, int height, int rate) {
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (width != -1) {
                urlBuilder.append("?");
                urlBuilder.append("imageView2/1/w/").append(width).append("/h/").append(height);
            }
            if (rate != -1) {
                urlBuilder.append("/q/").append(rate);
            }
            uri = urlBuilder.toString();
        }
        return uri;
    }

    /**
     * 获取高斯模糊图片
     *
     * @param url    图片链接
     * @param width  图片宽度
     * @param height 图片高度
     * @param radius 模糊半径
     * @param sigma  不大于 0 时取 1
     * @return Uri
     */
    public static Uri getBlurNetImageUri(String url, int width, int height, int radius, int sigma) {
        Uri imageUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(url)) {
            imageUri = Uri.parse(getBlurNetImageString(url, width, height, radius, sigma));
        }
        return imageUri;
    }

    /**
     * For radius 20, sigma 0, width 100 and height 200, "a.jpg" becomes
     * "a.jpg?imageMogr2/blur/20x1/thumbnail/100x200/interlace/1!". A radius of -1 returns the url
     * unchanged and ignores width and height, while a width of -1 drops only the thumbnail part.
     */
    @NonNull
    private static String getBlurNetImageString(String url, int width, int height, int radius, int sigma) {
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (radius != -1) {
                urlBuilder.append("?");
                urlBuilder.append("imageMogr2/blur/").append(radius).append("x").append(sigma > 0 ? sigma : 1);
                if (width != -1) {
                    urlBuilder.append("/thumbnail/").append(width).append("x").append(height);
                }
                urlBuilder.append("/interlace/1!");
            }
            uri = urlBuilder.toString();
        }
        return uri;
    }

    /**
     * 获取网络图片 Uri
     *
     * @param key Key 图片相对地址
     * @return Uri
     */
    public static Uri getNetImageUriFromKey(String key, int width, int height, int rate) {
        Uri imageUri = Uri.EMPTY;
        // A key such as "p/1.jpg" becomes IMAGE_HOST followed by "p/1.jpg" before sizing, so with
        // the default host a key starting with a slash produces a double slash.
        if (!TextUtils.isEmpty(key)) {
            imageUri = getNetImageUri(IMAGE_HOST + key, width, height, rate);
        }
        return imageUri;
    }

    /**
     * 判断图片来源，如若非七牛则拼接前置根链接
     *
     * @param uri Uri
     * @return Uri
     */
    public static Uri checkNetImageUriFromUri(@NonNull String uri, int width, int height, int rate) {
        Uri imageUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(uri)) {
            // A string that already starts with IMAGE_HOST or with one of the two fixed http
            // prefixes is kept as is; anything else is treated as a key and prefixed with
            // IMAGE_HOST before sizing.
            if (!uri.startsWith(IMAGE_HOST) && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                uri = IMAGE_HOST + uri;
            }
            imageUri = getNetImageUri(uri, width, height, rate);
        }
        return imageUri;
    }

    public static Uri checkNormalNetImageUriFromUri(@NonNull String uri) {
        Uri imageUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(uri)) {
            // Same prefix rule as checkNetImageUriFromUri, but without size or quality parameters.
            if (!uri.startsWith(IMAGE_HOST) && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                imageUri = Uri.parse(IMAGE_HOST + uri);
            } else {
                imageUri = Uri.parse(uri);
            }
        }
        return imageUri;
    }

    public static String checkNormalNetImageUriFromUriString(@NonNull String uri) {
        String imageUri = "";
        if (!TextUtils.isEmpty(uri)) {
            // String form of checkNormalNetImageUriFromUri; an empty input gives "" instead of
            // Uri.EMPTY.
            if (!uri.startsWith(IMAGE_HOST) && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                imageUri = (IMAGE_HOST + uri);
            } else {
                imageUri = (uri);
            }
        }
        return imageUri;
    }

    /**
     * 判断图片来源，如若非七牛则拼接前置根链接
     *
     * @param uri Uri
     * @return Uri
     */
    public static Uri checkBlurNetImageUriFromUri(String uri, int width, int height, int radius, int sigma) {
        Uri imageUri = Uri.EMPTY;
        if (!TextUtils.isEmpty(uri)) {
            // Same prefix rule, followed by the blur parameters from getBlurNetImageUri.
            if (!uri.startsWith(IMAGE_HOST) && !uri.startsWith("http://old-image.example/") && !uri.startsWith("http://old-image2.example/")) {
                uri = IMAGE_HOST + uri;
            }
            imageUri = getBlurNetImageUri(uri, width, height, radius, sigma);
        }
        return imageUri;
    }

    /**
     * Receives the percentage computed in downloadFile: bytes read so far times 100, divided by
     * the content length.
     */
    public interface ProgressListener {
        void progress(int progress);
    }

    public static String getNetImageUriStringFromKey(String key, int width, int height, int rate) {
        String uri = "";
        if (!TextUtils.isEmpty(key)) {
            // Like getNetImageUriFromKey but returns a string; an empty key gives "".
            uri = getNetImageString(IMAGE_HOST + key, width, height, rate);
        }
        return uri;
    }

    public static String getNetImageUriString(String url, int width, int height, int rate) {
        String uri = "";
        if (!TextUtils.isEmpty(url)) {
            // Adds only an empty check in front of getNetImageString, which already returns "" for
            // empty input.
            uri = getNetImageString(url, width, height, rate);
        }
        return uri;
    }

    /**
     * 异步以及下载的文件,save对应的文件为{@param dirPath+fileName}
     *
     * @param downloadUrl 网络地址
     * @param dirPath     文件保存路径
     * @param fileName    文件名 格式 ：xxxxxx.xxx
     * @return 返回下载后的文件绝对路径
     */
    public static Future<String> downloadFileOnIo(String downloadUrl, String dirPath, String fileName) {
        // Runs downloadFile on ThreadPool; an IOException surfaces from Future.get, wrapped in an
        // ExecutionException.
        return ThreadPool.submit(() -> {
            return DataClient.downloadFile(downloadUrl, dirPath, fileName);
        });
    }

    public static Future<Message> downloadAudioMessageFileOnIo(Message message, String dirPath, String fileName) {
        // The audio directory is created on the calling thread before the task is queued.
        // downloadFile does not create dirPath, so that directory must already exist.
        File messageAudioDir = new File(FileUtils.MESSAGE_AUDIO_DIR);
        if (!messageAudioDir.exists()) {
            messageAudioDir.mkdirs();
        }
        return ThreadPool.submit(() -> {
            // The message content is treated as a key under IMAGE_HOST. The same message object
            // gets its local path set on the pool thread and is returned through the Future.
            String path = DataClient.downloadFile(IMAGE_HOST + message.getContent(), dirPath, fileName);
            message.setLocalAudioPath(path);
            return message;
        });
    }

    /**
     * 同步下载的文件,save对应的文件为{@param dirPath+fileName}
     *
     * @param downloadUrl 网络地址
     * @param dirPath     文件保存路径
     * @param fileName    文件名
     * @return 返回下载后的文件绝对路径
     */
    public static String downloadFile(String downloadUrl, String dirPath, String fileName) throws IOException {
        // Same as the four-argument version, without progress reporting.
        return downloadFile(downloadUrl, dirPath, fileName, null);
    }

    /**
     * 同步下载的文件,save对应的文件为{@param dirPath+fileName}
     *
     * @param downloadUrl      网络地址
     * @param dirPath          文件保存路径
     * @param fileName         文件名
     * @param progressListener 下载进度回调
     * @return 返回下载后的文件绝对路径
     */
    public static String downloadFile(String downloadUrl, String dirPath, String fileName, ProgressListener progressListener) throws IOException {
        LogUtils.i("解析 downloadFile" + Thread.currentThread().getName());
        // Uses a new default OkHttpClient without the header interceptor, so no token or device
        // headers are sent. The call is synchronous and blocks, so it must not run on the main
        // thread, where Android rejects network access.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        ResponseBody responseBody = response.body();
        long total = responseBody.contentLength();
        BufferedSource source = responseBody.source();

        File file = new File(dirPath, fileName);
        BufferedSink sink = Okio.buffer(Okio.sink(file));

        Buffer sinkBuffer = sink.buffer();

        long bytesRead = 0;
        long readCount;
        // read 到结束符 -1
        while ((readCount = source.read(sinkBuffer, DOWNLOAD_CHUNK_SIZE)) != -1) {
            bytesRead += readCount;
            // Progress uses long arithmetic before the cast: 1024 of 4096 bytes gives 1024 * 100 /
            // 4096 = 25.
            int readProgress = (int) (bytesRead * 100 / total);
            if (progressListener != null) {
                progressListener.progress(readProgress);
            }
        }
        sink.writeAll(source);
        sink.close();
        // The returned path joins dirPath and fileName with exactly one separator, so "/a/b" and
        // "/a/b/" with "x.mp3" both give "/a/b/x.mp3".
        return (dirPath.endsWith(File.separator)) ? dirPath + fileName : dirPath + File.separator + fileName;
    }

    /**
     * Synchronous like downloadFile, with its own header-less client; it reads the whole body into
     * one in-memory buffer before decoding.
     */
    public static Bitmap downBitmap(String downloadUrl)throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        ResponseBody responseBody = response.body();
        long total = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        Buffer sinkBuffer = new Buffer();
        long bytesRead = 0;
        // read 到结束符 -1
        while (source.read(sinkBuffer, DOWNLOAD_CHUNK_SIZE) != -1) {
            bytesRead += DOWNLOAD_CHUNK_SIZE;
            int readProgress = (int) (bytesRead * 100 / total);
        }
        // The complete byte array is decoded at once; BitmapFactory returns null when the bytes
        // are not a decodable image.
        byte[] bitmapData = sinkBuffer.readByteArray();
        sinkBuffer.close();
        return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
    }

    /**
     * Two states, with codes 1 and 0.
     */
    public enum LiveStatus {

        LIVE(1), HISTORY(0);

        public int code;

        LiveStatus(int code) {
            this.code = code;
        }

        /**
         * Finds the constant by code. When nothing matches, for example code 2, Optional.get
         * throws instead of returning null.
         */
        public static LiveStatus codeNumOf(int codeNum) {
            return Stream.of(LiveStatus.values()).filter(liveStatus -> liveStatus.code == codeNum).findFirst().get();
        }
    }

    /**
     * The map is cleared at once on the calling thread, while the dismissal is posted to the main
     * thread, so counting restarts from zero immediately.
     */
    private static void dismissLostServiceDialog() {
        DataClient.lostServiceLinkMap.clear();
        MAIN_HANDLER.post(() -> {
            if (KratosApplication.getCurrentResumeActivity() != null) {
                KratosApplication.getCurrentResumeActivity().dismissLostServiceDialog();
            }
        });
    }

    /**
     * Maintains the Realm cache of followed users grouped under a first-character key. It runs on
     * ThreadPool with its own Realm instance, and if no group is cached yet it closes the instance
     * and returns, so nothing is built from scratch here.
     */
    private static void saveGroupFollowList(boolean isFollow, User targetUser, int unFollowUserId, FollowResponse followResponse) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<RealmGroupFollowList> all = realm.where(RealmGroupFollowList.class).findAll();
            if (all == null || all.isEmpty()) {
                realm.close();
                return;
            }

            // Unfollow path: the first group that holds the user loses that entry, and a group
            // left empty is deleted.
            if (!isFollow) {
                realm.beginTransaction();
                RealmUser selectUser = null;
                RealmGroupFollowList selectGroup = null;
                // The inner break stops at the first matching user and the outer break stops after
                // that group, so a single occurrence is removed even if the id appears in several
                // groups.
                for (RealmGroupFollowList realmGroupFollowList : all) {
                    for (RealmUser realmUser : realmGroupFollowList.getDataList()) {
                        if (realmUser.getUserId() == unFollowUserId) {
                            selectUser = realmUser;
                            break;
                        }
                    }
                    if (selectUser != null) {
                        selectGroup = realmGroupFollowList;
                        realmGroupFollowList.getDataList().remove(selectUser);
                        break;
                    }
                }
                if (selectGroup != null && selectGroup.getDataList().isEmpty()) {
                    selectGroup.deleteFromRealm();
                }

                // Lists are copied into unmanaged RealmLists before realm.delete below, because
                // the managed lists go away with their owning objects. The group deleted above is
                // skipped, as it is no longer valid.
                Map<String, RealmList<RealmUser>> groupFollowMap = new HashMap<>();
                Stream.of(all)
                        .filter(realmGroupFollowList -> realmGroupFollowList.isValid())
                        .forEach(realmGroupFollowList -> {
                            RealmList<RealmUser> dataList = new RealmList<>();
                            dataList.addAll(realmGroupFollowList.getDataList());
                            groupFollowMap.put(realmGroupFollowList.getKey(), dataList);
                        });
                // The comparator sorts "#" after every other key and orders the rest by
                // String.compareTo, so the keys "#", "B" and "A" come out as A, B, #.
                TreeSet<String> keySet = new TreeSet<>((lhs, rhs) -> lhs.equals(rhs) ? 0 : lhs.equals("#") ? 1 : rhs.equals("#") ? -1 : lhs.compareTo(rhs));
                Set<String> keys = groupFollowMap.keySet();
                keySet.addAll(keys);
                // Every cached group is deleted and then rewritten in that sorted order, within
                // the same transaction.
                realm.delete(RealmGroupFollowList.class);
                for (String key : keySet) {
                    RealmGroupFollowList realmGroupFollowList = new RealmGroupFollowList();
                    realmGroupFollowList.setKey(key);
                    realmGroupFollowList.setDataList(groupFollowMap.get(key));
                    realm.copyToRealmOrUpdate(realmGroupFollowList);
                }
                realm.commitTransaction();
            } else {
                // Follow path: the cache changes only for a mutual follow (bothFollow 1) with a
                // non-null target user; otherwise the instance is just closed at the end.
                if (followResponse != null && followResponse.getBothFollow() == 1) {
                    if (targetUser == null) {
                        realm.close();
                        return;
                    }
                    realm.beginTransaction();
                    String upperCase;
                    // The group key is the first character of the upper-cased pinyin, or of the
                    // nickname when the pinyin is empty; an empty result uses "#".
                    if (TextUtils.isEmpty(targetUser.getPinyin())) {
                        upperCase = targetUser.getNickName().toUpperCase();
                    } else {
                        upperCase = targetUser.getPinyin().toUpperCase();
                    }
                    if (TextUtils.isEmpty(upperCase)) {
                        upperCase = "#";
                    }
                    char key = upperCase.substring(0, 1).toCharArray()[0];

                    Map<String, RealmList<RealmUser>> groupFollowMap = new HashMap<>();
                    Stream.of(all).forEach(realmGroupFollowList -> {
                        if (realmGroupFollowList.isValid()) {
                            RealmList<RealmUser> dataList = new RealmList<>();
                            dataList.addAll(realmGroupFollowList.getDataList());
                            groupFollowMap.put(realmGroupFollowList.getKey(), dataList);
                        }

                    });
                    RealmUser realmData = targetUser.getRealmData();
                    realm.copyToRealmOrUpdate(realmData);
                    // When a group already exists under this key, the user is appended and only
                    // that group is rewritten, so the other groups keep their stored order.
                    if (groupFollowMap.containsKey(key + "")) {
                        RealmList<RealmUser> realmUsers = groupFollowMap.get(key + "");
                        realmUsers.add(realmData);
                        RealmGroupFollowList realmGroupFollowList = new RealmGroupFollowList();
                        realmGroupFollowList.setKey(key + "");
                        realmGroupFollowList.setDataList(realmUsers);
                        realm.copyToRealmOrUpdate(realmGroupFollowList);
                    } else {
                        // For a new group, characters outside 65..122 ('A'..'z') fall into "#",
                        // e.g. a leading '3' (51), joining a "#" group already cached. All groups
                        // are then deleted and rewritten in sorted order.
                        if (key < 65 || key > 122) {
                            key = '#';
                        }
                        RealmList<RealmUser> userList = groupFollowMap.containsKey(key + "") ? groupFollowMap.get(key + "") : new RealmList<>();
                        userList.add(realmData);
                        groupFollowMap.put(key + "", userList);
                        TreeSet<String> keySet = new TreeSet<>((lhs, rhs) -> lhs.equals(rhs) ? 0 : lhs.equals("#") ? 1 : rhs.equals("#") ? -1 : lhs.compareTo(rhs));
                        Set<String> keys = groupFollowMap.keySet();
                        keySet.addAll(keys);
                        realm.delete(RealmGroupFollowList.class);
                        for (String realmKey : keySet) {
                            RealmGroupFollowList realmGroupFollowList = new RealmGroupFollowList();
                            realmGroupFollowList.setKey(realmKey);
                            realmGroupFollowList.setDataList(groupFollowMap.get(realmKey));
                            realm.copyToRealmOrUpdate(realmGroupFollowList);
                        }
                    }
                    realm.commitTransaction();
                }
            }

            // Every path, including the early returns above, closes the instance it opened.
            realm.close();
        });
    }

    /**
     * Codes 0 to 3, in declaration order.
     */
    public enum ThirdType {

        WECHAT(0), QQ(1), WEIBO(2), PHONE(3);

        public int code;

        ThirdType(int code) {
            this.code = code;
        }

        /**
         * Throws for any other code, for example 4, because Optional.get finds no matching
         * constant.
         */
        public static ThirdType codeNumOf(int codeNum) {
            return Stream.of(ThirdType.values()).filter(thirdType -> thirdType.code == codeNum).findFirst().get();
        }
    }

    /**
     * Result codes carried in response envelopes, compared by identity in the process helpers. No
     * two constants share a number, so a lookup by number finds at most one constant.
     */
    public enum Code {

        /**
         * 网络错误
         */
        NETWORK_ERROR(-1),

        /**
         * Only this constant sends a response body to the success callback in the process helpers.
         */
        SUCCESS(200),

        USER_UN_SET_ACCOUNT(201),

        /**
         * 用户名为空;
         */
        USER_NAME_NULL(301),

        /**
         * 用户不存在;
         */
        USER_DOES_NOT_EXIST(302),
        /**
         * 用户状态非法;
         */
        USER_STATE_INVALID(303),
        /**
         * 用户名已存在;
         */
        USER_NAME_EXIST(304),

        /**
         * 缺少 token;
         */
        USER_LACK_TOKEN(306),

        /**
         * 微信ID已注册
         */
        WECHAT_ID_HAS_REGISTER(308),

        /**
         * 用户被封禁
         */
        USER_SEALED(309),

        /**
         * 无法查询从key对应的私聊直播间
         */
        UNHAVE_PRIVATE_LIVE_FROM_KEY(331),

        /**
         * 私聊直播间已结束
         */
        PRIVATE_LIVE_END(332),

        /**
         * The constants are not in numeric order; codeNumOf looks them up by value, so their order
         * does not matter.
         */
        FOLLOW_USER_FAIL(320),

        USER_ACCOUNT_ERROR(350),

        BLUE_DIM_SHOAT(351),

        USER_ACCOUNT_NULL(352),

        /**
         * 使用微信支付异常
         */
        WECHAT_EXCHANGE_FAILED(355),

        /**
         * 道具相关异常
         */
        PROP_ERROR(360),

        GAME_LACK(353),

        /**
         * 使用虚拟货币购买道具失败
         */
        BUY_PROP_ERROR(361),

        BLACK_DIM_SHOAT(365),

        USER_PHONE_BINDED(318),

        /**
         * 参数错误
         */
        PARAMS_ERROR(400),

        /**
         * getFollows and similar methods map an HTTP 500 status to this constant through
         * codeNumOf.
         */
        SERVER_FAILED(500),

        /**
         * 未定义的返回码
         */
        OTHER(-11111111),

        /**
         * 不能使用兑换码
         */
        REDEEM_ERROR(520),

        /**
         * 兑换码已经被使用
         */
        REDEEM_USED(521),

        /**
         * 用户已经参与兑换活动
         */
        REDEEM_USER_ATTENDED(522),

        /**
         * 兑换活动已经结束
         */
        REDEEM_OVER(523),

        UPLOAD_ERROR(77777),

        TASK_CENTER_STATUS_ERROR(372),

        LIVE_CREATE_NO_PERMISION(601),

        DELETE_PHOTO_FAIL(1000);

        /**
         * Public and mutable; setCode changes it on OTHER.
         */
        public int code;

        Code(int code) {
            this.code = code;
        }

        /**
         * Returns this so that codeNumOf can change OTHER and return it in one expression.
         */
        private Code setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * Searches the constants in declaration order, so 309 gives USER_SEALED. A number with no
         * match, such as 404, returns OTHER after writing that number into its code, so OTHER.code
         * holds the most recent unmatched number rather than -11111111.
         */
        public static Code codeNumOf(int codeNum) {
            return Stream.of(Code.values()).filter(code -> code.code == codeNum).findFirst().orElseGet(() -> {
                return DataClient.Code.OTHER.setCode(codeNum);
            });
        }

    }
}
