/*
 * Shared constants: string keys for intent extras and flags, request codes, handler message codes
 * and notification ids. A few fields are non-final static Strings and act as process-wide mutable
 * state.
 */
package com.galvaro.jufun.common.data;

/*
 * 公共常量定义
 */
public class ConstantDef {
	public static final int HOME_PAGE_TAG = 40001;
	/**
	 * Extra keys are matched as exact strings, so a sender and a receiver must use the same
	 * constant, and changing a value breaks any extras already written under the old key.
	 */
	public static final String INTENT_EXTRA_FLAG = "intent_extra_flag";
	// /////////////////query param tag////////////////
	public static final String INTENT_EXTRA_ORDER = "intent_extra_order";
	public static final String INTENT_EXTRA_ORDERNO = "intent_extra_orderno";
	public static final String INTENT_EXTRA_INDEX = "intent_extra_index";
	public static final String INTENT_EXTRA_USERNAME = "intent_extra_username";
	public static final String INTENT_EXTRA_TYPE = "intent_extra_type";
	/**
	 * Holds the same string as INTENT_EXTRA_TYPE, so both constants read and write one and the
	 * same extra.
	 */
	public static final String INTENT_EXTRA_TRADEWAY = "intent_extra_type";
	public static final String VERIFY_LOGIN_TAG = "verify_login_tag";
	public static final String PARTY_HALL_TAG = "party_hall_tag";

	/**
	 * Not final and starts empty, so any code can assign it, and the value lives for the whole
	 * process until it is reassigned.
	 */
	public static String AFTER_LOGIN_GO_SOME_ACTIVITY = "";

	public static final String INTENT_EXTRA_COUNT = "intent_extra_count";
	public static final String INTENT_EXTRA_LIST = "intent_extra_list";
	public static final String INTENT_EXTRA_POSITION = "intent_extra_position";
	public static final String INTENT_EXTRA_ID = "intent_extra_id";
	/**
	 * The value is the literal "NAME", not the intent_extra_ prefixed form used by most keys here.
	 */
	public static final String INTENT_EXTRA_NAME = "NAME";
	public static final String INTENT_EXTRA_SEX = "intent_extra_sex";
	public static final String INTENT_EXTRA_TITLE = "intent_extra_title";
	public static final String INTENT_EXTRA_CONTENT = "intent_extra_content";
	public static final String INTENT_EXTRA_USER_ID = "intent_extra_user_id";
	public static final String INTENT_EXTRA_URL = "intent_extra_url";
	public static final String INTENT_EXTRA_EDIT = "intent_extra_edit";
	public static final String INTENT_EXTRA_OBJECT = "intent_extra_object";
	public static final String INTENT_EXTRA_LAYOUT_ID = "INTENT_EXTRA_LAYOUT_ID";
	public static final String INTENT_EXTRA_REPLAY_ID = "intent_extra_replay_id";
	/**
	 * These three values are spelled with "intnet", and receivers must read that exact literal.
	 */
	public static final String INTNET_EXTRA_IMAGEULRS = "intnet_extra_imageurls";
	public static final String INTENT_EXTRA_TICKET_REFUND = "intnet_extra_ticket_refund";
	public static final String INTENT_EXTRA_CONTENT_URL = "intnet_extra_content_url";
	public static final String INTENT_EXTRA_SEARCH_USER = "intent_extra_search_user";
	public static final String INTENT_EXTRA_FROM_TAG = "intent_extra_from_tag";
	public static final String INTENT_EXTRA_OPEN_SEND_HALL = "intent_extra_open_send_hall";
	public static final String INTENT_EXTRA_CHOICE_CITY_LAG = "city_lag";
	public static final String INTENT_EXTRA_CHOICE_CITY_LAT = "city_lat";

	public static final String INTENT_EXTRA_INFO = "intent_extra_info";
	public static final String INTENT_EXTRA_AVATAR = "avatar";
	public static final String INTENT_EXTRA_TOKEN = "intent_extra_token";
	public static final String INTENT_EXTRA_TAG = "intent_extra_tag";
	public static final String INTENT_EXTRA_HOME = "intent_extra_home";

