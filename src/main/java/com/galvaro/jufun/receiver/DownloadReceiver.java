package com.galvaro.jufun.receiver;
// SKELETON
public class DownloadReceiver extends android.content.BroadcastReceiver {
}
