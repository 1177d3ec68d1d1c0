/*
 * Keeps one process-wide AMap location client running and sends its fixes to registered callbacks,
 * an EventBus LocationChangeEvent and the application's stored position. getInstance builds the
 * singleton. Its constructor sets a repeating ten-minute request and then calls startLocation,
 * which rebuilds the client and first replays the last cached fix. A successful fix restores the
 * ten-minute interval and restarts the timer that setLocationOption uses to shorten the interval
 * after failures. Static helpers check whether the GPS or network providers are on and whether
 * coarse location permission is granted, and trimmed "longitude,latitude" strings are built from
 * coordinates.
 */
package com.galvaro.jufun.manager;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.event.LocationChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KratosLocationManager {
    private static KratosLocationManager locationManager;
    /**
     * Ten minutes in milliseconds (600000); it is the normal polling interval and the last step of
     * the failure backoff.
     */
    public static final long LOCATE_MAX_INTERVAL = 10 * 60 * 1000L;

    private LocationStatus locationStatus = LocationStatus.LOADING;
    private LocationOpenStatus locationOpenStatus = LocationOpenStatus.ALL_OPENED;
    private List<LocationCallback> callBackList = new ArrayList<>();
    private LatLong currentLatLong;//当前定位
    /**
     * Time of construction or of the last successful fix; setLocationOption measures its backoff
     * bands from this moment.
     */
    private long startLocationTime = 0L;
    /**
     * -1 means no failure since the last successful fix; otherwise it holds the AMap error code of
     * the latest failure.
     */
    private int errorCode = -1;

    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private AMapLocationListener amapLocationListener = (aMapLocation) -> {
        // A fix counts as valid only when it is non-null and neither coordinate is exactly zero;
        // anything else takes the failure branch.
        if (aMapLocation != null && aMapLocation.getLatitude() != 0D && aMapLocation.getLongitude() != 0D) {
            LatLong loc = new LatLong(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            updateCurrentLocation(loc);
            Stream.of(callBackList).forEach(callback -> callback.success(loc));
            errorCode = -1;
            // Restarting the timer and restoring the ten-minute interval undoes any shorter
            // backoff interval set by earlier failures.
            startLocationTime = System.currentTimeMillis();
            aMapLocationClientOption.setInterval(LOCATE_MAX_INTERVAL);
            aMapLocationClient.setLocationOption(aMapLocationClientOption);
        } else {
            locationStatus = LocationStatus.FAIL;
            // A null result still marks the status FAIL, but it reaches no callback and leaves the
            // interval unchanged.
            if (aMapLocation != null) {
                Stream.of(callBackList).forEach(locationCallback -> locationCallback.failure(aMapLocation.getErrorInfo()));
                setLocationOption(aMapLocation.getErrorCode());
            }
        }
    };

    public interface LocationCallback {
        void success(LatLong latLong);

        void failure(String errorMsg);
    }

    private KratosLocationManager() {
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setInterval(LOCATE_MAX_INTERVAL);
        aMapLocationClientOption.setOnceLocation(false);
        aMapLocationClientOption.setKillProcess(true);
        startLocationTime = System.currentTimeMillis();

        aMapLocationClient = new AMapLocationClient(KratosApplication.getAppContext().getApplicationContext());
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(amapLocationListener);
        startLocation();
    }

    public static synchronized KratosLocationManager getInstance() {
        if (locationManager == null)
            locationManager = new KratosLocationManager();
        return locationManager;
    }

    /**
     * 根据定位错误重新设置时间间隔
     */
    private void setLocationOption(int errorCode) {
        this.errorCode = errorCode;
        long currentTime = System.currentTimeMillis();
        // Backoff example: a failure 3 minutes after the last success falls in the second band and
        // sets a 20-second interval; under 2 minutes gives 10 s, under 10 minutes gives 30 s, and
        // anything later gives the ten-minute default.
        if (currentTime - startLocationTime < 2 * 60 * 1000L) {
            aMapLocationClientOption.setInterval(10 * 1000L);
        } else if (currentTime - startLocationTime < 5 * 60 * 1000L) {
            aMapLocationClientOption.setInterval(20 * 1000L);
        } else if (currentTime - startLocationTime < 10 * 60 * 1000L) {
            aMapLocationClientOption.setInterval(30 * 1000L);
        } else {
            aMapLocationClientOption.setInterval(LOCATE_MAX_INTERVAL);
        }
        // The changed option is handed back to the client so the new interval is applied.
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
    }

    public void startLocation() {
        if (aMapLocationClient != null) {
            // Any existing client is destroyed and replaced, so each call restarts tracking with a
            // fresh client carrying the shared option and listener; this also replaces the client
            // the constructor built.
            aMapLocationClient.onDestroy();
        }
        aMapLocationClient = new AMapLocationClient(KratosApplication.getAppContext().getApplicationContext());
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(amapLocationListener);

        AMapLocation lastLocation = aMapLocationClient.getLastKnownLocation();
        //先取得最新的缓存位置
        if (lastLocation != null && lastLocation.getLatitude() != 0D && lastLocation.getLongitude() != 0D) {
            // The cached fix reaches the callbacks before the stored location and event are
            // updated, which is the reverse of the listener's order.
            LatLong loc = new LatLong(lastLocation.getLatitude(), lastLocation.getLongitude());
            Stream.of(callBackList).forEach(callback -> callback.success(loc));
            updateCurrentLocation(loc);
        }
        aMapLocationClient.startLocation();
    }

    public void addLocationCallback(LocationCallback callback) {
        // Duplicates, judged by equals, are ignored, so a callback is told once per fix.
        if (!callBackList.contains(callback))
            callBackList.add(callback);
    }

    public void removeLocationCallback(LocationCallback callback) {
        if (callBackList.contains(callback))
            callBackList.remove(callback);
    }

    private void updateCurrentLocation(LatLong latLong) {
        // The status becomes SUCCESS for every valid fix, whether or not the location counts as
        // changed below.
        locationStatus = LocationStatus.SUCCESS;
        Log.d("location", "location:" + latLong.toString());
        // This compares references, so every newly built LatLong counts as a change and posts a
        // LocationChangeEvent, even when the coordinates are equal.
        if (latLong != currentLatLong) {
            currentLatLong = latLong;
            KratosApplication.setCurrentLatLong(latLong);
            EventBus.getDefault().post(new LocationChangeEvent(latLong));
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void forceRequestLocation() {
        // Stopping destroys the current client; startLocation then builds a new one and replays
        // the cached fix.
        stopLocation();
        startLocation();
    }

    public void stopLocation() {
        if (aMapLocationClient != null) {
            if (aMapLocationClient.isStarted()) {
                aMapLocationClient.stopLocation();
            }
            if (null != amapLocationListener) {
                aMapLocationClient.unRegisterLocationListener(amapLocationListener);
            }
            aMapLocationClient.onDestroy();
        }
        // The field is left null here; only startLocation creates a client again.
        aMapLocationClient = null;
    }

    public String getLocationString(LatLong latLong) {
        if (latLong != null) {
            String longStr = String.valueOf(latLong.getLongitude());
            longStr = subLatLong(longStr);
            String latStr = String.valueOf(latLong.getLatitude());
            latStr = subLatLong(latStr);
            // Longitude comes first: for longitude 116.3974751 and latitude 39.9087 the result is
            // "116.39747,39.9087". A null input returns null.
            return longStr + "," + latStr;
        }
        return null;
    }

    private String subLatLong(String latlongStr) {
        int pointIndex = latlongStr.indexOf(".");
        // Keeps the point and at most five digits after it, truncating without rounding: in
        // "116.3974751" the point is at index 3, and 3 + 6 = 9 is below the length of 11, so the
        // string becomes "116.39747". A string with no point, or with the point first, comes back
        // unchanged.
        if (pointIndex > 0 && pointIndex + 6 < latlongStr.length()) {
            latlongStr = latlongStr.substring(0, pointIndex + 6);
        }
        return latlongStr;
    }

    public Dialog createLocationSettingDialog(LocationOpenStatus locationOpenStatus, final Context context) {
        Dialog locationSettingDialog = null;

        // Each branch picks a system settings Intent: Wi-Fi settings when everything or only WLAN
        // is closed, and location source settings when only GPS is closed.
        if (locationOpenStatus == LocationOpenStatus.ALL_CLOSED) {

            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);


        } else if (locationOpenStatus == LocationOpenStatus.GPS_CLOSE_ONLY) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else if (locationOpenStatus == LocationOpenStatus.WLAN_CLOSE_ONLY) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }
        return locationSettingDialog;
    }

    public static void showLocationSettingDialog(LocationOpenStatus locationOpenStatus, Context context) {
        // ALL_OPENED does nothing; each other status asks the singleton for the dialog built for
        // that same status.
        switch (locationOpenStatus) {
            case ALL_CLOSED:
                Dialog alldialog = KratosLocationManager.getInstance().createLocationSettingDialog(LocationOpenStatus.ALL_CLOSED, context);
                alldialog.show();
                break;
            case GPS_CLOSE_ONLY:
                Dialog gpsdialog = KratosLocationManager.getInstance().createLocationSettingDialog(LocationOpenStatus.GPS_CLOSE_ONLY, context);
                gpsdialog.show();
                break;
            case WLAN_CLOSE_ONLY:
                Dialog wlandialog = KratosLocationManager.getInstance().createLocationSettingDialog(LocationOpenStatus.WLAN_CLOSE_ONLY, context);
                wlandialog.show();
                break;
            case ALL_OPENED:
                break;
        }
    }


    /**
     * gps或网络定位是否开启
     **/
    public static boolean isLocationEnable(Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        // An exception from either provider query is swallowed, and that provider is then counted
        // as disabled.
        try {

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

        }
        try {

            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {

        }


        if (gpsEnabled || networkEnabled) {
            return true;
        }
        return false;
    }

    public static boolean chenkLocationPermission(Context context) {
        // Only coarse location is checked; any result other than PERMISSION_DENIED counts as
        // granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_DENIED)
            return false;
        return true;
    }

    public enum LocationStatus {
        SUCCESS, FAIL,
        /**
         * LOADING is the starting status until the first fix or failure.
         */
        LOADING
    }

    public enum LocationOpenStatus {
        ALL_OPENED,
        WLAN_CLOSE_ONLY,
        GPS_CLOSE_ONLY,
        ALL_CLOSED
    }

}
