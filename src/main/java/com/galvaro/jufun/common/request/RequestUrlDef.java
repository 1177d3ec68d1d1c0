/*
 * Holds the client's request paths as public static final String constants, with no methods and no
 * instance state, so every value is fixed at compile time. Most values are server-relative paths
 * that start with a slash and carry no host. One constant holds a full address with a scheme. Two
 * path styles sit side by side: extensionless paths under /api, and paths ending in .do under
 * other prefixes. A few paths contain a %d placeholder and must go through String.format with an
 * integral argument before use; the rest are used exactly as written.
 */
package com.galvaro.jufun.common.request;

/**
 * Each field is a compile-time constant initialised from a literal, so the compiler copies its
 * value into every class that reads it. After changing a path here, those callers must be
 * recompiled, or they keep sending the old string.
 */
public class RequestUrlDef {

	/**
	 * Has no placeholder and is used as written. It is the extensionless /api form of the message
	 * status path, a different string from the .do form held by MSG_STATUS further down.
	 */
	public static final String API_MSG_SATATUS = "/api/msg/status";
		
	/**
	 * The %d placeholder is filled by String.format with an integral value, for example
	 * String.format(MOBLE_API_USER_PROFILE_PHOTOLIST, 42) yields /api/user/profile/42/photolist.
	 * Passing a String argument throws IllegalFormatConversionException, and calling format with
	 * no argument throws MissingFormatArgumentException.
	 */
	public static final String MOBLE_API_USER_PROFILE_PHOTOLIST = "/api/user/profile/%d/photolist";
	/**
	 * Apart from partylist and followMe, the profile actions from here down to setPartyShow have
	 * no placeholder and are sent to a fixed path.
	 */
	public static final String MOBILE_API_USER_PROFILE_ALBUM_UPLOAD = "/api/user/profile/album/upload";
	public static final String MOBILE_API_USER_PROFILE_UPDATEAVATAR = "/api/user/profile/updateAvatar";
	public static final String MOBILE_API_USER_PROFILE_PHOTO_DELETE = "/api/user/profile/photo/delete";
	/**
	 * Formatted the same way as the photo list, with the number as the middle segment: formatting
	 * with 7 gives /api/user/profile/7/partylist.
	 */
	public static final String MOBILE_API_USER_PROFILE_PARTYLIST = "/api/user/profile/%d/partylist";
	public static final String MOBILE_API_USER_PROFILE_FOLLLOW = "/api/user/profile/follow";
	public static final String MOBILE_API_USER_PROFILE_CANCEL_FOLLOW = "/api/user/profile/cancelFollow";
	/**
	 * Also needs String.format. A long or Long argument works as well as an int, since %d accepts
	 * any integral type.
	 */
	public static final String MOBILE_API_USER_PROFILE_FOLLOWME = "/api/user/profile/%d/followMe";
	public static final String MOBILE_API_USER_PROFILE_CHANGEOPENCONTACT = "/api/user/profile/changeOpenContact";
	public static final String MOBILE_API_USER_PROFILE_CHANGE_BACKGROUND = "/api/user/profile/changeBackground";
	public static final String MOBILE_API_USER_PROFILE_SETDUOJUNUM = "/api/user/profile/setDuojuNum";
	public static final String MOBILE_API_USER_PROFILE_SETPARTYSHOW = "/api/user/profile/setPartyShow";
	
	/**
	 * Ends in a slash and has no placeholder, so a value has to be appended by concatenation;
	 * appending 42 gives /api/user/profile/42. Passing it through String.format with an argument
	 * returns it unchanged, because Formatter ignores surplus arguments.
	 */
	public static final String MOBILE_API_USER_PROFILE_ID = "/api/user/profile/";
	
	/***
	 * 忘记密码
	 */
	public static final String MOBILE_API_USER_FIND_PASSWORD = "/api/user/findPassword";
	
	
	/**
	 * These three share the /api/member/findPassword prefix, while the extensionless find-password
	 * path just above sits under /api/user, so they are different paths.
	 */
	public static final String API_FINDPWD_GET_CODE = "/api/member/findPassword/getCode";
	public static final String API_FINDPWD_CHECK_CODE = "/api/member/findPassword/checkCode";
	public static final String API_FINDPWD = "/api/member/findPassword";
	
	
	/**
	 * Each of these three detail paths ends in %d, so the number becomes the final segment:
	 * formatting MOBILE_API_PAGE_SHOP_DETAIL with 15 gives /api/page/shop/detail/15.
	 */
	public static final String MOBILE_API_DIY_DETAIL = "/api/page/diy/detail/%d";
	public static final String MOBILE_API_PAGE_PARTY_DETAIL = "/api/page/party/detail/%d";
	public static final String MOBILE_API_PAGE_SHOP_DETAIL = "/api/page/shop/detail/%d";
	
	
	public static final String MOBILE_API_KEYWORD_LIST = "/api/keyword/list";
	
