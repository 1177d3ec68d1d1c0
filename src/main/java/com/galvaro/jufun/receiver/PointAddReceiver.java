package com.galvaro.jufun.receiver;
// SKELETON
public class PointAddReceiver extends android.content.BroadcastReceiver {
}
