/*
 * Defines string constants that name tracking statistics events, grouped under screens such as
 * login, register, home, activity hall, discover, activity pages, guest and payment. There are no
 * methods and no instance state; every member is a public static String constant. Two naming
 * schemes sit side by side. Numbered codes such as Login_01 hold the mixed-case form of the field
 * name, and descriptive names such as Home_Banner1_Click hold exactly the field name. Other code
 * receives the value, not the field name, so renaming a field keeps the string the same while
 * editing a value changes it.
 */
package com.galvaro.jufun.common.request;

/**
 * 跟踪统计数据
 */
public class TrackingTypeDef {

	/**
	 * 登陆页面相关
	 */
	public static final String LOGIN_01 = "Login_01";
	/**
	 * Numbered codes use the group prefix, an underscore and a two-digit, zero-padded index, so a
	 * new login code would continue as Login_08.
	 */
	public static final String LOGIN_02 = "Login_02";
	public static final String LOGIN_03 = "Login_03";
	public static final String LOGIN_04 = "Login_04";
	public static final String LOGIN_05 = "Login_05";
	public static final String LOGIN_06 = "Login_06";
	public static final String LOGIN_07 = "Login_07";
	/**
	 * 注册页面相关
	 */
	public static final String REGISTER_01 = "Register_01";
	/**
	 * Register codes mirror the login set, with indexes 01 to 07.
	 */
	public static final String REGISTER_02 = "Register_02";
	public static final String REGISTER_03 = "Register_03";
	public static final String REGISTER_04 = "Register_04";
	public static final String REGISTER_05 = "Register_05";
	public static final String REGISTER_06 = "Register_06";
	public static final String REGISTER_07 = "Register_07";
	/**
	 * 首页相关
	 */
	public static final String HOME_01 = "Home_01";
	/**
	 * Home codes stop at 05; the hall group below uses the same range.
	 */
	public static final String HOME_02 = "Home_02";
	public static final String HOME_03 = "Home_03";
	public static final String HOME_04 = "Home_04";
	public static final String HOME_05 = "Home_05";
	/**
	 * 活动大厅
	 */
	public static final String HALL_01 = "Hall_01";
	public static final String HALL_02 = "Hall_02";
	public static final String HALL_03 = "Hall_03";
	public static final String HALL_04 = "Hall_04";
	public static final String HALL_05 = "Hall_05";
	/**
	 * 发现
	 */
	public static final String FIND_01 = "Find_01";
	public static final String FIND_02 = "Find_02";
	public static final String FIND_03 = "Find_03";
	public static final String FIND_04 = "Find_04";
	/**
	 * 活动页面
	 */
	public static final String ACTIVITY_01 = "Activity_01";
	/**
	 * Two-digit padding keeps Activity_10 to Activity_14 after Activity_09 when these strings are
	 * sorted as text.
	 */
	public static final String ACTIVITY_02 = "Activity_02";
	public static final String ACTIVITY_03 = "Activity_03";
	public static final String ACTIVITY_04 = "Activity_04";
	public static final String ACTIVITY_05 = "Activity_05";
	public static final String ACTIVITY_06 = "Activity_06";
	public static final String ACTIVITY_07 = "Activity_07";
	public static final String ACTIVITY_08 = "Activity_08";
	public static final String ACTIVITY_09 = "Activity_09";
	public static final String ACTIVITY_10 = "Activity_10";
	public static final String ACTIVITY_11 = "Activity_11";
	public static final String ACTIVITY_12 = "Activity_12";
	public static final String ACTIVITY_13 = "Activity_13";
	public static final String ACTIVITY_14 = "Activity_14";
	/**
	 * 游客
	 */
	public static final String GUEST_01 = "Guest_01";
	public static final String GUEST_02 = "Guest_02";

	/**
	 * 支付
	 */
	public static final String PAY_01 = "Pay_01";
	/**
	 * Payment codes run 01 to 06. Every value in this class is distinct, and keeping them distinct
	 * lets each constant be identified by its value alone.
	 */
	public static final String PAY_02 = "Pay_02";
	public static final String PAY_03 = "Pay_03";
	public static final String PAY_04 = "Pay_04";
	public static final String PAY_05 = "Pay_05";
	public static final String PAY_06 = "Pay_06";

	/**
	 * 注册页浏览数
	 */
	public final static String Register_Page_View = "Register_Page_View";

