/*
 * Declares the Retrofit interface the app uses to reach its HTTP backend, one abstract method per
 * endpoint path and HTTP verb. Most methods return a Call whose body is parsed into a wrapper
 * (BaseResponse, BaseSingleResponse, BaseListResponse or BaseMapResponse) around a model type; a
 * few return a bare model instead. The String constants at the top hold the wire names of query
 * and form parameters so endpoints can share one spelling, and several constants carry the same
 * value, such as the four that resolve to "type". Methods marked @FormUrlEncoded send their @Field
 * arguments as a form body, while @Query arguments go into the URL. A Call does nothing until
 * execute() or enqueue() is called, and one Call instance can run only once, so a retry needs
 * clone().
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.Address;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.AppChannel;
import com.galvaro.jufun.data.api.response.AttitudeIcon;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseMapResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.BuyThemeResponse;
import com.galvaro.jufun.data.api.response.CessionGroupResult;
import com.galvaro.jufun.data.api.response.ChatFaceItem;
import com.galvaro.jufun.data.api.response.CheckCreateGroup;
import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.CreateGroupResult;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.EditNickRule;
import com.galvaro.jufun.data.api.response.EmojiEntityResponse;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.ExploreList;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.ExploreTabs;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.GameData;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.data.api.response.GetDiamondResult;
import com.galvaro.jufun.data.api.response.Gids;
import com.galvaro.jufun.data.api.response.GroupMemberList;
import com.galvaro.jufun.data.api.response.GroupUnReadMessage;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.HeaderResponse;
import com.galvaro.jufun.data.api.response.HisLiveCommentAndPropDatas;
import com.galvaro.jufun.data.api.response.HisLiveVideoDetailResponse;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.data.api.response.HotRoomWithBanner;
import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.data.api.response.HundredBullHistoryResponse;
import com.galvaro.jufun.data.api.response.HundredBullTopWinnerResponse;
import com.galvaro.jufun.data.api.response.InviteGroupResult;
import com.galvaro.jufun.data.api.response.InviteInfo;
import com.galvaro.jufun.data.api.response.InviteResponse;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.data.api.response.KickMemberFromGroupResponse;
import com.galvaro.jufun.data.api.response.LaststUnReadMessage;
import com.galvaro.jufun.data.api.response.LiveCoverResponse;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.LiveStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.LiveStorySetting;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.data.api.response.LoginResponse;
import com.galvaro.jufun.data.api.response.LuckFruitStartData;
import com.galvaro.jufun.data.api.response.MaketData;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.MaterialListResponse;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyPeopleTagResponse;
import com.galvaro.jufun.data.api.response.NearbyUsersResponse;
import com.galvaro.jufun.data.api.response.ParamResponse;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.PayInfoResponse;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;
import com.galvaro.jufun.data.api.response.PopularUsersResponse;
import com.galvaro.jufun.data.api.response.PrivacyData;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.PropsContinousConfigItem;
import com.galvaro.jufun.data.api.response.PushSetting;
import com.galvaro.jufun.data.api.response.RechargeStandardData;
import com.galvaro.jufun.data.api.response.Redeem;
import com.galvaro.jufun.data.api.response.RequestUrlDefResponse;
import com.galvaro.jufun.data.api.response.SearchFriendResponse;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.ShareAppResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResult;
import com.galvaro.jufun.data.api.response.ShareTargetModel;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.data.api.response.SignResponse;
import com.galvaro.jufun.data.api.response.SongResponse;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.SystemNoticeData;
import com.galvaro.jufun.data.api.response.SystemTime;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.data.api.response.UseThemeResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserCanSign;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.api.response.UserStrongBoxInfoResponse;
import com.galvaro.jufun.data.api.response.VersionData;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.data.api.response.WeChatPayNotifyResponse;
import com.galvaro.jufun.data.api.response.WithdrawDetail;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.ShareLiveGetCoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App数据服务接口
 */
public interface DataService {

    // common
    String ACCESS_TOKEN = "accessToken";
    /**
     * Page number key. Together with PAGE_SIZE it drives the paged endpoints: it is sent as a URL
     * query on the GET calls and as a form field on the getSearchFriend POST. Callers keep the
     * page and page size consistent across successive calls of one list.
     */
    String PAGE = "page";
    /**
     * Page size key. Where an endpoint takes both values, a caller asking for page 2 with size 20
     * expects items 21 to 40, provided the size does not change between pages.
     */
    String PAGE_SIZE = "pageSize";
    /**
     * Key for the follow state sent by both toFollowUser overloads. getSmsCode spells the same
     * "status" key as a literal instead of using this constant.
     */
    String STATUS = "status";
    /**
     * Generic "type" key. DEVICE_TYPE, THIRD_TYPE and PROS_TYPE hold the same string, so any of
     * them produces an identical wire name. Renaming one value without the others splits endpoints
     * that now share a key.
     */
    String TYPE = "type";
    /**
     * Key used with ACCESS_TOKEN by getWeiboFriends, which posts both as form fields.
     */
    String UID = "uid";
    /**
     * Key carrying the ranking period for getTopGiftToOther and getTopGiftToMe. It is sent as an
     * int query next to the page values.
     */
    String DATE_TYPE = "dateType";
    /**
     * Form key for the real-name field in bindUserInfo.
     */
    String REAL_NAME = "realName";
    /**
     * Form key for the user-name field in bindUserInfo. That call sends it next to NICK_NAME and
     * REAL_NAME as three separate fields.
     */
    String USER_NAME = "userName";
    /**
     * Nickname form key in bindUserInfo. getEditNickHints fetches the rule text shown before this
     * field is changed.
     */
    String NICK_NAME = "nickName";
    /**
     * Gender key. thirdLogin sends it as an int, and bindUserInfo sends its sex argument under it,
     * also as an int. A primitive can never be null, so the field is always present in the form
     * body.
     */
    String GENDER = "gender";
    /**
     * Message text key. sendMessage sends it as a form field and getKtvSearch as a query.
     * sendBroadCastContent spells "content" as a literal instead.
     */
    String CONTENT = "content";
    /**
     * Query key naming whose data is being read. It is used by the profile, album, follows, fans,
     * handsel and live-history lookups, which all pass an int user id under it.
     */
    String OTHER_USER_ID = "otherUserId";
    /**
     * Form key for the batch follow call. The ids travel as one String, so the caller must join
     * them into the format the server expects before passing them.
     */
    String USER_TO_IDS = "userToIds";
    /**
     * Key for the target user of gifts, hiding, follows and chat history. sendMessage spells the
     * same "userToId" literal, so reading a thread and writing to it address the peer under one
     * name.
     */
    String USER_TO_ID = "userToId";
    /**
     * Search text key. getSearchFriend posts it as a form field, while getSearchFollows and
     * getShareTargetModelList send it as a query.
     */
    String SEARCH_CONTENT = "searchContent";
    String ADDRESS = "address";
    /**
     * Age key. bindUserInfo passes it as a primitive int, so the field is always present in the
     * form body, even when the caller has no age to report.
     */
    String AGE = "age";
    /**
     * The constant name differs from its wire value: bindUserInfo sends the constellation argument
     * under "starSign".
     */
    String CONSTELLATION = "starSign";
    /**
     * Location key shared by updateAddress, which posts it, and getAddress, which queries with it.
     * The same string is therefore written through one call and resolved through the other.
     */
    String LOCATION = "location";
    /**
     * Shared "description" key. bindUserInfo sends its abstracts argument under it, and
     * createRoom, createPrivateRoom and updateLiveRoom send the argument named groupId under it.
     */
    String DESCRIPTION = "description";

    // room
    String ROOM_ID = "roomId";
    /**
     * Holds the same wire value as DESCRIPTION, so the room calls that use DESCRIPTION already
     * send this key.
     */
    String ROOM_DESCRIPTION = "description";
    /**
     * Date key, sent as a String by the comment-and-props list, the live statistics queries and
     * receiveLiveTaskReward. The caller supplies the text in whatever format the server parses.
     */
    String DATE = "date";
    /**
     * Form key for how many likes likeHisLive sends in one request. Because it is an int, a caller
     * can batch several taps into a single call.
     */
    String LIKE_COUNT = "likeCount";
    /**
     * Same spelling as the literal "otherId" query used by getNearby, where the value is passed as
     * a String.
     */
    String OTHER_ID = "otherId";

