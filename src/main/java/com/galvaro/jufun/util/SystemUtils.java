/*
 * Static helpers over Android system services and the application context from KratosApplication:
 * unit conversion and screen measures, keyboard control, package, telephony and address facts,
 * process and market checks, and layered text drawing. Methods without a Context parameter use the
 * application context, so their metrics are the application's rather than an activity's. No state
 * is kept between calls; the text methods build a new Paint each time and take stroke widths in
 * dp, converting them with dpToPx.
 */
package com.galvaro.jufun.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.view.activity.BaseActivity;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Screen sizes, input method, package and device facts, and text drawing shared by the
 * animations.
 */
public class SystemUtils {

    private static Context getContext() {
        return KratosApplication.getAppContext();
    }

    /**
     * Display metrics of the application's resources; source of the density and the screen width
     * and height below.
     */
    private static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28 px.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as dpToPx, but with the density of the given context instead of the
     * application's.
     */
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPx() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx() {
        // This height can leave out system decorations such as the navigation bar;
        // getRealScreenHeight includes them.
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Full height of the display, system bars included.
     */
    public static int getRealScreenHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getRealSize fills the point with the full display size in the current orientation.
        windowManager.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    public static int getStatusBarHeightPx() {
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0.
        return resourceId > 0 ? getContext().getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @SuppressWarnings("deprecation")
    public static int getResColor(int colorResId) {
        // Resources.getColor without a theme, hence the deprecation suppression.
        return getContext().getResources().getColor(colorResId);
    }

    /**
     * Value of the static int field named name in the given R class (for example R.raw.class),
     * or -1 when there is none.
     */
    public static int getResId(String name, Class<?> resClass) {
        try {
            Field field = resClass.getField(name);
            // Static field, so read with a null instance; a missing name, a non-int field or any
            // reflection failure ends in the catch.
            return field.getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }

    public static void hideInputMethod(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 sets no restriction on hiding; the window token ties the request to the
            // window the view is in.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInputMethod(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the keyboard is shown for the focused view;
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static String getMD5(String value) {
        return DigestUtils.getStringMD5(value);
    }

    public static String getModelVersion() {
        return Build.MODEL;
    }

    /**
     * Android release of the device, for example "7.1.1".
     */
    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for basic package data only; NameNotFoundException becomes null, which
            // the two version getters turn into 0 and an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Version name and code together, for example "2.3.1.231".
     */
    public static String getFullVersion(Context context) {
        // With no package info the result is ".0".
        return getVersionName(context) + "." + getVersionCode(context);
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reading the device id needs phone state permission; without it the SecurityException
            // is caught below and an empty string returned, as for a null id.
            String imei = telephonyManager == null ? null : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getImsi(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Same null and permission handling as getImei, for the subscriber id.
            String imsi = telephonyManager == null ? null : telephonyManager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * First IPv4 address of the device that is not the loopback one, or an empty string.
     */
    public static String getPhoneIp() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte address is IPv4; 16-byte IPv6 addresses are skipped, as is
                    // loopback. Interfaces are taken in the order the system lists them.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The Wi-Fi address as dotted text; the device address when not on Wi-Fi.
     */
    public static String getWifiIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        // 0 stands for no Wi-Fi address, both when Wi-Fi info is missing and when the connection
        // has none.
        if (ip == 0) {
            return getPhoneIp();
        }
        // The int holds the address lowest byte first: 0x0101A8C0 gives 192.168.1.1.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only presence matters; a package not found gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True in the app's main process (not in a service process such as the push one).
     */
    public static boolean isMainProcess(Application application) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list cannot be read the caller is taken to be the main process.
        if (activityManager == null || activityManager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                // Only the process whose name equals the package name counts as main.
                return application.getPackageName().equals(processInfo.processName);
            }
        }
        // Own pid missing from the list also counts as main.
        return true;
    }

    /**
     * Opens this app's page in the market app whose package is given.
     */
    public static void updateVersionFromMaket(Context context, String marketPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // setPackage restricts the intent to that market app; if it cannot handle the intent,
        // startActivity throws ActivityNotFoundException to the caller. NEW_TASK allows a
        // non-activity context.
        intent.setPackage(marketPackageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void clearFrescoMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * A game this version does not know needs a newer app: then the version check is run, which
     * offers the update, and true is returned.
     */
    public static boolean checkGameNeedUpgrade(Context context, int gameId) {
        // Only ids that GameType maps to OTHER need an upgrade; known games return false straight
        // away.
        if (GameType.valueOfFromCode(gameId) != GameType.OTHER) {
            return false;
        }
        // The version check runs on the given activity if it is one, else on the resumed activity;
        // with neither, true is still returned without a check.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).checkClientVersion();
        } else if (KratosApplication.getCurrentResumeActivity() != null) {
            KratosApplication.getCurrentResumeActivity().checkClientVersion();
        }
        return true;
    }

    /**
     * Draws text with an outline: the stroke in strokeColor first, then the fill in fontColor on
     * top. A null typeface keeps the default one.
     */
    public static void drawStrokedText(String text, Canvas canvas, Typeface typeface, float x, float y,
                                       float fontSize, int fontColor, int strokeColor, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(fontSize);
        // The stroke is drawn first so the fill drawn after covers its inner half and only the
        // outline around the glyphs stays visible.
        paint.setStyle(Paint.Style.STROKE);
        // strokeWidth is in dp: 1.5 dp at density 2 gives 3.5, truncated to 3 px.
        paint.setStrokeWidth(dpToPx(strokeWidth));
        paint.setColor(strokeColor);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fontColor);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Draws text in three layers: a wide outer stroke in outerColor, a narrower stroke in
     * innerColor, and the fill painted with the shader. alpha (0 to 1) fades all three.
     */
    public static void drawThreeColorText(String text, Canvas canvas, Typeface typeface, float x, float y,
                                          float fontSize, int outerColor, int innerColor, Shader shader, float alpha) {
        // Clamped to 0..1 and scaled to 0..255: 0.5 gives 127 (127.5 truncated), 1.5 gives 255.
        int alphaValue = (int) (Math.max(0f, Math.min(1f, alpha)) * 255);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(fontSize);
        paint.setStyle(Paint.Style.STROKE);
        // Round joins keep the thick outer stroke from spiking at sharp glyph corners.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(dpToPx(4));
        paint.setColor(outerColor);
        // setColor replaces the alpha with the colour's own, so the alpha is set again after each
        // colour change.
        paint.setAlpha(alphaValue);
        canvas.drawText(text, x, y, paint);
        // The 2 dp stroke covers the middle of the 4 dp one, leaving an outer band about 1 dp wide
        // in outerColor.
        paint.setStrokeWidth(dpToPx(2));
        paint.setColor(innerColor);
        paint.setAlpha(alphaValue);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        // With a shader set, the fill takes its colours from the shader while the paint's alpha
        // still applies, so innerColor from the previous layer no longer shows.
        paint.setShader(shader);
        paint.setAlpha(alphaValue);
        canvas.drawText(text, x, y, paint);
    }
}