	/**
	 * 手机号获取验证码接口
	 */
	public static final String MOBILE_API_MEMBER_REGISTER_GETCODE = "/api/member/register/getCode";
	/**
	 * Order paths in the /api family carry no extension. The .do ticket and cost paths further
	 * down use /order/... without the /api prefix, for example ORDER_TICKET_COST.
	 */
	public static final String API_MY_ORDER_LIST = "/api/order/myOrderList";
	
	/**
	 * Ticket cost, ticket detail and refund share /api/order/ticket, while refund detail and
	 * cancel detail drop the ticket segment and sit directly under /api/order.
	 */
	public static final String API_ORDER_TICKET_COST = "/api/order/ticket/cost";
	public static final String API_ORDER_TICKET_DETAIL = "/api/order/ticket/detail";
	public static final String API_ORDER_REFUND = "/api/order/ticket/refund";
	public static final String API_ORDER_REFUND_DETAIL = "/api/order/refund/detail";
	public static final String API_ORDER_CANCEL_DETAIL = "/api/order/cancel/detail";
	
	public static final String API_ORDER_CHECK_ORDER_STATUS = "/api/order/checkOrderStatus";
	
	/***
	 * 删除订单
	 */
	public static final String API_ORDER_DELETE = "/api/order/delete";
	
	/**
	 * 接口层获取版本号
	 */
	public static final String API_APPVERSION = "/api/appVersion";
		
	/**
	 * 推荐详情
	 */
	public static final String MOBILE_API_CHOSEN_DETAIL = "/api/chosen/detail";
	
	/**
	 * 接口层获取推荐列表
	 */
	public static final String MOBILE_API_CHOSEN_LIST = "/api/chosen/list";
	
	// 广播           /用户信息
	public static final String MOBILE_API_SHARE_CALLBACK = "/api/share/callback";
	
	// 注册         /账户
	
	/**
	 * 接口层用邮箱注册
	 */
	public static final String MOBILE_API_MEMBER_REGISTER_EMAIL = "/api/member/registerByEmail";
	/**
	 * 接口层用手机注册
	 */
	public static final String MOBILE_API_MEMBER_REGISTER_PHONE = "/api/member/registerByPhone";
	
	/**
	 * 绑定第三方账号
	 */
	public static final String MOBILE_API_MEMBER_REGISTER_AUTH_BIND_GETCODE = "/api/member/auth/bind/getCode";
	/**
	 * The bind check, login and third-party login paths share the /api/member prefix with the
	 * registration paths declared above.
	 */
	public static final String MOBILE_API_MEMBER_AUTH_BIND_CHECK = "/api/member/auth/bind/check";
	public static final String MOBILE_API_MEMBER_LOGIN = "/api/member/login";
	public static final String MOBILE_API_MEMBER_AUTH_LOGIN = "/api/member/auth/login";
	
	// 任务包
	public static final String MOBILE_API_PARTY_DETAIL = "/api/party/detail/";
	/**
	 * Needs String.format like the other profile lists: formatting with 3 gives
	 * /api/user/profile/3/myFollow.
	 */
	public static final String MOBILE_API_USER_PROFILE_MYFOLLOW = "/api/user/profile/%d/myFollow";
	
	/**
	 * Starts the .do family: paths that end in .do, have no /api prefix and are used as written.
	 */
	public static final String WIDGET_PAGE = "/page/widget.do";
	public static final String BANNER_PAGE = "/page/banner.do";
	
	/**
	 * The only value here with a scheme and host, so it is already a complete address. Putting a
	 * base address in front of it, as is done for the relative paths, would produce a malformed
	 * address.
	 */
	public static final String PROTOCOL_URL = "http://h5.partyhub.example/contract.html";
	
	public static final String PARTY_LIST = "/party/list.do";
	
	/**
	 * 分页请求banner界面
	 */
	public static final String PAGE_LEAD = "/page/lead.do";
	
	/**
	 * 获取帐号短信验证码
	 */
	public static final String CODE_MEMBER_REGISTER_GETCODE = "/code/member/register/getCode.do";
	/**
	 * The three verification-code paths share the /code/member prefix and differ only in the
	 * action segment: register, findPassword or auth/bind.
	 */
	public static final String USER_CODE_MEMBER_FIND_PASSWORD = "/code/member/findPassword/getCode.do";
	public static final String CODE_MEMBER_AUTH_BIND_GETCODE = "/code/member/auth/bind/getCode.do";
	// 验证手机号 第三方登录
	public static final String USER_INFO_GETCODE_LOGIN = "/user_info/getcode_bylogin.do";
	public static final String USER_INFO_LOGIN_BYPHONE = "/user_info/login_byphone.do";
	
