/*
 * Strips dashes from the number, asks for confirmation in an AlertView, and on the positive button
 * starts an ACTION_CALL intent for the tel URI.
 */
package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galvaro.jufun.common.view.AlertView;

/**
 * Calls a phone number after the user confirms. An empty number calls the customer service line.
 */
public class TelephoneUtils {

	private static final String SERVICE_PHONE = "057155501234";

	public static void callTelephone(final Activity activity, String phone) {
		// Dashes go first, then surrounding spaces, so " 0571-555 " becomes "0571555"; the result
		// is final so the click listener can read it.
		final String number = TextUtils.isEmpty(phone) ? SERVICE_PHONE : phone.replace("-", "").trim();
		new AlertView.Builder(activity).setMessage("是否要拨打电话？" + number).setCancelable(true)
				.setNegativeButton("取消", null)
				.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_CALL places the call directly rather than opening the dialer, so
						// it only works while the app holds the CALL_PHONE permission.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + number));
						activity.startActivity(intent);
					}
				}).create().show();
	}
}