    // user
    String AVATAR = "avatar";
    /**
     * Verification text key, sent as a form field by thirdLogin and by the six-argument thirdBind
     * overload.
     */
    String ATTESTATION = "attestation";
    /**
     * Shares the "type" value with TYPE. logout sends its int device type under it.
     */
    String DEVICE_TYPE = "type";
    /**
     * Device id key, sent as a form field by thirdLogin, loginByPhone and the two-argument
     * uploadDeviceId. Each of them pairs it with DEVICE_UUID_TYPE.
     */
    String DEVICE_UUID = "deviceUuid";
    /**
     * Int key describing which kind of id DEVICE_UUID holds. It always travels next to that id in
     * the same request.
     */
    String DEVICE_UUID_TYPE = "deviceUuidType";
    /**
     * Push token key shared by registerPush and logout. The token given at logout lets the server
     * match the registration made earlier by registerPush.
     */
    String DEVICE_TOKEN = "deviceToken";
    /**
     * Verification code key. loginByPhone and bindPhone both pair it with PHONE_NUM, and
     * getSmsCode requests a code for the same "phone" key.
     */
    String CODE = "code";
    /**
     * Wire value is "phone". It is used by loginByPhone, bindPhone and bindUserInfo, and
     * getSmsCode spells the same literal for its query.
     */
    String PHONE_NUM = "phone";
    /**
     * Form key through which uploadPhoto submits an image address. The Integer that call returns
     * is the id later passed to deletePhoto under PHOTO_ID.
     */
    String URL = "url";
    /**
     * Name key, used for the third-party display name in thirdLogin and thirdBind and for group
     * names in createGroupChat and groupSettingByHolder.
     */
    String NAME = "name";
    /**
     * Same spelling as the literal "nickDiamond" field in bindUserInfo, which that call sends as a
     * primitive int.
     */
    String NICKDIAMOND = "nickDiamond";
    /**
     * Wire value "deviceType", which differs from DEVICE_TYPE's "type". uploadUserDeviceData sends
     * it as a String form field.
     */
    String USER_DEVICE_TYPE = "deviceType";
    /**
     * Wire value "system". getCurrency and getFirstCharge send a "system" query as a literal, so a
     * rename here does not reach those calls.
     */
    String USER_DEVICE_SYSTEM = "system";
    /**
     * Channel key, used as a form field by uploadUserDeviceData and as a query by
     * checkHappyHouseVersion. A rename here affects both of those calls.
     */
    String USER_DEVICE_CHANNEL = "channel";
    /**
     * Form key for the int id returned by uploadPhoto, which deletePhoto takes to remove that
     * photo.
     */
    String PHOTO_ID = "photoId";
    /**
     * Cover key sent by createRoom, createPrivateRoom and updateLiveRoom next to DESCRIPTION and
     * "vid".
     */
    String ROOM_COVER = "roomCover";
    String LIVE_URL = "liveUrl";

    // am
    String MAIN_ID = "mainId";

    // alipay
    String OUT_TRADE_NO = "out_trade_no";

    // third
    String THIRD_TYPE = "type";
    /**
     * The constant name differs from its wire value: thirdLogin and both thirdBind overloads send
     * the third-party id under "openId", with a capital I.
     */
    String THIRD_TOKEN = "openId";
    /**
     * QQ open id key in bindUserInfo. Its name and avatar go under QQ_NAME and QQ_AVATAR in the
     * same form body.
     */
    String QQ_OPEN_ID = "qqOpenid";
    /**
     * WeChat open id key in bindUserInfo, where it carries the argument named wechatVX_Key.
     */
    String WEI_XIN_OPEN_ID = "weixinOpenid";
    /**
     * Weibo open id key in bindUserInfo, where it carries the weiboKey argument.
     */
    String WEIBO_OPEN_ID = "weiboOpenid";
    /**
     * Lower-case "openid", which differs from THIRD_TOKEN's "openId". getPayInfo and
     * weChatPayNotify send it as a query.
     */
    String OPEN_ID = "openid";
    /**
     * Form key for the WeChat unionId in thirdLogin. Callers logging in through another platform
     * still pass a value for this String.
     */
    String WX_UNION_ID = "wxUnionId";
    /**
     * Weibo avatar key in bindUserInfo.
     */
    String WEIBO_AVATAR = "weiboAvatar";
    /**
     * Weibo name key in bindUserInfo.
     */
    String WEIBO_NAME = "weiboName";
    /**
     * QQ avatar key in bindUserInfo.
     */
    String QQ_AVATAR = "qqAvatar";
    /**
     * QQ name key in bindUserInfo.
     */
    String QQ_NAME = "qqName";
    /**
     * WeChat avatar key in bindUserInfo.
     */
    String WEI_XIN_AVATAR = "weixinAvatar";
    /**
     * WeChat name key in bindUserInfo.
     */
    String WEI_XIN_NAME = "weixinName";
    /**
     * Int Weibo verification type, sent by thirdLogin and by the six-argument thirdBind. The
     * four-argument thirdBind leaves this field and ATTESTATION out of the form.
     */
    String WEIBO_V = "weiboV";


    // stats
    String PRIVATE_KEY = "privateKey";

    // gift and props
    String PROPS_ID = "propsId";
    /**
     * Gift count key, sent only by presentHisLiveGift. present has no count field at all.
     */
    String PROPS_NUM = "propsNum";
    /**
     * Game id key used by getRoomGaming. getGameRoomList sends the same "gameId" as a literal.
     */
    String GAMEID = "gameId";
    /**
     * Another alias of "type", identical on the wire to TYPE.
     */
    String PROS_TYPE = "type";

    /**
     * Generic id key. getActivityLiveFeeds sends its roomId argument under it rather than under
     * ROOM_ID.
     */
    String ID = "id";
    /**
     * Query key for the payment result text in weChatPayNotify, sent together with OUT_TRADE_NO
     * and OPEN_ID.
     */
    String RETURN_CODE = "return_code";

    /**
     * Key for a second user id, used by report to name the reported user and by
     * updatePushSettingToUser to scope a push setting to one user.
     */
    String USER_ID_2 = "userId2";

    // contacts
    String CONTACTS = "contacts";
    /**
     * toMatchContacts sends its int page argument under this key, next to the contacts string.
     */
    String ADDITIONAL = "additional";


    //登陆登出

    /**
     * 第三方登录
     *
     * @param openId       openId
     * @param name         名称
     * @param avatar       头像
     * @param type         类型
     * @param gender       用户性别
     * @param wxUnionId    微信unionId
     * @param deviceUuid   设备uuid
     * @param weiboV       微博认证类型
     * @param deviceIdType 设备uuid类型
     */
    @FormUrlEncoded
    @POST("third/login")
    Call<BaseResponse> thirdLogin(@Field(THIRD_TOKEN) String openId,
                                  @Field(NAME) String name,
                                  @Field(AVATAR) String avatar,
                                  @Field(THIRD_TYPE) int type,
                                  @Field(GENDER) int gender,
                                  @Field(WX_UNION_ID) String wxUnionId,
                                  @Field(WEIBO_V) int weiboV,
                                  @Field(ATTESTATION) String attestation,
                                  @Field(DEVICE_UUID) String deviceUuid,
                                  @Field(DEVICE_UUID_TYPE) int deviceIdType);

    /**
     * 第三方账号绑定
     *
     * @param openId       openId
     * @param name         名称
     * @param avatar       头像
     * @param type         类型
     * @param weiboV       微博认证类型
     * @param attestation  认证信息
     * @return
     */

    @FormUrlEncoded
    @POST("third/bind")
    Call<BaseResponse> thirdBind(@Field(THIRD_TOKEN) String openId,
                                 @Field(NAME) String name,
                                 @Field(AVATAR) String avatar,
                                 @Field(THIRD_TYPE) int type,
                                 @Field(WEIBO_V) int weiboV,
                                 @Field(ATTESTATION) String attestation);

    /**
     * 第三方账号绑定
     *
     * @param openId       openId
     * @param name         名称
     * @param avatar       头像
     * @param type         类型
     * @return
     */