	public static final String USER_INFO_SELECT_USER_FACE = "/user_info/select_user_face_list.do";
	/**
	 * 第三方登录判断手机号是否已存在 包括手机号、设备号信息
	 */
	public static final String TJ_USER_LOGIN_SANFANG = "/tj/user_login_sanfang.do";

	

	/***
	 * 用户修改信息，密码绑定成功后提交
	 */
	public static final String UPDATE_USER_INFO_COMPLETE = "/user_info/update_user_info_complete.do";
	
	/***
	 * 注册---通过手机注册
	 */
	public static final String USER_REGISTER_BY_PHONE = "/user_info/register_byphone.do";
	
	/***
	 * 首页详情接口
	 */
	public static final String PARTY_PAGER_INDEX = "/page/index.do";
	
	/***
	 * 任务包过滤界面接口
	 */
	public static final String PARTY_PAGE_FILTER = "/page/party/filter.do";
	
	/***
	 * 任务包搜索接口
	 */
	public static final String API_PAGE_PARTY_SEARCH = "/api/page/party/search";
	/**
	 * Unlike the party search just above, which sits under /api/page/party, user search is
	 * /api/user/search. The .do variant of user search appears later as USER_SEARCH.
	 */
	public static final String API_PAGE_USER_SEARCH = "/api/user/search";

	/***
	 * 活动详情
	 */
	public static final String PARTY_SELECT_PARTY_DETAIL = "/party/select_party_detail.do";
	
	/***
	 * 用户去占位，预置订单到数据库
	 */
	public static final String PARTY_ADD_ORDER = "/party/add_order.do";
	
	/****
	 *确定支付，通知后台验证有效性。
	 */
	public static final String PARTY_ORDER_AUDIT = "/party/order_audit.do";
	
	/***
	 * 根据订单状态查询任务包单据
	 */
	public static final String PARTY_SELECT_ORDER_STATUS = "/party/select_order_status.do";
	
	/***
	 * 删除活动评论
	 */
	public static final String PARTY_DELETE_COMMENT = "/party/delete_comment.do";

	/***
	 * 分页搜索接口
	 */
	public static final String PARTY_SEARCH_LIST = "/party/search/list.do";
	
	/****
	 * 取消报名，停办
	 */
	public static final String PARTY_CANCEL_PARTY = "/party/cancel_party.do";
	
	/***
	 * 修改任务包
	 */
	public static final String PARTY_ADD_OR_UPDATE = "/party/addOrUpdate.do";
	
	/***
	 * 上传报名照片
	 */
	public static final String UPLOAD_PICTURE = "/party/uploadPicture.do";
	
	/***
	 * 查看评论
	 */
	public static final String PARTY_SELECT_COMMENT_LIST = "/party/select_comment_list.do";
	
	/***
	 * 删除报名用户
	 */
	public static final String PARTY_OUT_JOIN_USER = "/party/out_join_user.do";
	
	/***
	 * 房主关注用户接口
	 */
	public static final String PARTY_ATTENTION_USER = "/party/attention_user.do";

	/***
	 * 查看所有评论
	 */
	public static final String PARTY_SELECT_PARTY_CONTENT = "/party/select_party_content.do";
	
	/***
	 * 查看所有劳务单明细
	 */
	public static final String PARTY_SELECT_JOIN_DETAIL = "/party/select_join_detail.do";
	
	/***
	 * 添加活动评论
	 */
	public static final String PARTY_ADD_COMMENT = "/party/add_comment.do";
	

	/***
	 * 查看劳务详情
	 */
	public static final String PARTY_ORDER_DETAIL = "/party/order_detail.do";
	/**
	 * Follows the same /party/<action>.do pattern as the order detail path above and has no
	 * placeholder.
	 */
	public static final String PARTY_ORDER_DELETE = "/party/order_delete.do";

	/***
	 * 取消活动预订单
	 */
	public static final String PARTY_CANCEL_ORDER = "/party/cancel_order.do";
	
	/**
	 * Both report paths are under /party, even the chat report. The chat membership paths use the
	 * /chat prefix instead.
	 */
	public static final String PARTY_REPROT_PARTY = "/party/report_party.do";
	public static final String PARTY_CHAT_REPORT = "/party/chat_report.do";
	
	/***
	 * 查看活动评分
	 */
	public static final String PARTY_RATE_LIST = "/party/rate_list.do";
	
	/***
	 * 添加评分
	 */
	public static final String PARTY_RATE_ADD = "/party/add_rate.do";
	
	
	
	/**
	 * These paths use the /user prefix, while several similarly named ones elsewhere use
	 * /user_info. For example, the password update exists both as /user/update_user_password.do
	 * and as /user_info/update_user_password.do.
	 */
	public static final String USER_SET_PARTY_SHOW = "/user/set_party_show.do";
	public static final String USER_UPDATE_USER_INFO = "/user/update_user_info.do";
	public static final String USER_INSERT_USER_REPROT = "/user/insert_user_report.do";
	public static final String USER_INSERT_USER_ADVICE = "/user/insert_user_advice.do";