	/**
	 * 手机号码认证页浏览数
	 */
	public final static String Phone_Prove_Page_View = "Phone_Prove_Page_View";

	/**
	 * 手机号码认证页，输入验证码
	 */
	public final static String Phone_Prove_Verification_Code = "Phone_Prove_Verification_Code";

	/**
	 * 手机号码认证页，点击“提交”按钮
	 */
	public final static String Phone_Prove_Button_Click = "Phone_Prove_Button_Click";

	/**
	 * 首页浏览量
	 */
	public final static String Home_Page_View = "Home_Page_View";

	/**
	 * 首页，点击“动态”
	 */
	public final static String Home_UserActivity_Click = "Home_UserActivity_Click";

	/**
	 * 首页，点击“Banner1”
	 */
	public final static String Home_Banner1_Click = "Home_Banner1_Click";

	/**
	 * 首页，点击“Banner2”
	 */
	public final static String Home_Banner2_Click = "Home_Banner2_Click";

	/**
	 * 首页，点击“Banner3”
	 */
	public final static String Home_Banner3_Click = "Home_Banner3_Click";

	/**
	 * 首页，点击“Banner4”
	 */
	public final static String Home_Banner4_Click = "Home_Banner4_Click";

	/**
	 * 首页，点击“推荐”
	 */
	public final static String Home_Featured_Click = "Home_Featured_Click";

	/**
	 * 活动页，页面浏览量
	 */
	public final static String Hall_Page_View = "Hall_Page_View";

	/**
	 * 活动页，点击“运动”标签
	 */
	public final static String Hall_Page_Tag_Sport_Click = "Hall_Page_Tag_Sport_Click";

	/**
	 * 活动页，点击“美食”标签
	 */
	public final static String Hall_Page_Tag_Food_Click = "Hall_Page_Tag_Food_Click";

	/**
	 * 活动页，点击“旅游”标签
	 */
	public final static String Hall_Page_Tag_Travel_Click = "Hall_Page_Tag_Travel_Click";

	/**
	 * 活动页，点击“音乐”标签
	 */
	public final static String Hall_Page_Tag_Music_Click = "Hall_Page_Tag_Music_Click";

	/**
	 * 活动页，点击“电影”标签
	 */
	public final static String Hall_Page_Tag_Movie_Click = "Hall_Page_Tag_Movie_Click";

	/**
	 * 活动页，点击“娱乐”标签
	 */
	public final static String Hall_Page_Tag_Entertainment_Click = "Hall_Page_Tag_Entertainment_Click";

	/**
	 * 活动页，点击“艺术”标签
	 */
	public final static String Hall_Page_Tag_Art_Click = "Hall_Page_Tag_Art_Click";

	/**
	 * 活动页，点击“购物”标签
	 */
	public final static String Hall_Page_Tag_Shopping_Click = "Hall_Page_Tag_Shopping_Click";

	/**
	 * 活动页，点击“科技”标签
	 */
	public final static String Hall_Page_Tag_Technology_Click = "Hall_Page_Tag_Technology_Click";

	/**
	 * 活动页，点击“公益”标签
	 */
	public final static String Hall_Page_Tag_PublicBenefit_Click = "Hall_Page_Tag_PublicBenefit_Click";

	/**
	 * 活动页，点击“其他”标签
	 */
	public final static String Hall_Page_Tag_Else_Click = "Hall_Page_Tag_Else_Click";

	/**
	 * 发现界面浏览量
	 */
	public final static String Find_Page_View = "Find_Page_View";

	/**
	 * 发现界面，点击“消息”
	 */
	public final static String APP_Tab_Message_Click = "APP_Tab_Message_Click";

	/**
	 * 发现界面，点击“活动”
	 */
	public final static String APP_Tab_Decommend_Click = "APP_Tab_Decommend_Click";

	/**
	 * 发现界面，点击“发现”
	 */
	public final static String APP_Tab_Find_Click = "APP_Tab_Find_Click";

	/**
	 * 发现界面，点击“我的”
	 */
	public final static String APP_Tab_Mine_Click = "APP_Tab_Mine_Click";

	/**
	 * 活动详情页，浏览
	 */
	public final static String Activity_Detail_Page_View = "Activity_Detail_Page_View";

	/**
	 * 活动详情页，报名
	 */
	public final static String Activity_Detail_Page_Application = "Activity_Detail_Page_Application";

}
