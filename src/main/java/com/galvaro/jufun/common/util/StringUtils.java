package com.galvaro.jufun.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.preference.UserPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String helpers for the party screens: response codes, input checks, prices and dates as shown
 * in lists, and the HTML/JS used by the detail web views.
 */
public class StringUtils {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern URL = Pattern.compile("^(https?)://\\S+$", Pattern.CASE_INSENSITIVE);

	/** A response code counts as success when it is a positive number. */
	public static boolean isRepsonseSuccess(String code) {
		if (TextUtils.isEmpty(code)) {
			return false;
		}
		try {
			return Integer.parseInt(code.trim()) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isLogin() {
		return UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId() > 0;
	}

	public static boolean checkMobile(String mobile) {
		return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
	}

	public static boolean checkEmail(String email) {
		return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
	}

	/** An account is a mobile number or an e-mail address. */
	public static boolean checkAccount(String account) {
		return checkMobile(account) || checkEmail(account);
	}

	public static boolean isUrl(String url) {
		return !TextUtils.isEmpty(url) && URL.matcher(url.trim()).matches();
	}

	/** The install channel, read from the UMENG_CHANNEL meta-data of the application. */
	public static String getChannelName(Context context) {
		if (context == null) {
			return null;
		}
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info != null && info.metaData != null) {
				Object value = info.metaData.get("UMENG_CHANNEL");
				return value == null ? null : value.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean canAccessLocation() {
		Context context = JuFunApplication.getInstance();
		return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED
				|| context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isGpsEnable() {
		LocationManager manager = (LocationManager) JuFunApplication.getInstance()
				.getSystemService(Context.LOCATION_SERVICE);
		return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/** Joins the items with commas. */
	public static String listToString(List<String> list) {
		if (list == null) {
			return null;
		}
		return TextUtils.join(",", list);
	}

	/** Splits comma-separated text into its items. */
	public static List<String> strToList(String str) {
		if (TextUtils.isEmpty(str)) {
			return new ArrayList<String>();
		}
		return new ArrayList<String>(Arrays.asList(str.split(",")));
	}

	/** Drops useless zeros of a decimal number, e.g. "12.0" gives "12" and "12.50" gives "12.5". */
	public static String replaceUseLessZero(String value) {
		if (TextUtils.isEmpty(value)) {
			return value;
		}
		String s = value.trim();
		if (s.indexOf('.') > 0) {
			s = s.replaceAll("0+$", "");
			s = s.replaceAll("\\.$", "");
		}
		return s;
	}

	/** Same as replaceUseLessZero, for the prices of the home lists. */
	public static String replaceUseHomeLessZero(String value) {
		return replaceUseLessZero(value);
	}

	public static String getPrice(String price) {
		return replaceUseLessZero(price) + "元";
	}

	public static String getPrice(double price) {
		return getPrice(String.valueOf(price));
	}

	/** Rounds half up to the given number of decimals. */
	public static double getScaleDouble(double value, int scale) {
		return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static SpannableString spannablePriceFormat(String price) {
		SpannableString span = new SpannableString(price);
		span.setSpan(new RelativeSizeSpan(1.3f), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	public static SpannableString spannableFormat(String text) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new RelativeSizeSpan(0.8f), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/** "yyyy-MM-dd HH:mm:ss" begin time as shown on tickets, e.g. "05月20日 19:30". */
	public static String getPartyBeginTime(String beginTime) {
		if (TextUtils.isEmpty(beginTime)) {
			return "";
		}
		Date date = DateUtils.toDate(beginTime);
		return date == null ? beginTime : DateUtils.date2String(date, "MM月dd日 HH:mm");
	}

	/** The validity period of a coupon, e.g. "2016.05.01-2016.06.30". */
	public static String getUseTime(String beginTime, String endTime) {
		if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
			return "";
		}
		Date begin = DateUtils.toDate(beginTime);
		Date end = DateUtils.toDate(endTime);
		if (begin == null || end == null) {
			return beginTime + "-" + endTime;
		}
		return DateUtils.date2String(begin, "yyyy.MM.dd") + "-" + DateUtils.date2String(end, "yyyy.MM.dd");
	}

	/** The cover URL of a talent photo. */
	public static String getDarenUrl(String url) {
		return url;
	}

	/** Wraps an HTML fragment into a page that fits the screen width. */
	public static String getContentHtml(String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
				+ "<style>img{max-width:100%;height:auto;}</style></head><body>" + content
				+ "</body></html>";
	}

	/**
	 * Script run after a detail page loads: a tap on an image navigates to
	 * "jufun://photo/{index, images}", which the pages open in WebPhotoViewActivity.
	 */
	public static String getJsCode() {
		return "javascript:(function(){var imgs=document.getElementsByTagName('img');var urls=[];"
				+ "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}"
				+ "for(var j=0;j<imgs.length;j++){(function(n){imgs[n].onclick=function(){"
				+ "window.location.href='jufun://photo/'+JSON.stringify({index:n,images:urls});};})(j);}"
				+ "})()";
	}
}