	public static final String USER_DELETE_USER_PHOTO = "/user/delete_user_photo.do";
	
	/***
	 * 查看取消订单详情
	 */
	public static final String PARTY_CANCEL_ORDER_DETAIL = "/party/cancel_order_detail.do";
	

	/***
	 * 查看点赞列表
	 */
	public static final String PARTY_SELECT_PRAISE_LIST = "/party/select_praise_list.do";

	/***
	 * 添加点赞
	 */
	public static final String PARTY_ADD_PRAISE = "/party/add_praise.do";
	

	/***
	 * 点赞取消接口
	 */
	public static final String PARTY_CANCEL_PRAISE = "/party/cancel_praise.do";

	/***
	 * 添加任务包收藏
	 */
	public static final String PARTY_ADD_FAVORITE = "/party/add_favorite.do";

	/***
	 * 取消任务包收藏
	 */
	public static final String PARTY_CANCEL_FAVORITE = "/party/cancel_favorite.do";
	
	/***
	 * 用户取消关注
	 */
	public static final String USER_CANCEL_ATTENTION = "/party/cancel_attention.do";


	/***
	 * 查询退款详情
	 */
	public static final String PARTY_SELECT_REFUND_DETAIL = "/party/select_refund_detail.do";

	/***
	 * 确认支付
	 */
	public static final String ORDER_ORDERCOMFIRCOST = "/order/orderComfirCost.do";

	/***
	 * 查看个人所有任务包
	 */
	public static final String USER_GET_PARTY_COVER_LIST = "/user/get_party_cover_list.do";
	/**
	 * Differs from USER_SELECT_USER_PARTY further down only by the _all suffix, so the two are
	 * distinct endpoints.
	 */
	public static final String USER_SELECT_USER_PARTY_ALL = "/user/select_user_party_all.do";
	/***
	 * 选择过滤任务包的类型，单日，多日
	 */
	public static final String MAIN_PARTY_TYPE_INFO_LIST = "/page/filter.do";

	/***
	 * 查询用户信息
	 */
	public static final String USER_SELECT_USER_INFO = "/user/select_user_info.do";
	
	public static final String USER_DELETE_USER_ORDER = "/user/delete_user_order.do";

	/***
	 * 查询任务包侧边栏信息
	 */
	public static final String USER_SELECT_USER_PARTY = "/user/select_user_party.do";

	/***
	 * 更新用户号
	 */
	public static final String USER_UPDATE_USER_DUOJU_NUMBER = "/user/update_user_duoju_number.do";

	/***
	 * 上传用户头像
	 */
	public static final String USER_UPDATE_USER_FACE_URL = "/user/update_user_face_url.do";
	
	/**
	 * One of the /store paths, which also include the coupon order, coupon detail, business list
	 * and favourite endpoints; every /store path in this class ends in .do.
	 */
	public static final String BIZ_USER_INFO = "/store/biz_user/detail.do";
	

	/***
	 * 查询用户照片
	 */
	public static final String USER_SELECT_USER_PICTURE = "/user/select_user_picture.do";

	/***
	 * 个人信息，模糊定位城市
	 */
	public static final String USER_SET_USER_CITY = "/user/set_user_city.do";

	/***
	 * 任务包过滤
	 */
	public static final String PARTY_FILTER = "/page/party/filter.do";

	/***
	 * 查询订单支付状态
	 */
	public static final String ORDER_TICKET_COMFIRCOST = "/order/ticket/comfirCost.do";

	/***
	 * 生成总的交易单
	 */
	public static final String ORDER_TOTAL_TICKET_DETAIL = "/order/detail.do";

	/***
	 * 生成单张直播的交易单
	 */
	public static final String ORDER_TICKET_DETAIL = "/order/ticket/detail.do";

	/***
	 * 生成总金额
	 */
	public static final String ORDER_TICKET_COST = "/order/ticket/cost.do";

	/***
	 * 查询用户购买的门票
	 */
	public static final String USER_SELECT_USER_TICKET = "/user/select_users_ticket.do";

	/***
	 * 更新用户背景
	 */
	public static final String USER_UPDATE_USER_BG_URL = "/user/update_user_bg_url.do";

	/**
	 * The path reads select_users_party, with an s. Only that one letter separates it from
	 * select_user_party.do above.
	 */
	public static final String USER_SELECT_USERS_PARTY = "/user/select_users_party.do";

	/***
	 * 查询没有使用的所有单
	 */
	public static final String USER_SELECT_NO_USE_ORDER = "/user/select_nouse_order.do";

	
	public static final String STORE_COUPON_ORDER_DETAIL = "/store/coupon/order/detail.do";