    @FormUrlEncoded
    @POST("third/bind")
    Call<BaseResponse> thirdBind(@Field(THIRD_TOKEN) String openId,
                                 @Field(NAME) String name,
                                 @Field(AVATAR) String avatar,
                                 @Field(THIRD_TYPE) int type);
    /**
     * 登录
     *
     * @param phone        手机号
     * @param code         验证码
     * @param deviceId     设备id
     * @param deviceIdType 设备类型
     * @return
     */
    @FormUrlEncoded
    @POST("phone")
    Call<BaseSingleResponse<LoginResponse>> loginByPhone(@Field(PHONE_NUM) String phone,
                                                         @Field(CODE) String code,
                                                         @Field(DEVICE_UUID) String deviceId,
                                                         @Field(DEVICE_UUID_TYPE) int deviceIdType);

    /**
     * 登出
     *
     * @param deviceToken 设备token
     * @param type        类型
     * @return
     */
    @FormUrlEncoded
    @POST("logout")
    Call<BaseSingleResponse<Void>> logout(@Field(DEVICE_TOKEN) String deviceToken, @Field(DEVICE_TYPE) int type);

    /**
     * Posts with no parameters and reads back a plain BaseResponse, unlike getSignList and
     * getUserCanSign, which return typed payloads describing the rewards and whether signing is
     * allowed.
     */
    @POST("user/sign")
    Call<BaseResponse> sign();

    /**
     * 签到奖励列表
     */
    @GET("sign/award/list")
    Call<BaseListResponse<SignResponse>> getSignList();

    /**
     * 当前用户是否可以签到
     */
    @GET("user/can/sign")
    Call<BaseSingleResponse<UserCanSign>> getUserCanSign();

    /**
     * Reads the strong box state. postUserStrongBoxInfo returns the same response type, so both
     * calls can refresh one model.
     */
    @GET("safe/boxInfo")
    Call<BaseSingleResponse<UserStrongBoxInfoResponse>> getUserStrongBoxInfo();

    /**
     * Despite the post prefix this is a GET, with the action code and amount carried as URL
     * queries. gamecoin is a long so large balances pass without int overflow, and both are
     * primitives, so both queries are always present.
     */
    @GET("safe/action")
    Call<BaseSingleResponse<UserStrongBoxInfoResponse>> postUserStrongBoxInfo(@Query("action") int action, @Query("gamecoin") long gamecoin);

    /**
     * Fetches the server clock in a SystemTime payload, so timing can follow the server rather
     * than the device clock.
     */
    @GET("system/time")
    Call<BaseSingleResponse<SystemTime>> getSystemTime();

