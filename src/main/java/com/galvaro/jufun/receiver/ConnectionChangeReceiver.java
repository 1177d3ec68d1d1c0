package com.galvaro.jufun.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.ToastManager;

/**
 * Registered by the party app's MainActivity for connectivity changes: tells the user when the
 * network is lost.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ConnectityUtils.isNetworkConnected(context)) {
			ToastManager.showToastLong("网络断开连接，请检查一下网络设置");
		}
	}
}