	/***
	 * 查询所有的达人头像
	 */
	public static final String USER_GET_DAREN_COVER_LIST = "/user/get_daren_cover_list.do";

	/***
	 * 查询上线版本号
	 */
	public static final String GET_APP_VERSION = "/user/get_app_version.do";

	/**
	 * 根据type 查询基础服务表
	 */
	public static final String BASE_TYPE_INFO_LIST = "/base/type_info_list.do";

	/***
	 * 将单删除
	 */
	public static final String USER_DELETE_USER_PARTY = "/user/delete_user_party.do";

	/***
	 * 查询我的订单
	 */
	public static final String USER_SELECT_MY_ORDER = "/user/select_my_order.do";

	/**
	 * These are the .do chat paths. Their extensionless /api/chat counterparts appear later, along
	 * with a user-to-group mapping path that has no .do form here.
	 */
	public static final String CHAT_MEMBERS = "/chat/members.do";
	public static final String CHAT_TRY_JOIN = "/chat/tryJoin.do";
	public static final String CHAT_USER_EXITGROUP = "/chat/userExitGroup.do";
	/***
	 * 创建订单
	 */
	public static final String STORE_COUPON_ORDER_ADD = "/store/coupon/order/add.do";

	/**
	 * Third-party login sits under /user here, while TJ_USER_LOGIN_SANFANG above holds
	 * /tj/user_login_sanfang.do, so the two are separate paths despite their similar names.
	 */
	public static final String USER_LOGIN_SANFANG = "/user/user_login_sanfang.do";
	
	/***
	 * 第三方账号绑定手机号
	 */
	public static final String USER_MOBILE_BINDING_SANFANG = "/user/user_mobile_binding_sanfang.do";

	/****
	 * 微信支付统一下单
	 */
	public static final String WX_PAY_UNIFIEDORDER_APP = "/wxpay/unifiedOrderApp.do";

	/**
	 * 注册接口
	 */
	public static final String USER_MEMBER_REGISTERBY_PHONE = "/user/member/registerByPhone.do";
		
	/**
	 * 友盟K值接口
	 */
	public static final String TJ_BEHAVIOR = "/tj/behavior.do";
	public static final String TJ_UPDATE_BEHAVIOR = "/tj/update_behavior.do";
	
	/**
	 * Holds the same string as TJ_BEHAVIOR, and the next constant matches TJ_UPDATE_BEHAVIOR.
	 * Equal literals are interned, so either name yields the identical String instance and ==
	 * between them is true.
	 */
	public static final String TJ_USER_INFO_BEHAVIOR = "/tj/behavior.do";
	public static final String TJ_USER_INFO_UPDATE_BEHAVIOR = "/tj/update_behavior.do";

		
	/**
	 * The click-tracking paths all follow the /tj/<subject>_click.do pattern and are sent as fixed
	 * strings with no placeholder.
	 */
	public static final String TJ_AUTHOR_CLICK = "/tj/author_click.do"; // 作者点击 次数	/行为
	public static final String TJ_BUTTON_CLICK = "/tj/button_click.do";	// 按钮点击 次数	/行为	
	public static final String TJ_PARTY_CLICK = "/tj/party_click.do";	//单 点击 次数	/行为
	public static final String TJ_WIDGET_CLICK = "/tj/widget_click.do";	// 小部件 点击 次数	/行为
	
	public static final String TJ_PLAY_CLICK = "/tj/play_click.do";	// 播放 次数	/行为
	public static final String TJ_ARTICLES_CLICK = "/tj/articles_click.do";	//文章 点击 次数	/行为
	
	
	/**
	 * These two mirror the /api/member register and login paths, but sit under /tj and carry a .do
	 * suffix.
	 */
	public static final String TJ_MEMBER_REGISTER_GETCODE = "/tj/member/register/getCode.do";
	public static final String TJ_MEMBER_LOGIN = "/tj/member/login.do";
	
	
	public static final String TJ_LOGIN_BY_PHONE = "/tj/login_byphone.do";	// 手机号	登录 
	
	public static final String TJ_APP_STARTUP = "/tj/app_startup.do";	// app启动次数	/app行为数据
	public static final String TJ_USER_STAY_INTO = "/tj/user_stay_into.do";	// 时间	进入 
	public static final String TJ_USER_STAY_LEAVE = "/tj/user_stay_leave.do";	// 时间	离开提醒 
	
	
	/**
	 * service接口
	 */
	public static final String CHOSEN_ARTICLES_MORE_COMMENT = "/h5/articles/more_comment.do";		// 获取文章评论     
	/**
	 * The article comment and favourite paths all sit under /h5/articles and end in .do.
	 */
	public static final String CHOSEN_ARTICES_INSERT_COMMENT = "/h5/articles/insert_comment.do";		// 给文章加评论     
	public static final String CHOSEND_ARTICES_DELETE_COMMENT = "/h5/articles/delete_comment.do";		// 删除文章评论     	
	public static final String UPDATE_FAVORITE = "/h5/articles/update_favorite.do";		// 更新文章收藏     	
	public static final String MY_FAVORITE_CHOSEN = "/h5/articles/select_my_favorite_articles.do";		// 我的收藏 