    /**
     * 系统通知列表
     */
    @GET("system/notice/list")
    Call<BaseSingleResponse<SystemNoticeData>> getSystemNoticeList(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    @GET("param/cash/config")
    Call<BaseSingleResponse<MyPageConfig>> getMyPageConfig(@Query("platform") int platform, @Query("version") String version);

    /**
     * Returns a list of PayConfig entries, where the neighbouring config calls return a single
     * object, with the same platform and version inputs.
     */
    @GET("param/pay/config")
    Call<BaseListResponse<PayConfig>> getPayConfig(@Query("platform") int platform, @Query("version") String version);

    /**
     * Third call in the platform and version config group. It yields the live grade table as one
     * LiveGradeResponse.
     */
    @GET("param/live/grade")
    Call<BaseSingleResponse<LiveGradeResponse>> getLiveGrade(@Query("platform") int platform, @Query("version") String version);

    /**
     * 获取启动页面
     *
     * @return
     */
    @GET("guide/pages")
    Call<BaseListResponse<SplashResponse>> guide();

    /**
     * 获取隐私协议
     */
    @GET("privacy")
    Call<BaseSingleResponse<PrivacyData>> getPrivacyUrl();

    /**
     * 获取当前房间的礼物列表
     *
     * @param box
     * @return
     */
    @GET("all/props")
    Call<BaseListResponse<Prop>> getAllProps(@Query("box") int box);

    /**
     * 礼物连送配置
     */
    @GET("props/continuous/config")
    Call<BaseListResponse<PropsContinousConfigItem>> getPropsContinuousConfig();

    /**
     * 赠送礼物
     *
     * @param userToId
     * @param propsId
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("user/props")
    Call<BaseSingleResponse<Void>> present(@Field(USER_TO_ID) int userToId,
                                           @Field(PROPS_ID) int propsId,
                                           @Field(ROOM_ID) String roomId);
    
    /**
     * 赠送礼物
     *
     * @param roomId
     * @param userToId
     * @param propsId
     * @return
     */
    @FormUrlEncoded
    @POST("room/user/props")
    Call<BaseSingleResponse<PropsResponse>> presentHisLiveGift(@Field(ROOM_ID) String roomId,
                                                               @Field(USER_TO_ID) int userToId,
                                                               @Field(PROPS_ID) int propsId,
                                                               @Field(PROPS_NUM) int propsNum,
                                                               @Field("posIndex") Integer posIndex);

    /**
     * ali余额、银行卡、支付宝支付
     *
     * @param virtualCurrencyTypeId
     * @return
     */
    @GET("alipay/mobile/param")
    Call<BaseSingleResponse<String>> alipay(@Query("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * wx微信充值
     *
     * @param virtualCurrencyTypeId
     * @param spbillCreateIp
     * @return
     */
    @GET("weixin/vitual/currency")
    Call<BaseResponse> getWeChatPay(@Query("virtualCurrencyTypeId") int virtualCurrencyTypeId, @Query("spbillCreateIp") String spbillCreateIp);

    /**
     * 微信支付/vip
     *
     * @param virtualCurrencyTypeId
     * @return
     */
    @FormUrlEncoded
    @POST("user/diamond/coin")
    Call<BaseResponse> getDiamondPay(@Field("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * 钻石充值
     *
     * @param virtualCurrencyTypeId
     * @return
     */
    @FormUrlEncoded
    @POST("user/back/repurchase")
    Call<BaseResponse> getDiamondPayForDiamond(@Field("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * 微信支付/VIP
     *
     * @param virtualCurrencyTypeId
     * @return
     */
    @FormUrlEncoded
    @POST("user/back/coin")
    Call<BaseResponse> getBlackPay(@Field("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * 微信支付充值
     *
     * @param spbillCreateIp
     * @return
     */
    @GET("user/bluediamond/exchange")
    Call<BaseResponse> exchange(@Query("spbillCreateIp") String spbillCreateIp);

    /**
     * 获取本地套餐
     *
     * @param type
     * @param payType
     * @return
     */
    @GET("virtual/currency")
    Call<BaseListResponse<Currency>> getCurrency(@Query("type") int type, @Query("system") int payType);

    /**
     * 获取充值标准
     */
    @GET("user/branch/needpay")
    Call<BaseSingleResponse<RechargeStandardData>> getRechargeStandard();

    /**
     * 替换电话号码
     *
     * @param phone 手机号
     * @param code  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("bind/phone")
    Call<BaseSingleResponse<String>> bindPhone(@Field(PHONE_NUM) String phone, @Field(CODE) String code);

    /**
     * 修改用户资料
     *
     * @param userName  用户名
     * @param nickName  昵称
     * @param realName  真实姓名
     * @param avatar    头像
     * @param phoneInfo 手机号
     * @param abstracts 描述
     * @param age       年龄
     * @param wechat    微信
     * @param weibo     微博
     * @param starSign  星座
     * @return
     */
    @FormUrlEncoded
    @POST("user")
    Call<BaseResponse> bindUserInfo(@Field(USER_NAME) String userName,
                                    @Field(NICK_NAME) String nickName,
                                    @Field(REAL_NAME) String realName,
                                    @Field(AVATAR) String avatar,
                                    @Field(PHONE_NUM) String phoneInfo,
                                    @Field(DESCRIPTION) String abstracts,
                                    @Field(AGE) int age,
                                    @Field(WEI_XIN_NAME) String wechatName,
                                    @Field(WEI_XIN_AVATAR) String wechatAvatar,
                                    @Field(WEI_XIN_OPEN_ID) String wechatVX_Key,
                                    @Field(WEIBO_NAME) String weiboName,
                                    @Field(WEIBO_AVATAR) String weiboAvatar,
                                    @Field(WEIBO_OPEN_ID) String weiboKey,
                                    @Field(QQ_NAME) String qqName,
                                    @Field(QQ_AVATAR) String qqAvatar,
                                    @Field(QQ_OPEN_ID) String qqAppKey,
                                    @Field(GENDER) int sex,
                                    @Field(ADDRESS) String address,
                                    @Field(CONSTELLATION) String constellation,
                                    @Field("nickDiamond") int nickDiamond,/////////////////兑换声钻
                                    @Field("type") int type);

    /**
     * 修改昵称提示
     */
    @GET("user/update/nick")
    Call<BaseSingleResponse<EditNickRule>> getEditNickHints();

    /**
     * Writes the location under the same "address" path that getAddress reads with a GET. Only the
     * verb and the encoding differ: form field here, query string there.
     */
    @FormUrlEncoded
    @POST("address")
    Call<BaseSingleResponse<Void>> updateAddress(@Field(LOCATION) String location);


    /**
     * 模糊搜索手机通讯录
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("user/search")
    Call<BaseListResponse<User>> getSearchFriend(@Field(SEARCH_CONTENT) String content,
                                                 @Field(PAGE) int page,
                                                 @Field(PAGE_SIZE) int pageSize);

    /**
     * 获取推荐用户
     *
     * @return
     */
    @GET("user/recommend")
    Call<BaseListResponse<User>> getRecommend();

    /**
     * 拉取关注列表
     *
     * @return
     */
    @GET("follows/v2")
    Call<BaseMapResponse<String, User>> getFollows();

    /**
     * 拉取关注列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("follows/v2.1")
    Call<BaseMapResponse<String, User>> getFollowsByTime(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * 获取流水
     *
     * @return
     */
    @GET("/anchor/withdraw/record")
    Call<BaseListResponse<WithdrawDetail>> getExchangeRecord();

    /**
     * 设置推送
     *
     * @param deviceToken 设备id
     * @return
     */
    @FormUrlEncoded
    @POST("push/android")
    Call<BaseSingleResponse<Void>> registerPush(@Field(DEVICE_TOKEN) String deviceToken);

    /**
     * 推送设置列表
     */
    @GET("push/setting/list")
    Call<BaseListResponse<PushSetting>> getPustSettingList(@Query("settingKey") int settingKey, @Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * 修改推送设置
     */
    @FormUrlEncoded
    @POST("push/setting")
    Call<BaseSingleResponse<Void>> updatePushSetting(@Field("settingKey") int settingKey, @Field("settingValue") int settingValue);

    /**
     * 修改针对某个用户的推送设置
     */
    @FormUrlEncoded
    @POST("push/setting")
    Call<BaseSingleResponse<Void>> updatePushSettingToUser(@Field("settingKey") int settingKey, @Field("settingValue") int settingValue, @Field(USER_ID_2) int userId2);

    /**
     * 获取微信支付参数
     *
     * @param bodyId
     * @param outTradeNo
     * @param totalFee
     * @param spbillCreateIp
     * @param tradeType
     * @param openId
     * @return
     */
    @GET("weixin/pay/unifiedOrder")
    Call<PayInfoResponse> getPayInfo(@Query("body") String bodyId,
                                     @Query("outTradeNo") String outTradeNo,
                                     @Query("totalFee") int totalFee,
                                     @Query("spbillCreateIp") String spbillCreateIp,
                                     @Query("tradeType") String tradeType,
                                     @Query(OPEN_ID) String openId);

    /**
     * 检查新版本
     *
     * @param versionCode
     * @return
     */
    @GET("android/upgrade")
    Call<BaseSingleResponse<VersionData>> checkVersion(@Query("marketName") String marketName, @Query("versionCode") int versionCode);

    /**
     * Like checkVersion but adds the channel query. The leading slash makes Retrofit resolve this
     * path from the host root, dropping any path segment in the base URL.
     */
    @GET("/android/upgradeByChannel")
    Call<BaseSingleResponse<VersionData>> checkHappyHouseVersion(@Query("marketName") String marketName, @Query("versionCode") int versionCode, @Query(USER_DEVICE_CHANNEL) String channel);

    /**
     * Host-root path as well. It returns an AppChannel instead of the VersionData returned by
     * checkVersion.
     */
    @GET("/app/android/update")
    Call<BaseSingleResponse<AppChannel>> checkClientVersion(@Query("versionCode") int versionCode);

    /**
     * Same as checkClientVersion plus an int type query, with the same host-root resolution.
     */
    @GET("/app/android/updateByType")
    Call<BaseSingleResponse<AppChannel>> checkHappyHouseClientVersion(@Query("versionCode") int versionCode, @Query(TYPE) int type);

    /**
     * 获取最近观看
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("room/latest")
    Call<BaseListResponse<Feed>> getRecentLiveFeeds(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * 获取正在直播
     *
     * @return
     */
    @GET("room/hot")
    Call<BaseSingleResponse<HotRoomWithBanner>> getHotLiveFeeds();

    /**
     * 获取首页banner
     *
     * @return
     */
    @GET("room/top/banner")
    Call<BaseSingleResponse<HomeBanner>> getHomeBannerList();

    /**
     * 获取首页菜单
     */
    @GET("room/top/getClientMenu")
    Call<BaseListResponse<ClientMenu>> getClientMenu();

    /**
     * 获取推荐房间
     *
     * @param gameId
     * @return
     */
    @GET("room/gaming")
    Call<BaseSingleResponse<Feed>> getRoomGaming(@Query(GAMEID) int gameId);

    /**
     * 获取关注列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("room/following")
    Call<BaseListResponse<Feed>> getFollowLiveFeeds(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * 关注列表(直播更新)
     */
    @GET("room/following/history")
    Call<BaseListResponse<FollowHistory>> getFollowHistoryFeeds(@Query(PAGE)int page,@Query(PAGE_SIZE) int pageSize);

    /**
     * 拉取活跃列表
     *
     * @return
     */
    @GET("room/activity")
    Call<BaseSingleResponse<FeedActivity>> getActivityLiveFeeds(@Query(ID) String roomId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 举报用户
     *
     * @param userId2
     * @param roomId
     * @return
     */
    @FormUrlEncoded
    @POST("miscellaneous/report")
    Call<BaseResponse> report(@Field(USER_ID_2) int userId2,
                              @Field("roomId") String roomId);

    /**
     * Returns all discover tags grouped as ExploreTabs. getUserExploreTabs returns the user's own
     * selection, and uploadExploreTabs sends a selection back as one joined string.
     */
    @GET("discover/all/tag")
    Call<BaseListResponse<ExploreTabs>> getExploreTabs();

    /**
     * Reads the tags the current user has chosen, as single ExploreTab entries.
     */
    @GET("discover/user/tag")
    Call<BaseListResponse<ExploreTab>> getUserExploreTabs();

    /**
     * 发现上传询问标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("discover/user/upload")
    Call<BaseSingleResponse<Void>> uploadExploreTabs(@Field("discoverId") String discoverIdList);


    /**
     * Lists content for one discover tag. The discoverId comes from the tag lists or from
     * getDiscoverIdByName, needReplay is an int flag, and paging uses the shared PAGE keys.
     */
    @GET("discover/detail")
    Call<BaseSingleResponse<ExploreList>> getExploreList(@Query("discoverId") int discoverId, @Query(TYPE) int type, @Query("needReplay") int needReplay, @Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * Resolves a tag title to its id. The payload is a boxed Integer, so a caller that unboxes it
     * into getExploreList's int discoverId must handle a null result first.
     */
    @GET("discover/getId")
    Call<BaseSingleResponse<Integer>> getDiscoverIdByName(@Query("discoverTitle") String discoverTitle);

    /**
     * 获取地址
     *
     * @param location
     * @return
     */
    @GET(ADDRESS)
    Call<BaseSingleResponse<Address>> getAddress(@Query(LOCATION) String location);


    /**
     * 校验兑换码
     *
     * @param code 兑换码
     * @return
     */
    @GET("redeem")
    Call<BaseSingleResponse<Redeem>> getRedeem(@Query("redeemCode") String code);

    /**
     * uid 获取直播详情
     *
     * @param roomId
     * @return
     */
    @GET("room")
    Call<BaseSingleResponse<HisRoomDetailResponse>> getHisRoomDetail(@Query(ROOM_ID) String roomId);

    /**
     * 获取直播回放详情
     *
     * @param roomId
     * @return
     */
    @GET("room/video/detail")
    Call<BaseSingleResponse<HisLiveVideoDetailResponse>> getHisLiveVideoDetail(@Query(ROOM_ID) String roomId);

    /**
     * 直播点赞
     *
     * @param likeCount
     * @return
     */
    @FormUrlEncoded
    @POST("room/user/like")
    Call<BaseSingleResponse<Void>> likeHisLive(@Field(ROOM_ID) String roomId,
                                               @Field(LIKE_COUNT) int likeCount);

    /**
     * 获取直播评论列表
     *
     * @param roomId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("room/comments")
    Call<BaseListResponse<LiveChatResponse>> getHisLiveCommentList(@Query(ROOM_ID) String roomId,
                                                                   @Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取直播评论列表/礼物后台接口组合以后
     *
     * @param roomId
     * @param id
     * @param type
     * @return
     */
    @GET("room/comments/v2")
    Call<BaseSingleResponse<HisLiveCommentAndPropDatas>> getHisLiveCommentAndPropList(@Query(ROOM_ID) String roomId,
                                                                   @Query("id") int id,
                                                                   @Query("type") int type,
                                                                   @Query(DATE) String date);


    /**
     * 获取主播等级
     *
     * @return
     */
    @GET("miscellaneous/grade/list")
    Call<BaseListResponse<UserGrade>> getGrade();

    /**
     * Profile lookup for another user. getUserFirstActivate takes the same two queries and returns
     * the same UserDetailInfo from a different path.
     */
    @GET("user")
    Call<BaseSingleResponse<UserDetailInfo>> getUserDetail(@Query(OTHER_USER_ID) int otherUserId, @Query(TYPE) int type);

    /**
     * Same inputs and response type as getUserDetail. The path is spelled "fisrt" as shown, and
     * that exact spelling is what the request sends.
     */
    @GET("user/fisrt/activate")
    Call<BaseSingleResponse<UserDetailInfo>> getUserFirstActivate(@Query(OTHER_USER_ID) int otherUserId,@Query(TYPE)int type);

    /**
     * 红包接口
     *
     * @return
     */
    @GET("user/handsel/list")
    Call<BaseListResponse<HandselUser>> getHandselList(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(OTHER_USER_ID) int otherUserId);

    /**
     * Returns totals for the user whose paged entries getHandselList lists. Both calls key the
     * user by OTHER_USER_ID.
     */
    @GET("user/handsel/data")
    Call<BaseSingleResponse<HandselCount>> getHandselCount(@Query(OTHER_USER_ID) int otherUserId);

    /**
     * 不再显示荣誉图像数据
     *
     * @param userToId
     * @return
     */
    @FormUrlEncoded
    @POST("user/hidden")
    Call<BaseSingleResponse<String>> toHiddenUser(@Field(USER_TO_ID) int userToId);

    /**
     * 历史直播
     *
     * @param page        页数
     * @param pageSize    每页条数
     * @param otherUserId 用户ID
     * @param type        类型
     * @return
     */
    @GET("user/rooms")
    Call<BaseListResponse<LiveDetail>> getLiveDetailList(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(OTHER_USER_ID) int otherUserId, @Query(TYPE) int type);


    /**
     * 获取用户功能列表
     *
     * @return
     */
    @GET("user/func/list")
    Call<BaseListResponse<Banner>> getUserFuncList();

    /**
     * 删除照片
     *
     * @param photoId
     * @return
     */
    @FormUrlEncoded
    @POST("user/photo/invalid")
    Call<BaseResponse> deletePhoto(@Field(PHOTO_ID) int photoId);

    /**
     * 上传图片
     *
     * @param url 地址
     * @return
     */
    @FormUrlEncoded
    @POST("user/photo")
    Call<BaseSingleResponse<Integer>> uploadPhoto(@Field(URL) String url);

    /**
     * 获取图片上传token
     *
     * @return
     */
    @GET("user/photo/token")
    Call<BaseSingleResponse<String>> getUploadToken();

    /**
     * 获取相册
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("user/photo")
    Call<BaseListResponse<Album>> getUserPhotoList(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(OTHER_USER_ID) int otherUserId);


    /**
     * Spells its queries as literals; they match the PAGE, PAGE_SIZE, MAIN_ID and OTHER_ID
     * constants. mainId is an int while otherId is a String. getNearbyFriends reads the older
     * "user/around" path.
     */
    @GET("user/around/v2")
    Call<BaseListResponse<NearbyData>> getNearby(@Query("page") int page, @Query("pageSize") int pageSize,@Query("mainId") int mainId,@Query("otherId") String otherId);


    /**
     * 获取关注列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("user/follows")
    Call<BaseListResponse<User>> getUserFollows(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(OTHER_USER_ID) int otherUserId);

    /**
     * Paged search inside one user's follow list, combining getUserFollows's inputs with
     * SEARCH_CONTENT.
     */
    @GET("user/follows/search")
    Call<BaseListResponse<User>> getSearchFollows(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(SEARCH_CONTENT) String searchContent, @Query(OTHER_USER_ID) int otherUserId);

    /**
     * Same search key as getSearchFollows, but with no paging or user id, and it returns
     * ShareTargetModel items to pick a share target from.
     */
    @GET("user/follows/search/v2")
    Call<BaseListResponse<ShareTargetModel>> getShareTargetModelList(@Query(SEARCH_CONTENT) String searchContent);

    /**
     * Lists chat sessions page by page. getMessageList then opens one session's messages.
     */
    @GET("chat/list")
    Call<BaseListResponse<SessionDetail>> getSessionList(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * The argument named otherUserId is sent under USER_TO_ID, not OTHER_USER_ID, matching the key
     * sendMessage uses for the receiver.
     */
    @GET("chat/content")
    Call<BaseListResponse<Message>> getMessageList(@Query(USER_TO_ID) int otherUserId, @Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * fans
     *
     * @return
     */
    @GET("fans")
    Call<BaseListResponse<User>> getFans(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * otherfans
     *
     * @return
     */
    @GET("fans")
    Call<BaseListResponse<User>> getOtherFans(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(OTHER_USER_ID) int otherUserId);

    /**
     * 批量关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("batch/follow")
    Call<BaseSingleResponse<Void>> toFollowBatch(@Field(USER_TO_IDS) String userIds);

    /**
     * 关注用户
     *
     * @param userToId
     * @param type     关注状态
     * @return
     */
    @FormUrlEncoded
    @POST("follow")
    Call<BaseSingleResponse<FollowResponse>> toFollowUser(@Field(USER_TO_ID) int userToId,
                                                          @Field(STATUS) int type);


    /**
     * 关注用户
     *
     * @param userToId
     * @param type     关注状态
     * @return
     */
    @FormUrlEncoded
    @POST("follow")
    Call<BaseSingleResponse<FollowResponse>> toFollowUser(@Field(USER_TO_ID) int userToId,
                                                          @Field(STATUS) int type,
                                                          @Field(ROOM_ID) String roomId);

    /************************IM*****************************/

    /**
     * 发送消息
     *
     * @param receiver 接受者
     * @param content  内容
     */
    @FormUrlEncoded
    @POST("chat")
    Call<BaseSingleResponse<Void>> sendMessage(@Field("userToId") int receiver, @Field(CONTENT) String content);

    /**
     * 上传ID
     *
     * @param deviceTtoken
     * @return
     */
    @FormUrlEncoded
    @POST("device/upload")
    Call<BaseResponse> uploadDeviceId(@Field(DEVICE_UUID) String deviceTtoken,
                                      @Field(DEVICE_UUID_TYPE) int deviceTtokenType);

    /**
     * 上传ID
     *
     * @param queryId
     * @return
     */
    @FormUrlEncoded
    @POST("live/story/readed")
    Call<BaseResponse> uploadDeviceId(@Field("storyId") String queryId);

    /**
     * 微信充值回调
     *
     * @param return_code   支付完成之后，回调函数
     * @param out_trade_no  微信订单号
     * @param openId openId
     * @return
     */
    @GET("weixin/notify")
    Call<WeChatPayNotifyResponse> weChatPayNotify(@Query(RETURN_CODE) String return_code, @Query(OUT_TRADE_NO) String out_trade_no,@Query(OPEN_ID)String openId);

    /**
     * 上传设备数据到服务器
     *
     * @param deviceType
     * @param system
     * @param channel
     */
    @FormUrlEncoded
    @POST("android/userDevice")
    Call<BaseSingleResponse<Integer>> uploadUserDeviceData(@Field(USER_DEVICE_TYPE) String deviceType,
                                                           @Field(USER_DEVICE_SYSTEM) String system,
                                                           @Field(USER_DEVICE_CHANNEL) String channel);

    /****************对讲********************/
    /**
     * 创建直播间
     *
     * @param homeOwnerId
     * @param groupId
     * @param cover
     * @param vid
     * @return
     */
    @FormUrlEncoded
    @POST("room/create")
    Call<BaseSingleResponse<Void>> createRoom(@Field(ROOM_ID) String homeOwnerId, @Field(DESCRIPTION) String groupId, @Field(ROOM_COVER) String cover, @Field("vid") String vid);

    /**
     * 创建私密直播间
     *
     * @param homeOwnerId
     * @param groupId
     * @param useIds
     * @return
     */
    @FormUrlEncoded
    @POST("room/private/create")
    Call<BaseSingleResponse<Void>> createPrivateRoom(@Field(ROOM_ID) String homeOwnerId, @Field(DESCRIPTION) String groupId, @Field(ROOM_COVER) String cover, @Field("vid") String vid, @Field("type") int type, @Field("allin") int allin, @Field("userIds") String useIds, @Field("groupId") String key, @Field("password") String password);

    @FormUrlEncoded
    @POST("update/private/room")
    Call<BaseSingleResponse<Void>> updatePrivateRoom(@Field(ROOM_ID) String homeOwnerId, @Field("allin") int allin, @Field("userIds") String useIds, @Field("groupId") String key, @Field("password") String password);
    /**
     * 更新直播间
     *
     * @param homeOwnerId
     * @param groupId
     * @param cover
     * @param vid
     * @return
     */
    @FormUrlEncoded
    @POST("room/update")
    Call<BaseSingleResponse<Void>> updateLiveRoom(@Field(ROOM_ID) String homeOwnerId, @Field(DESCRIPTION) String groupId, @Field(ROOM_COVER) String cover, @Field("vid") String vid);

    /**
     * 删除房间
     *
     * @param homeOwnerId
     * @return
     */
    @FormUrlEncoded
    @POST("room/delete")
    Call<BaseSingleResponse<Void>> deleteRoomLiveHistory(@Field(ROOM_ID) String homeOwnerId);

    /**
     * Batch form of deleteRoomLiveHistory. Ids go in one "roomIds" string that the caller joins,
     * rather than under ROOM_ID.
     */
    @FormUrlEncoded
    @POST("room/delete/batch")
    Call<BaseSingleResponse<Void>> betchDeleteRoomLiveHistory(@Field("roomIds") String roomIds);

    /**
     * 停止直播
     *
     * @return
     */
    @FormUrlEncoded
    @POST("room/stop")
    Call<BaseSingleResponse<OwnerStopLiveResponse>> stopLive(@Field(ROOM_ID) String homeOwnerId);

    /**
     * 上传主播视频地址
     */
    @FormUrlEncoded
    @POST("room/owner/video")
    Call<BaseSingleResponse<Void>> uploadOwnerVideoUrl(@Field(ROOM_ID) String roomId, @Field("ownerVideoUrl") String ownerVideoUrl);

    /**
     * 获取直播封面
     *
     * @param roomId
     * @return
     */
    @GET("room/covers")
    Call<BaseSingleResponse<LiveCoverResponse>> getLiveCovers(@Query(ROOM_ID) String roomId);

    /**
     * 上报直播流统计数据
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/stat/portal/net")
    Call<BaseSingleResponse<Void>> getLiveQosLog(@Field("msg") String content);

    /**
     * 创建群
     *
     * @param userIds
     * @return
     */
    @FormUrlEncoded
    @POST("/group/create")
    Call<BaseSingleResponse<CreateGroupResult>> createGroupChat(@Field(NAME) String groupName, @Field("userIds") String userIds, @Field("avatar") String avatar);

    /**
     * 检查是否可以创建群
     */
    @GET("group/create/check")
    Call<BaseSingleResponse<CheckCreateGroup>> checkCreateGroup();

    /**
     * 群id列表
     */
    @GET("group/idList")
    Call<BaseSingleResponse<Gids>> getGids();

    /**
     * 群列表信息
     *
     * @return list
     */
    @GET("group/list")
    Call<BaseSingleResponse<Groups>> getGroupList();

    /**
     * 群列表信息
     */
    @GET("/group/list")
    void getGroupList(Callback<BaseSingleResponse<Groups>> callback);

    /**
     * 群成员列表
     *
     * @return list
     */
    @GET("/group/member/list")
    Call<BaseSingleResponse<GroupMemberList>> getGroupMemberList(@Query("gid") int gid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 邀请群成员
     *
     * @param gid
     * @param usersIds
     * @return
     */
    @FormUrlEncoded
    @POST("group/invite")
    Call<BaseSingleResponse<InviteGroupResult>> groupInvite(@Field("gid") int gid, @Field("userIds") String usersIds);

    /**
     * 踢人
     *
     * @param gid
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("group/kick")
    Call<BaseSingleResponse<KickMemberFromGroupResponse>> kickMemberFromGroup(@Field("gid") int gid, @Field("uid") int userId);

    /**
     * 群设置
     *
     * @param gid
     * @param rename
     * @param isPush
     * @return
     */
    @FormUrlEncoded
    @POST("/group/member/setting")
    Call<BaseSingleResponse<CreateGroupResult>> groupSetting(@Field("gid") int gid, @Field("nickname") String rename, @Field("remind") int isPush);

    /**
     * 群名字修改\头像
     *
     * @param gid
     * @param name
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("group/update")
    Call<BaseSingleResponse<CreateGroupResult>> groupSettingByHolder(@Field("gid") int gid, @Field(NAME) String name, @Field(AVATAR) String avatar);

    /**
     * 退出群
     *
     * @param gid
     * @return
     */
    @FormUrlEncoded
    @POST("group/quit")
    Call<BaseSingleResponse<Void>> quitGroup(@Field("gid") int gid);

    /**
     * 群转让
     *
     * @param gid
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("group/ownerChange")
    Call<BaseSingleResponse<CessionGroupResult>> cessionGroup(@Field("gid") int gid, @Field("uid") int uid);

    /**
     * 开启私密直播
     *
     * @param privateKey
     * @return
     */
    @GET("get/private/room/info")
    Call<BaseSingleResponse<PrivateLiveInfoResponse>> getPrivateLiveInfo(@Query(PRIVATE_KEY) String privateKey);

    /**
     * 当前正在开播新用户列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("user/hot/v1")
    Call<BaseSingleResponse<PopularUsersResponse>> getPopularUsers(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * 根据用户ids判断用户可以是否可以创建群以及能否邀请
     *
     * @return
     */
    @GET("/group/bothFollowList")
    Call<BaseMapResponse<String, User>> getCreateGroupFriendList(@Query("gid") Integer chatGroupId);

    /**
     * 群消息已读时间
     *
     * @param type
     * @return
     */
    @GET("group/chat/unreadList")
    Call<BaseResponse<GroupUnReadMessage>> getUnReadGroupList(@Query("gid") int type);

    /**
     * 获取最后更新未读群消息数据
     *
     * @return
     */
    @GET("group/chat/unread")
    Call<BaseResponse<LaststUnReadMessage>> getLaststUnreadGroupChat();

    /**
     * v版本 发送结果
     *
     * @param value
     * @return
     */
    @GET("send/top/list")
    Call<BaseListResponse<TopUser>> getTopGiftToOther(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(DATE_TYPE) int value);

    /**
     * v版本 接受结果
     *
     * @param value
     * @return
     */
    @GET("receive/top/list")
    Call<BaseListResponse<TopUser>> getTopGiftToMe(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(DATE_TYPE) int value);

    /**
     * v版本 粉丝列表
     *
     * @return
     */
    @GET("fans/top/list")
    Call<BaseListResponse<TopUser>> getTopFans(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /*************************关于直播间偶像剧************************************/
    /**
     * 获取屏蔽列表
     */
    @GET("blacks")
    Call<BaseMapResponse<String, User>> getBlacks();

    /**
     * 增加屏蔽
     */
    @FormUrlEncoded
    @POST("/live/story/setting/block")
    Call<BaseSingleResponse<BaseResponse>> addLiveStoryBlockUser(@Field("blockUserId") int blockUserId,@Field("flag")int flag);

    /**
     * 删除用户的直播偶像剧
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("live/story/del")
    Call<BaseResponse> delLiveStory(@Field("storyId") String id);

    /**
     * 上传当前直播间封面
     *
     * @param picUrl      直播间封面
     * @param roomOwnerId 房主Id
     * @return
     */
    @FormUrlEncoded
    @POST("/live/story")
    Call<BaseSingleResponse<BaseResponse>> uploadLiveStory(@Field("picUrl") String picUrl, @Field("roomOwnerId") int roomOwnerId);

    /**
     * 获取剧集
     * @return
     */
    @GET("/live/story")
    Call<BaseSingleResponse<StoryModle>> getLiveStory(@Query("prevStoryId") String prevId);
    /**
     * 获取剧集详情
     * @return
     */
    @GET("live/story/info")
    Call<BaseSingleResponse<StoryModle>> getLiveStoryInfo(@Query("storyId") String id);
    /**
     * 获取我的剧集
     * @return
     */
    @GET("live/story/mine")
    Call<BaseSingleResponse<StoryModle>> getMineLiveStory(@Query("prevStoryId") String prevId);

    /**
     * 剧集表态图标配置
     */
    @GET("live/story/attitude/icon/config")
    Call<BaseListResponse<AttitudeIcon>> getAttitudeIcon();

    /**
     * 对剧集表态
     */
    @FormUrlEncoded
    @POST("live/story/attitude")
    Call<BaseResponse> praiseStory(@Field("storyId") String storyId, @Field("attitude") int attitude);

    /**
     * 举报剧集
     */
    @FormUrlEncoded
    @POST("live/story/report")
    Call<BaseResponse> reportLiveStory(@Field("storyId") String storyId);


    /**
     * 获取当前用户开播拒绝名单设置
     */
    @GET("/live/story/setting")
    Call<BaseSingleResponse<LiveStorySetting>> getLiveStorySetting( );

    /**
     * 添加或删除当前用户开播拒绝名单
     */
    @FormUrlEncoded
    @POST("/live/story/setting/watch")
    Call<BaseSingleResponse<BaseResponse>> liveStorySettingWatch(@Field("flag") int flag);

    /*************************关于直播间偶像剧************************************/

    /*************************关于直播间弹幕*************************************/
    /**
     * 发送弹幕
     *
     * @return
     */
    @GET("broadcast/use")
    Call<BaseSingleResponse<BaseResponse>> sendBroadCastContent(@Query("content") String content);

    /**
     * 快捷发言列表
     */
    @GET("shortcutWords/list")
    Call<BaseListResponse<ShortCutWord>> getShortCutWords();
    /*************************关于直播间弹幕*************************************/
    /**
     * 后台获取余额
     *
     * @return
     */
    @GET("user/account")
    Call<BaseSingleResponse<UserAccount>> getUseAccount();


    /**
     * 我的页功能配置
     *
     * @return
     */
    @GET("param/dict")
    Call<BaseListResponse<ConfigItem>> getConfig();

    /**
     * 发现页功能配置
     *
     * @return
     */
    @GET("menu/dict")
    Call<BaseListResponse<HeaderResponse>> dict(@Query(TYPE) int type);

    /**
     * 获取图片字典
     *
     * @return
     */
    @GET("picture/dict")
    Call<BaseListResponse<PictureDictResponse>> getPictureDict();

    /**
     * 兑换
     * @param inviteUserId
     * @return
     */
    @FormUrlEncoded
    @POST("userInvite/getDiamond")
    Call<BaseSingleResponse<GetDiamondResult>>getDiamond(@Field("inviteUserId")int inviteUserId);

    /**
     * 邀请好友页面获取相关数据
     * @return
     */
    @POST("userInvite/page")
    Call<BaseSingleResponse<InviteInfo>>getInviteInfo();

    /**
     * 获取分享文案s
     * @param videoType
     * @return
     */
    @GET("system/template")
    Call<BaseSingleResponse<InviteResponse>>getInviteTemplate(@Query(TYPE)int videoType);


    /**
     * 获取邀请好友列表
     * @return
     */
    @FormUrlEncoded
    @POST("userInvite/list")
    Call<BaseSingleResponse<InviteInfo>>getInviteFriendList(@Field("maxInviteUserId")int minInviteUserId,@Field("pageSize")int pageSize);

    /**
     * 获取活动规则
     * @return
     */
    @GET("userInvite/rules")
    Call<BaseSingleResponse<InviteRule>>getInviteRules();


    /**
     * 获取附近的人标签
     *
     * @return
     */
    @GET("near/people/tag")
    Call<BaseSingleResponse<NearbyPeopleTagResponse>> getNearbyTags();

    /**
     * 获取附近的
     *
     * @param page
     * @param pageSize
     * @return list
     */
    @GET("user/around")
    Call<BaseSingleResponse<NearbyUsersResponse>> getNearbyFriends(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize);

    /**
     * 用户等级限制
     *
     * @return
     */
    @GET("user/grade/privilege")
    Call<BaseListResponse<UserPrivilege>> getUserPrivilege();

    /**
     * 存量用户拉取表情配置
     *
     * @return 表情包名称
     */
    @GET("facePackage/listByUser")
    Call<BaseListResponse<EmojiPacketResponse>> getUserEmojiList(@Query("meiboId") String meiboId);

    /**
     * 增量用户用户拉取表情配置
     *
     * @return 表情包名称
     */
    @GET("facePackage/allList")
    Call<BaseListResponse<EmojiPacketResponse>> getAllEmojiList(@Query(TYPE) int type);

    /**
     * 获取单个表情包所有图标
     *
     * @param packageId
     * @return
     */
    @GET("facePackage/listByPackageId")
    Call<BaseListResponse<ChatFaceItem>> getChatFaceListFromPackage(@Query("packageId") int packageId);

    /**
     * 查询单个表情的详情
     *
     * @param packageId
     * @return
     */
    @GET("face/queryById")
    Call<BaseSingleResponse<ChatFaceItem>> getChatFaceDetail(@Query("packageId") int packageId);

    /**
     * jufun获取当前可以设置的弹幕等级
     *
     * @return
     */
    @GET("user/grade/setPubmsgGrade")
    Call<BaseSingleResponse<Integer>> getCanSetLiveCommentLevel();

    /**
     * 获取所有表情包
     *
     * @return
     */
    @GET("facePackage/listByPackageName")
    Call<BaseListResponse<EmojiEntityResponse>> getALlEmojiByName(@Query("facePackageName") String facePackageName);

    /**
     * 表情未付费点击表情包
     *
     * @return
     */
    @FormUrlEncoded
    @POST("facePackage/command")
    Call<BaseSingleResponse<Void>> payEmoji(@Field("facePackageId") int facePackageId,
                                            @Field("buyType") int buyType,
                                            @Field("commandType") int commandType);


    /**
     * 分享到其他平台
     *
     * @return
     */
    @GET("/share/live")
    Call<BaseSingleResponse<ShareLiveResult>> shareLive(@Query(ROOM_ID) String id,
                                                        @Query("shareFlag") int getCoin,
                                                        @Query("target") int target,
                                                        @Query("isSuccess") int isSuccess);

    /**
     * 获取直播分享数据
     */
    @GET("share/live")
    Call<BaseSingleResponse<ShareLiveResponse>> getShareLiveData(@Query(ROOM_ID) String roomId,
                                                                 @Query("shareFlag") int shareFlag,
                                                                 @Query("target") int target);

    /**
     * 获取应用分享数据
     */
    @GET("share/soft")
    Call<BaseSingleResponse<ShareAppResponse>> getShareAppData();

    /**
     * 发送匹配联系人通讯录请求
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/phones")
    Call<BaseListResponse<SearchFriendResponse>> toMatchContacts(@Field(CONTACTS) String phoneEncrs, @Field(ADDITIONAL) int page);

    /**
     * 获取重要设置页面
     *
     * @return
     */
    @GET("/param/xyw/info")
    Call<BaseSingleResponse<ParamResponse>> getParamInfo();

    /**
     * Reads the props banner list with no inputs.
     */
    @GET("propsBanner/getList")
    Call<BaseListResponse<PropsBanner>> propsBannerList();

    /*************************USE THEME***************************/

    @FormUrlEncoded
    @POST("theme/use")
    Call<BaseSingleResponse<UseThemeResponse>> useTheme(@Field("themeId") int themeId);

    /**
     * 获取微博好友
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/weibo/friends")
    Call<BaseListResponse<SearchFriendResponse>> getWeiboFriends(@Field(UID)String uid,@Field(ACCESS_TOKEN)String accessToken);
    /**
     *
     * 获取私信权限
     * */
    @GET("/user/privatemsg/permission")
    Call<BaseSingleResponse<PrivatePermissionResponse>> getPrivatePermission();

    /**
     * 获取当前场次拥堵比率
     */
    @GET("beef/elegant/user")
    Call<BaseSingleResponse<PlayerRewardRateResponse>> getRewardRateInfo(@Query("roomId") long roomId, @Query("anchorUserId") int anchorId);

    /**
     * 发送水果机下注信息并获取结算后的资金信息
     */
    @GET("game/fruit/start")
    Call<BaseSingleResponse<LuckFruitStartData>> getFruitStartInfo(@Query("roomId") long roomId, @Query("betInfo") String index);

    /**
     * 获取转发打赏免费礼物
     */
    @GET("/user/share/live")
    Call<BaseSingleResponse<ShareLiveGetCoinResponse>> getUserShareLive(@Query("roomId") int otherId );

    /**
     *获取当前推荐按钮数据
     */
    @GET("/user/issue")
    Call<BaseSingleResponse<RequestUrlDefResponse>> getRequestUrlDef();


    /**************************BUY THEME*****************************************/
    @FormUrlEncoded
    @POST("theme/purchase")
    Call<BaseSingleResponse<BuyThemeResponse>> buyTheme(@Field("themeId") int themeId,@Field("buyType")int buyType);

    /**
     * 获取某个主播左右两边玩家人数
     */
    @GET("beef/banker/list")
    Call<BaseListResponse<HundredBullBankerResponse>> getHundredBullBankerList(@Query(ROOM_ID) int roomId);


    /**
     *获取短信验证码
     */
    @GET("smscode")
    Call<BaseSingleResponse<String>>getSmsCode(@Query("phone")String phone,@Query("type")int smsType,@Query("status")int smsStatus);

    /**************************LIVE THEME******************************************/

    @GET("theme/recommend")
    Call<BaseSingleResponse<LiveThemeBanner>> getThemeBanner();

    /**
     * Lists all themes as LiveTheme items. getUserThemeList returns the same type, and buyTheme
     * and useTheme act on a theme by its int themeId.
     */
    @GET("themes/list")
    Call<BaseListResponse<LiveTheme>> getThemeList();

    /**
     * Lists the current user's themes with the same element type as getThemeList, so both can feed
     * one adapter.
     */
    @GET("myThemes/list")
    Call<BaseListResponse<LiveTheme>> getUserThemeList();

    /**
     *获取应用市场列表
     */
    @GET("android/markets")
    Call<BaseListResponse<MaketData>> getApkMarkets();

    /**************************KTV******************************************/

    @GET("ktv/search")
    Call<BaseSingleResponse<SongResponse>> getKtvSearch(@Query(PAGE) int page, @Query(PAGE_SIZE) int pageSize, @Query(CONTENT) String content);

    /**
     * Returns the same SongResponse as getKtvSearch but without paging or search text.
     */
    @GET("ktv/top")
    Call<BaseSingleResponse<SongResponse>> getKtvTop();

    /**
     *获取直播任务列表
     */
    @GET("/user/stat/task")
    Call<BaseSingleResponse<LiveTaskInfo>> getLiveTaskList();

    /**
     * 领取直播任务
     */
    @POST("/user/stat/dotask")
    Call<BaseSingleResponse<BaseResponse>> receiveLiveTaskReward(@Query(DATE)String date,@Query("taskNo")int type);

    /**
     * 直播数据主页
     */
    @GET("/user/stat/main")
    Call<BaseSingleResponse<LiveStatistics>> getLiveStatisticsMainData();

    /**
     * 某天的直播数据
     */
    @GET("/user/stat/day")
    Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsDayDetail(@Query(DATE) String date);

    /**
     * 某月的直播数据
     */
    @GET("/user/stat/month")
    Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsMonthDetail(@Query(DATE) String date);

    /**
     * The path has no leading slash, unlike the neighbouring "/user/stat" calls, so Retrofit
     * resolves it against the full base URL instead of the host root.
     */
    @GET("user/stat/all")
    Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsMonthList(@Query(DATE) String date);

    @GET("/user/stat/daysecs")
    Call<BaseListResponse<LiveDayStatistics>> getLiveStatisticsDayList(@Query(DATE) String date, @Query("forward") boolean forward);

    /**
     * Monthly counterpart of getLiveStatisticsDayList, with the same date and forward inputs and
     * the same LiveDayStatistics elements.
     */
    @GET("/user/stat/monthsecs")
    Call<BaseListResponse<LiveDayStatistics>> getLiveStatisticsMouthList(@Query(DATE) String date, @Query("forward") boolean forward);

    /**
     * 领取任务中心的任务
     */
    @GET("user/task/center/draw")
    Call<BaseSingleResponse<TaskItem>> receiveTask(@Query("taskId")int type);
    /**
     * 获取任务列表
     */
    @GET("user/task/center/list")
    Call<BaseSingleResponse<TaskInfo>> getTaskList();

    /*************************Generate Article********************************/

    /**
     * 获取素材分组
     *
     * @return
     */
    @GET("miscellaneous/assist/material/group")
    Call<BaseListResponse<MaterialListResponse>> getFieldMaterial();

    /**
     * 获取素材详情
     *
     * @return
     */
    @GET("miscellaneous/assist/material/detail")
    Call<BaseListResponse<MaterialDetailResponse>> getMaterialDetail(@Query("groupId") int groupId);

    /**
     * 标记剧集已读
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live/story/readed")
    Call<BaseResponse> liveStoryReaded(@Field("storyId") String storyId);


    /***************************************VIP************************************************/

    /**
     * VIP拉取列表
     *
     * @return
     */
    @GET("miscellaneous/vip/list")
    Call<BaseListResponse<VipResponse>> getVipList();

    /**
     * 查询是否可以开播
     */
    @GET("room/precreate")
    Call<BaseSingleResponse<UserPreCreateLiveRoomResponse>>isPreCreateLiveRoom();

    /* ------------------------- 百人牛牛相关标签 ------------------------------ */

    /**
     * 获取最近 的对战结果
     */
    @GET("beef/victory/newHistory")
    Call<BaseSingleResponse<HundredBullHistoryResponse>>getHundredBullHistoryData(@Query("roomId") int roomId, @Query("bout") int bout);


    /**
     * Takes roomId as a String, while getHundredBullHistoryData and getHundredBullBankerList take
     * an int room id, so callers convert between the two forms.
     */
    @GET("beef/victory/list")
    Call<BaseListResponse<HundredBullTopWinnerResponse>>getHundredBullTopWinnerList(@Query("roomId") String roomId);


    /**
     * 上报房间错误日志
     */
    @FormUrlEncoded
    @POST("/room/error/report")
    Call<BaseSingleResponse<Void>> getRoomReportLog(@Field("roomId")String roomId,@Field("userId")int userId,
                                                    @Field("qilewuId")String qilewuId,@Field("bout")int bout,
                                                    @Field("stage")int stage,@Field("client")int client,
                                                    @Field("retimestamp")long retimestamp,@Field("socketStatus")int socketStatus,
                                                    @Field("versionstamp")long versionstamp);

    /**
     * 拉取游戏列表
     */
    @GET("games/v2")
    Call<BaseSingleResponse<GameData>> getGameList(@Query("type") int type);

    /**
     * 拉取游戏胜利人列表
     */
    @GET("game/winner/list")
    Call<BaseListResponse<GameWinner>> getWinnerList(@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 拉取游戏中的房间列表
     */
    @GET("room/gaming/list")
    Call<BaseListResponse<Feed>> getGameRoomList(@Query("gameId") int gameId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取游戏历史记录
     */
    @GET("/games12/deal/log")
    Call<BaseListResponse<GameHistoryRecordResponse>> getGameHistoryRecord(@Query("roomId") String roomId);

    /**
     * Returns Currency packages like getCurrency, but sends its pay type under "payType", where
     * getCurrency sends its pay type under "system".
     */
    @GET("beef/first/recharge")
    Call<BaseListResponse<Currency>> getFirstCharge(@Query("payType") int payType, @Query("system") int system);
}
