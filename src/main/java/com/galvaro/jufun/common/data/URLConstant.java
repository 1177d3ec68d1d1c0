/*
 * Endpoint strings built by appending relative paths to BASE_URL, with BASE_WEB_URL as the root
 * for web pages.
 */
package com.galvaro.jufun.common.data;

/**
 * 
 * URL Constant
 * 
 */
public class URLConstant {
	/**
	 * All fields are compile-time constants, so the Java compiler copies their values into calling
	 * classes, and every class that uses them must be recompiled after BASE_URL changes.
	 */
	public static final String BASE_URL = "http://app.server.example/api/";
	public static final String BASE_WEB_URL = "http://app.server.example/";

	// 我收藏的店铺
	public static final String SHOPLIST = BASE_URL + "v2/favorite/my/shop";

	public static final String SHOP_TYPE_LIST = BASE_URL + "channel/get";
	// 店铺列表
	public static final String SHOP_LIST = BASE_URL + "v2/lbs/infolist";
	// 店铺评论收藏
	public static final String SHOP_COMMENT = BASE_URL + "favoriteAndComment/get";
	// 店铺评论
	public static final String SHOP_COMMENT_LIST = BASE_URL + "comment/get";
	// 添加评论
	public static final String SHOP_COMMENT_ADD = BASE_URL + "comment/add";

	public static final String AREA_LIST = BASE_URL + "location/get";

	// 行程列表
	public static final String DIY_LIST = BASE_URL + "route/routeHistory";
	public static final String COMPLETE_ROUTE = BASE_URL + "route/add";
	public static final String CREATE_ROUTE = BASE_URL + "v2/lbs/locationZone";

	/**
	 * Both chosen URLs end with a slash, so whatever is appended to them starts a new path
	 * segment.
	 */
	public static final String URL_CHOSEN = BASE_URL + "chosen/detail/";
	public static final String URL_WAP_CHOSEN = BASE_WEB_URL + "wap/chosen/detail/";
}