	/***
	 * 小编推荐
	 */
	public static final String CHOSEN_EDITOR = "/chosen/editor.do";		
	/***
	 * 推荐列表
	 */
	public static final String CHOSEN_LIST = "/chosen/list.do";
	/***
	 * 小编推荐列表 
	 */
	public static final String CHOSEN_EDITOR_LIST = "/chosen/editorList.do";
	
	/***
	 * 附近任务包
	 */
	public static final String NEARBY_PARTY_LIST = "/user/get_close_party.do";	
	/***
	 * 热门城市
	 */
	public static final String PARTY_APP_CITY_LIST = "/app/city/list.do";	
	/***
	 * 首页轮播图点击
	 */
	public static final String PAGE_INDEX_BANNER_CLICK = "/tj/insert_banner_click.do";	//首页轮播图点击 /app行为数据	
	
	
	
	/**
	 * 用户调用接口
	 */
	public static final String USER_MEMBER_LOGIN = "/user/member/login.do";
	public static final String USER_FIND_PASSWORD = "/user/find_password.do";
	public static final String USER_UPDATE_USER_PASSWORD = "/user/update_user_password.do";	
	public static final String USER_INFO_UPDATE_USER_PASSWORD = "/user_info/update_user_password.do";	
	public static final String USER_SELECT_USER_ORDER = "/user/select_user_order.do";
	public static final String USER_MY_FAVORITE_PARTY_LIST =  "/user/select_my_favorite_party.do";	
	public static final String USER_MY_FAVORITE_CANCEL =  "/user/delete_my_favorite_party.do";	
	/**
	 * The generic favourite list and cancel paths use /user/favorite, separate from the
	 * party-specific favourite paths just above. The cancel path ends in cancels.do.
	 */
	public static final String USER_MY_FAVORITE_LIST =  "/user/favorite/list.do";	
	public static final String FAVORITE_CANCEL =  "/user/favorite/cancels.do";	
	public static final String USER_SELECT_MY_FAN = "/user/select_my_fan.do";	
	public static final String USER_SELECT_MY_FAVORTE_USER = "/user/select_my_favorite_user.do";	
	/**
	 * This is the only constant with the /integral prefix.
	 */
	public static final String USER_POINT = "/integral/login.do";		
	public static final String USER_PARTY_EVALUATION_PROMPT = "/user/party_evaluation_prompt.do";		
	public static final String USER_INSERT_PHOTO = "/user/insert_user_photo.do";	//生成用户照片	/用户
	/**
	 * The .do variant of user search; the extensionless /api form is API_PAGE_USER_SEARCH.
	 */
	public static final String USER_SEARCH = "/user/search.do";
	
	public static final String ORDER_COST = "/order/cost_order.do";	//订单提交时，生成交易单	/行为
	
	public static final String STORE_COUPON_DETAIL = "/store/coupon/detail.do";	//优惠券详情	/商家
	public static final String STORE_COUPON_BUY_DETAIL = "/store/coupon/buy/detail.do";	//优惠券购买详情	/商家
	public static final String STORE_BIZ_USER_LIST = "/store/biz_user/list.do";	//商圈列表	/商家
	public static final String STORE_ADD_FAVORITE = "/store/favorite/add.do";	//添加商家收藏	/商家
	public static final String STORE_CANCEL_FAVORITE = "/store/favorite/cancel.do";	//取消商家收藏	/商家
	
	
	
	/**
	 * 消息模块接口
	 */
	public static final String SYSTEM_MESSAGE_LIST = "/msg/system/list.do";	//系统消息列表	/消息
	public static final String MESSAGE_PARTY_COMMENT_LIST = "/msg/partyComment/list.do";	//任务评论列表	/消息
	public static final String SYSTEM_MESSAGE_READ = "/msg/system/read.do";	//消息阅读	/消息
	public static final String SYSTEM_MESSAGE_DELETE_MORE = "/msg/system/deleteMore.do";	//批量删除系统消息	/消息
	public static final String MESSAGE_PARTY_COMMENT_CLEAR_ALL = "/msg/partyComment/clearAll.do";	//任务评论批量删除	/消息
	public static final String SYSTEM_MESSAGE_CLEAR_ALL = "/msg/system/clearAll.do";	//全部消息删除	/消息
	