	/**
	 * Request codes run from 10000 to 10030, with REQUEST_CODE_USER_CENTER at 10000 below the
	 * rest; several of the same names in Constants carry different small values.
	 */
	public static final int REQUEST_CODE_NICK_NAME = 10001;
	// 修改性别
	public static final int REQUEST_CODE_CHANGE_SEX = 10002;
	public static final int REQUEST_CODE_MULTI_IMAGE = 10003; // 批量选取图片
	public static final int REQUEST_CODE_CHOOSE_CATEGORY = 10004; // 选择分类
	public static final int REQUEST_CODE_CHOOSE_MAP_ADDRESS = 10005; // 选择地址
	public static final int REQUEST_CODE_JU_INFO = 10006; // 酒信息
	public static final int REQUEST_CODE_CHOOSE_CONTACT = 10007; // 选择联系人
	public static final int REQUEST_CODE_CHOOSE_CUSTOM_PHOTO = 10008; // 选择自定义图片
	public static final int REQUEST_CODE_CHOOSE_CATEGORY_COVER = 10009; // 选择分类封面
	public static final int REQUEST_CODE_CHOOSE_CATEGORY_COVER_PHOTO = 10010; // 选择分类封面
	public static final int REQUEST_CODE_CITY_LIST = 10011; // 城市列表

	// 待审核（未通过）
	public static final int REQUEST_CODE_PARTYNOTVERFIED = 10012;

	public static final int REQUEST_CODE_PARTYJOINED = 10013; // 参加列表
	public static final int REQUEST_CODE_SETTING_DUOJUNUM = 10014;
	public static final int REQUEST_CODE_PARTY_ASSESSMENT = 10015; // 评价
	public static final int REQUEST_CODE_LOGIN = 10016;
	public static final int REQUEST_CODE_HOME_PAGE = 10017; // 首页
	public static final int REQUEST_CODE_PHOTO_BROWSER = 10018;
	/**
	 * Shares 10018 with REQUEST_CODE_PHOTO_BROWSER, so the two cannot both appear as case labels
	 * in one switch, and a result handler cannot tell them apart by code.
	 */
	public static final int REQUEST_CODE_REPLAY_PARTY_COMMENT = 10018;// 回复
	public static final int REQUEST_CODE_PARTY_CREATE = 10019; // 创建酒局
	public static final int REQUEST_CODE_USER_CENTER = 10000;
	public static final int REQUEST_CODE_ORDER_CANCEL = 10020; // 取消订单
	public static final int REQUEST_CODE_ADD_COMMENT = 10021; // 添加评价
	public static final int REQUEST_CODE_GOTO_PAY = 10022; // 去支付
	public static final int REQUEST_CODE_ORDER_DETAIL = 10023; // 订单详情
	public static final int REQUEST_CODE_PARTY_ADD = 10024; // 添加酒局
	public static final int REQUEST_CODE_PARTY_DETAIL = 10025; // 酒局详情
	public static final int REQUEST_CODE_CHOOSE_DAREN_COVER_PHOTO = 10026;// 达人封面
	public static final int REQUEST_CODE_SIGNUP = 10027; // 报名
	public static final int REQUEST_CODE_USER_SIGNUP = 10028; // 报名
	public static final int REQUEST_CODE_USER_HEADER_PREVIEW = 10029; // 头像预览
	public static final int REQUEST_CODE_USER_SET_SIGN = 10030;

	public static final String PARTY_SETTING = "party_SETTING";
	/**
	 * TICKET_DETAIL, TANDIAN_FRAGMENT, FIND_FRAGMENT and DEFAULT_AVATAR are not final, so they can
	 * be reassigned at runtime and are not compile-time constants inlined into callers.
	 */
	public static String TICKET_DETAIL = "ticket_detail";
	public static String TANDIAN_FRAGMENT = "tandian_fragment";
	public static String FIND_FRAGMENT = "find_fragment";
	public static String DEFAULT_AVATAR = "http://image.cdn.example/appImg/hunter.jpg";
	/**
	 * Handler message codes sit in the 20000 range, apart from the 10000-range request codes, so
	 * the two kinds do not overlap.
	 */
	public static final int Handler_NewMainExit = 20000;

	public static final String ACTION_SHOW_COMPLETE_PROFILE_ALERT = "action_show_complete_profile_alert";
	public static final String FLAG_PARTY_SIGNED = "flag_party_signed";
	public static final String FLAG_PARTY_ORDER_STATUS_CHANGED = "flag_party_order_status_changed";

	public static final int Handler_ConnectionConflict = 20001;

	/**
	 * 微信APPID
	 */
	public static final String WX_APPID = "WX_APP_ID_PLACEHOLDER";

	/**
	 * Notification ids sit in the 30000 range and HOME_PAGE_TAG uses 40001, so none of the int
	 * groups in this class collide across ranges.
	 */
	public static final int HX_NotifyID = 30000;
	public static final int HX_Conflict_NotifyID = 30001;
}
