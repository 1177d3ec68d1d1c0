// Stand-in for LocationManagerProxy of the pre-2.0 AMap location SDK (the served
// com.amap.api:location has only the newer AMapLocationClient): only the members this app calls.
// It is a small shim over the served AMapLocationClient: a request starts the client with the
// given interval and listener, removeUpdates stops it, destroy releases it. The provider name and
// the minimum distance of the old API are not used by the client.
package com.amap.api.location;

import android.content.Context;

public class LocationManagerProxy {

    private final AMapLocationClient client;

    private LocationManagerProxy(Context context) {
        client = new AMapLocationClient(context.getApplicationContext());
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(minTime);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    public void removeUpdates(AMapLocationListener listener) {
        client.unRegisterLocationListener(listener);
        client.stopLocation();
    }

    public void destroy() {
        client.onDestroy();
    }

    /** The old SDK's misspelt name for destroy(). */
    public void destory() {
        destroy();
    }
}