	public static final String MSG_STATUS = "/msg/status.do";	//查询消息的状态	/消息
	
	
	/**
	 * These /api message paths repeat the .do message paths above without the extension. They also
	 * add a system detail path that has no .do form here.
	 */
	public static final String MOBILE_API_MSG_SYSTEM_LIST = "/api/msg/system/list";	//系统消息列表	/消息
	public static final String MOBILE_API_MSG_PARTYCOMMENT_LIST = "/api/msg/partyComment/list";	//任务评论列表	/消息
	public static final String MOBILE_API_MSG_SYSTEM_READ = "/api/msg/system/read";	//消息阅读	/消息
	public static final String MOBILE_API_MSG_SYSTEM_DETAIL = "/api/msg/system/detail";	//获取消息内容
	public static final String MOBILE_API_MSG_SYSTEM_DELETEMORE = "/api/msg/system/deleteMore";	//批量删除系统消息	/消息
	public static final String MOBILE_API_MSG_PARTHCOMMENT_CLEARALL = "/api/msg/partyComment/clearAll";	//任务评论批量删除	/消息
	public static final String MOBILE_API_MSG_SYSTEM_CLEARALL = "/api/msg/system/clearAll";	//全部消息删除	/消息
	
	/**
	 * 订单
	 */
	public static final String USER_ORDER_NO_USE_LIST = "/user/order/no_use/list.do";	//查询没有使用的单列表	/用户
	public static final String USER_ORDER_NO_USE_DETAIL = "/user/order/no_use/detail.do";	//查询没有使用的单详情	/用户
	public static final String USER_ORDER_LIST = "/user/order/list.do";	//查询订单列表	/用户
	
	
	
	/***
	 * 
	 * api 星级评价
	 */
	public static final String API_CHOSEN_EDITORLIST = "/api/chosen/editorList";	//星级list
	public static final String API_CHOSEN_EDITOR = "/api/chosen/editor";	//星级
	
	public static final String API_CHANNEL_LIST = "/api/channel/list";	//列表
	
	
	/**
	 * Holds the same string as MOBILE_API_CHOSEN_LIST near the top, so both names reach the same
	 * path.
	 */
	public static final String API_CHOSEN_LIST = "/api/chosen/list";	//列表
	
	/**
	 * Formatted like the other profile paths: formatting with 9 gives
	 * /api/user/profile/9/followCount.
	 */
	public static final String API_USER_PROFILE__FOLLOW_COUNT = "/api/user/profile/%d/followCount";	//列表
	
	public static final String API_DIY_LBS_INFO_LIST = "/api/diy/lbs/infolist";	//小编推荐banner列表

	/**
	 * 劳务
	 */
	public static final String API_DIY_LBS_LOCATION_ZONE = "/api/diy/lbs/locationZone";	//劳务位置
	
	/**
	 * 发现界面
	 */
	public static final String API_CHOSEN_COMMEND_ADD = "/api/chosen/comment/add";	//添加评论
	public static final String API_CHOSEN_COMMEND_LIST = "/api/chosen/comment/list";	//获取评论的列表

	/**
	 * 影像
	 */
	public static final String API_DAREN_PHOTOS = "/api/daren/photoList";	//获取达人主页的影像列表
	/**
	 * The only path under /api that ends in .do. The next constant is a separate, extensionless
	 * token path.
	 */
	public static final String API_QINIU_OSS_TOKEN = "/api/qiniu_oss_token.do";	
	public static final String API_QINIU_GETTOKEN = "/api/qiniu/getToken";	
	public static final String API_CHOSEN_FAV_LIST = "/api/chosen/favorite/list";//发现收藏列表
	public static final String API_CHOSEN_GOOD = "/api/chosen/good";	
	
	public static final String API_DELETE_CHOSEN_FAV = "/api/chosen/favorite/del" ;
	
	/***
	 * 路线类
	 */
	public static final String API_ROUTE_DELETE = "/api/route/delete" ; 
	/**
	 * The delete path is under /api/route, while the route listing is under /api/profile rather
	 * than /api/user/profile.
	 */
	public static final String API_PROFILE_MY_ROUTE = "/api/profile/myRoute";
	
	/**
	 * 用户类
	 */
	public static final String API_PROFILE_FAVORITE_MY_CHOSEN = "/api/profile/favorite/myChosen";
	public static final String API_PROFILE_FAVORITE_MY_SHOP = "/api/profile/favorite/myShop";
	
	
	
	/***
	 * 任务类
	 */
	public static final String API_PAGE_INDEX = "/api/page/index";
	public static final String API_PAGE_PARTY_FILTER = "/api/page/party/filter";
	/**
	 * The path segment is newList, not list.
	 */
	public static final String API_PARTY_LIST = "/api/party/newList";//任务列表
	
	public static final String API_PAGE_LEAD = "/api/page/lead";
	
	/**
	 * 聊天类
	 */
	public static final String API_CHAT_MEMBERS = "/api/chat/members";
	
