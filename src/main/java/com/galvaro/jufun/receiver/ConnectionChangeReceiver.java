package com.galvaro.jufun.receiver;
// SKELETON
public class ConnectionChangeReceiver extends android.content.BroadcastReceiver {
}
