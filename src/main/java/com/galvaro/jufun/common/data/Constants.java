/*
 * More app-wide constants: login type codes, string keys, fixed map coordinates, request and crop
 * codes, favourite type codes, and handler message codes for map, POI, route and bus line results.
 */
package com.galvaro.jufun.common.data;

import com.amap.api.maps2d.model.LatLng;

/**
 * 常量类
 *
 */
public class Constants {

    /**
     * Login types are consecutive ints from 0 to 4, with 0 as the default.
     */
    public static final int LOGIN_TYPE_DEFAULT = 0;
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_SINA = 2;
    public static final int LOGIN_TYPE_QQ_WEIBO = 3;
    public static final int LOGIN_TYPE_WX = 4;

    // 交友类型
    public final static String LOVERS = "1";
    /**
     * LOVERS, GROMEO and BROMEO are the strings "1" to "3", not ints, so compare them with equals
     * rather than ==.
     */
    public final static String GROMEO = "2";
    public final static String BROMEO = "3";


    public final static String REDDOT_HOME = "homeStatus";
    public final static String REDDOT_PARTY = "partyStatus";
    public final static String REDDOT_MESSAGE = "messageStatus";
    public final static String REDDOT_COMMENT = "partyCommentStatus";
    public final static String REDDOT_SYSTEM = "systemStatus";
    public final static String REDDOT_WODE = "wodeStatus";

    // 切换账号移除
    public static final String ACCOUNT_REMOVED = "account_removed";
    // 群组管理
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    // 是否语音通话
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";

    /**
     * Each LatLng takes latitude first, then longitude; these are built once when Constants is
     * first loaded, which also loads the map library's LatLng class.
     */
    public final static LatLng BEIJING = new LatLng(39.904030, 116.407525);
    public final static LatLng ZHONGGUANCUN = new LatLng(39.983456, 116.315495);
    public final static LatLng SHANGHAI = new LatLng(31.238068, 121.501654);
    public final static LatLng FANGHENG = new LatLng(39.989614, 116.481763);
    public final static LatLng CHENGDU = new LatLng(30.679879, 104.064855);
    public final static LatLng XIAN = new LatLng(34.341568, 108.940174);
    public final static LatLng ZHENGZHOU = new LatLng(34.746600, 113.625367);

    /**
     * These request codes share names with ConstantDef but use small values from 10 to 22, so code
     * must import the class its result handler checks; REQUEST_CODE_CHOOSE_CATEGORY is 10 here and
     * 10004 there.
     */
    public static final int REQUEST_CODE_CHOOSE_CATEGORY = 10;
    public static final int REQUEST_CODE_CHOOSE_CATEGORY_COVER = 11; // 选择封面
    public static final int REQUEST_CODE_JU_INFO = 12;
    public static final int REQUEST_CODE_CHOOSE_CATEGORY_COVER_PHOTO = 13;
    public static final int REQUEST_CODE_CHOOSE_CUSTOM_PHOTO = 16; // 选择自定义图片
    public static final int REQUEST_CODE_PHOTO_BROWSER = 21;
    public static final int REQUEST_CODE_CREATE_JU = 20; // 创酒
    public static final int REQUEST_CODE_CHOOSE_CONTACT = 22; // 选联系人

    /**
     * The crop codes 17 to 19 fit between 16 and 20, so every int in this block from 10 to 22 is
     * distinct.
     */
    public static final int CROP_TAKE_PHOTO = 17; // 裁切照片

    public static final int CROP_PICTURE = 18; // 裁切图片

    public static final int CROP_TAKE_PHOTO_FROM_GALLERY = 19;

    // 排序方式
    public static final String SORT_HOT = "hot";
    public static final String SORT_TIME = "time";

    // 收藏类型
    public static final int SAVE_FAVOUTITE_DIY = 1;
    public static final int SAVE_FAVOUTITE_SHOP = 2;
    public static final int SAVE_FAVOUTITE_CHOSEN = 3;

    /**
     * 失败回调
     **/
    public static final int ERROR = 1001;
    /**
     * 地图
     **/
    public static final int GEOCODER_RESULT = 3000; // 编码成功
    public static final int GEOCODER_NO_RESULT = 3001; // 编码失败
    /**
     * POI查询
     */
    public static final int POISEARCH = 4000;
    public static final int POISEARCH_NO_RESULT = 4001; // 搜索失败
    /**
     * POISEARCH_NEXT is 5000, outside the 4000 pair, so a range check on 4000 to 4999 would miss
     * it.
     */
    public static final int POISEARCH_NEXT = 5000;

    /**
     * 路径规划
     **/
    public static final int ROUTE_START_SEARCH = 2000;// 开始搜索路径规划方案
    public static final int ROUTE_END_SEARCH = 2001;// 到达目的地

    /**
     * 地图结果验证
     **/
    public static final int ROUTE_BUS_RESULT = 2002;// 公交

    public static final int ROUTE_DRIVING_RESULT = 2003;// 驾车
    public static final int ROUTE_WALK_RESULT = 2004;// 步行
    public static final int ROUTE_NO_RESULT = 2005;// 无结果

    /**
     * Bus line codes are declared as 6001, 6003 and 6002, so the id lookup takes the middle value
     * despite being listed last.
     */
    public static final int BUSLINE_LINE_RESULT = 6001;// 路线搜索
    public static final int BUSLINE_NO_RESULT = 6003;// 路线搜索失败
    public static final int BUSLINE_id_RESULT = 6002;// 公交路线查询ID路线详情

}
