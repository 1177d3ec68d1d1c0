/*
 * Reports network connectivity to one optional listener. On each broadcast it asks the system
 * connectivity service about the mobile and Wi-Fi networks and passes true if either one is
 * connected.
 */
package com.galvaro.jufun.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionReceiver extends BroadcastReceiver {
    private ConnectListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // With no listener set, the broadcast is read but nothing is reported.
        if (null != listener) {
            // A null NetworkInfo counts as disconnected for that network type.
            listener.onConnection((mobNetInfo != null && mobNetInfo.isConnected()) || (wifiNetInfo != null && wifiNetInfo.isConnected()));
        }
    }

    public void setListener(ConnectListener listener) {
        this.listener = listener;
    }

    public interface ConnectListener {
        void onConnection(boolean connect);
    }
}
