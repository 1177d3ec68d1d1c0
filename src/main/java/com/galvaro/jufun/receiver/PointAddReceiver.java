package com.galvaro.jufun.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvaro.jufun.common.util.PointAddAfterLogin;

/**
 * Registered by the party app's MainActivity for date changes: a new day claims the daily login
 * points again.
 */
public class PointAddReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PointAddAfterLogin.getPointAddValue();
	}
}
