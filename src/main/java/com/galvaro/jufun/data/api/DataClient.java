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

/**
 * Static entry point for network access. The Retrofit builders share one header interceptor and
 * one Gson setup. Every socket method only forwards to the SocketController singleton and returns
 * nothing, so callers get no result back from these calls.
 */
public class DataClient {

    public static final int PLATFORM = 2;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static DataService DATA_SERVICE;
    public static WeiboDataService WEI_BO_DATA_SERVICE;    //新浪微博接口
    public static WeChatDataService WE_CHAT_DATA_SERVICE;   //微信接口
    public static String BASE_HOST = "api-test.example";
    /**
     * Built from BASE_HOST once, when the class loads; assigning BASE_HOST later does not change
     * BASE_URL.
     */
    public static String BASE_URL = "https://" + BASE_HOST;//测试服务器
    public static final int DOWNLOAD_CHUNK_SIZE = 2048; //分段下载的时候分段大小
    public static String VERSION = "27"; //客户端版本
    public static final String NET_FILE_BASE_URL = "https://files.example/";

    private static OnSocketStateChangeListener onSocketStateChangeListener;
    private static final String WEIBO_BASE_URL = "https://api.weibo.com/2/";
    private static final String WECHAT_BASE_URL = "https://api.weixin.qq.com/";
    private static GsonConverterFactory gsonConverterFactory;
    private static Map<String, Integer> lostServiceLinkMap = new HashMap<>();


    /**
     * OkHttp初始化
     */
    private static Retrofit getRetrofit() {
        // Computed once per Retrofit instance and captured by the interceptor, so changing VERSION
        // later only affects clients built after the change. With PLATFORM 2 and VERSION "27" it
        // reads "2_27".
        String sv = PLATFORM + "_" + VERSION;
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            return chain.proceed(addHeaderData(request, sv));
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(loggingInterceptor);
        // Registered as a network interceptor, so the headers are added on each network attempt,
        // after application interceptors such as the logger have run. The logger therefore never
        // sees these headers.
        client.addNetworkInterceptor(interceptor);
        // With retries on, OkHttp may repeat a request after a connection failure, and each
        // attempt passes through the header interceptor again.
        client.retryOnConnectionFailure(true);
        SSLSocketFactory sslSocketFactory = RetrofitUtils.getSSLSocketFactory();
        client.sslSocketFactory(sslSocketFactory);
        GsonBuilder builder = new GsonBuilder();
        // Field names map to snake_case JSON keys, so a field userId is read and written as
        // "user_id".
        builder.setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new DateTypeAdapter());
        Gson gson = builder.create();
        // This field is overwritten on every build. getWeChatRetrofit and getWeiboRetrofit reuse
        // it, so one of the getRetrofit methods must run before them, or they receive null.
        gsonConverterFactory = GsonConverterFactory.create(gson);
        // The base URL is read from DataClientRequestDef.BASE_URL, not from BASE_URL in this
        // class.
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
        // Same setup as getRetrofit() but with a base URL supplied by the caller, for switching
        // domains at runtime. Retrofit rejects a base URL whose path does not end in "/".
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
     * Runs on OkHttp threads for every request and is synchronized on the class, so concurrent
     * requests build their headers one at a time. The token is read per request, so a new login
     * token applies without rebuilding the client.
     */
    private synchronized static Request addHeaderData(Request request, String sv) {
        Request.Builder req = request.newBuilder();
        // No "token" header is sent while the stored token is null or empty.
        if (!TextUtils.isEmpty(Config.getUserToken())) {
            req.addHeader("token", Config.getUserToken());
        }
        // Without an application context only the token header is added; the device headers and
        // "sv" are all skipped.
        if (KratosApplication.getAppContext() != null) {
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

            // Values other than "dt" are added as given and must stay within printable ASCII,
            // since OkHttp throws on control characters or characters at or above 0x7F in a header
            // value.
            req.addHeader("con", NetworkUtils.getCurrentNetworkType(KratosApplication.getAppContext()));
            LogUtils.d("网络类别:" + NetworkUtils.getCurrentNetworkType(KratosApplication.getAppContext()));

            req.addHeader("cv", SystemUtils.getVersionName(KratosApplication.getAppContext()));
            LogUtils.d("客户端版本:" + SystemUtils.getVersionName(KratosApplication.getAppContext()));
            req.addHeader("os", "android");
            LogUtils.d("操作系统:" + "android");
            req.addHeader("ov", SystemUtils.getSdkVersion());
            LogUtils.d("操作系统版本号:" + SystemUtils.getSdkVersion());
            req.addHeader("tc", ChannelUtil.getChannelName(KratosApplication.getAppContext()));
            LogUtils.d("渠道:" + ChannelUtil.getChannelName(KratosApplication.getAppContext()));
            // The device model string can hold non-ASCII characters, so it is escaped first.
            // getModelVersion must not return null here.
            req.addHeader("dt", encodeHeadInfo(SystemUtils.getModelVersion()));
            LogUtils.i("encodeHeadInfo =" + encodeHeadInfo(SystemUtils.getModelVersion()));
            req.addHeader("androidBundleId", "xiaoyaowu");


            LogUtils.d("设备类型:" + SystemUtils.getModelVersion());
            req.addHeader("sv", sv);

        }
        return req.build();
    }


    // 请求头只允许可打印的ASCII字符，其余字符转成\\uXXXX形式
    private static String encodeHeadInfo(String headInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        // headInfo must not be null, since length() is called on it.
        int length = headInfo.length();
        for (int i = 0; i < length; i++) {
            char c = headInfo.charAt(i);
            // Keeps 0x20 (space) through 0x7E as they are; tab, other control characters and all
            // non-ASCII characters are escaped.
            if (c > 31 && c < 127) {
                stringBuffer.append(c);
            } else {
                stringBuffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return stringBuffer.toString();
    }

    //初始化微信api
    private static Retrofit getWeChatRetrofit() {
        // Uses Retrofit's default OkHttp client, so neither the token and device headers nor the
        // SSL factory from RetrofitUtils apply to WeChat calls.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(WECHAT_BASE_URL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    //初始化微博api
    private static Retrofit getWeiboRetrofit() {
        // Like the WeChat client, this sends none of the app's headers to Weibo.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(WEIBO_BASE_URL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * 初始化WebSocket
     */
    public static void initSocket() {
        SocketController.getInstance().init();
        // Kept in a field so that closeSocket can remove this exact instance. Calling initSocket
        // again overwrites the field, and closeSocket then removes only the latest listener.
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
        // The field is null when initSocket has never run; the connection is destroyed either way.
        if (onSocketStateChangeListener != null) {
            SocketController.getInstance().removeOnSocketStateChangeListener(onSocketStateChangeListener);
        }
        SocketController.getInstance().destroyConnection();

    }

    /**
     * Listeners added here are separate from the one registered by initSocket. closeSocket does
     * not remove them, so callers must remove their own.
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
        SocketController.getInstance().sendLiveMessage(msg);

    }




    /**
     * 发送@公屏消息
     *
     * @param commentId 评论ID
     * @param rid       房间ID
     */
    public static void sendPushAtPubMessage(int commentId, int rid) {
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
        // Same as beginDeal(roomId, false).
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
        SocketController.getInstance().getViewerList(roomId, page, length);
    }

    public static void getGameResult(String roomId) {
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
        SocketController.getInstance().getPacketList(roomId,id,page,num);
    }

    /**
     * 点亮弹幕
     */

    public static void sendDanmaku(String dammakuMsg, String roomId){
        SocketController.getInstance().sendDanmaku(dammakuMsg,roomId);
    }


}