	public static final String API_CHAT_TRY_JOIN = "/api/chat/tryJoin" ; 
	public static final String API_CHAT_USER_CHAT_GROUPMAPPING = "/api/chat/userChatGroupMapping" ; 
	public static final String API_CHAT_USER_EXITGROUP = "/api/chat/userExitGroup" ; 
	
	
	/***
	 * 地址类
	 */
	public static final String API_LOCATION_LIST = "/api/location/list"; //地址列表
	public static final String API_CITY_LIST = "/api/city/citylist";  // 城市 列表
	public static final String API_CITY_SET_CITY ="/api/city/setCity";    //设置城市
	
	
	
	public static final String API_AdsRecord_Active = "/api/adsRecord/active";
	
	
	/***
	 * 评论类
	 */
	public static final String API_COMMENT_LIST = "/api/comment/list";
	
	/**
	 * 收藏类
	 */
	public static final String API_MY_FAVORITE_PARTY_LIST = "/api/myFavorite/party/list";   //收藏任务列表
	public static final String API_FAVORITE_HASFAVORITE = "/api/favorite/hasFavorite";  //判断是否已经收藏
	public static final String API_FAVORITE_SAVE = "/api/favorite/save";   //收藏
	public static final String API_FAVORITE_CANCEL = "/api/favorite/cancel";  //取消收藏
	
	
	/***
	 * 个人信息类
	 */
	public static final String API_USER_UPDATE = "/api/user/update";
	public static final String API_USER_UPDATE_MA = "/api/user/updateMa";
	public static final String API_USER_UPDATE_PASSWORD = "/api/user/updatePassword";
	public static final String API_USER_FEEDBACK = "/api/user/feedback";
	public static final String API_USER_INFORM = "/api/user/inform";
	public static final String API_MY_PARTY_LIST = "/api/party/myPartyList";
	public static final String API_USER_PROFILE_MY_PARTY_LIST = "/api/user/profile/myPartyList";
	public static final String API_USER_PROFILE_DELETE_FORME = "/api/user/profile/myPartyList/deleteForMe";
	/**
	 * Holds the same string as API_USER_PROFILE_DELETE_FORME above. The path sits under
	 * /api/user/profile.
	 */
	public static final String API_MY_PARTY_DELETE = "/api/user/profile/myPartyList/deleteForMe";
	
	
	
	/**
	 * 随性约类
	 */
	public static final String API_PARTY_COUNT = "/api/party/count";
	public static final String API_PARTY_REGISTER_ADD = "/api/party/register/add";
	public static final String API_PARTY_REGISTER_CHCCK = "/api/party/register/check";
	public static final String API_PARTY_REGISTER_CANCEL = "/api/party/register/cancel";
	/**
	 * Unlike its register siblings under /api/party/register, this path is
	 * /api/page/party/register.
	 */
	public static final String API_PARTY_REGISTER_DETAIL = "/api/page/party/register";
	public static final String API_PARTY_UPLOAD_PICTURE = "/api/party/uploadPicture";
	public static final String API_PARTY_CATEGORY_LIST = "/api/party/category/list"; 
	public static final String API_PARTY_CATEGORY_COVER_LIST = "/api/party/category/cover/list";
	/**
	 * Formatting with 12 gives /api/party/detail/12. MOBILE_API_PARTY_DETAIL builds the same
	 * prefix by concatenation instead, since it ends in a slash with no placeholder.
	 */
	public static final String API_PARTY_DETAIL = "/api/party/detail/%d";  //活动详情
	public static final String API_PARTY_COMMENT_LIST = "/api/party/comment/list"; // 活动评论列表 
	public static final String API_PARTY_ADD = "/api/party/addOrUpdate";
	public static final String API_PARTY_CANCEL = "/api/party/cancel";  // 取消创建 报名 停办
	public static final String API_PARTY_COMMENT_DELETE = "/api/party/comment/delete"; // 删除评论
	public static final String API_PARTY_COMMENT_ADD = "/api/party/comment/add";
	public static final String API_PARTY_GOOD = "/api/party/good" ;  //点赞
	public static final String API_PARTY_GOOD_LIST = "/api/party/good/list" ;  //点赞列表
	
	public static final String API_PARTY_EVALUATION_LIST = "/api/party/evaluation/list";
	public static final String API_PARTY_EVALUATION_PROMPT = "/api/party/evaluation/prompt";
	public static final String API_PARTY_EVALUATION_ADD = "/api/party/evaluation/add";
	public static final String API_PARTY_EVALUATION_TAG_LIST = "/api/party/evaluation/tag/list";
	
	/**
	 * These two order paths are under /api/order, not /api/party.
	 */
	public static final String API_PARTY_ORDER_ADD = "/api/order/add";
	public static final String API_PARTY_ORDER_DETAIL = "/api/order/detail";
	
}
