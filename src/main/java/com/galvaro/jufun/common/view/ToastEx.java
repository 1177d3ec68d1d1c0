/*
 * Static helpers that show a short toast with a custom inflated layout in place of the default
 * toast look. They use the application context from JuFunApplication, so they need no Activity.
 * Each call inflates a new view, puts the message in its message TextView and shows a new Toast.
 */
package com.galvaro.jufun.common.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.JuFunApplication;

public class ToastEx {

	public static void show(String msg) {
		LayoutInflater inflater = LayoutInflater
				.from(JuFunApplication.getInstance());
		View toastRoot = inflater.inflate(R.layout.toast, null);
		TextView message = (TextView) toastRoot.findViewById(R.id.message);
		message.setText(msg);

		Toast mToast = new Toast(JuFunApplication.getInstance());
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(toastRoot);
		mToast.show();
	}
	
	/**
	 * Same as show(String), but the message is a string resource id that the TextView resolves.
	 */
	public static void show(int msgResid) {
		LayoutInflater inflater = LayoutInflater
				.from(JuFunApplication.getInstance());
		View toastRoot = inflater.inflate(R.layout.toast, null);
		TextView message = (TextView) toastRoot.findViewById(R.id.message);
		message.setText(msgResid);

		Toast mToast = new Toast(JuFunApplication.getInstance());
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(toastRoot);
		mToast.show();
	}

	public static void showToastOk(String msg) 
	{
		LayoutInflater inflater = LayoutInflater.from(JuFunApplication.getInstance());
		View toastRoot = inflater.inflate(R.layout.layout_toast_ok, null);
		TextView message = (TextView)toastRoot.findViewById(R.id.message);
		// A null or empty message keeps whatever text layout_toast_ok already holds.
		if(!TextUtils.isEmpty(msg))
		{
			message.setText(msg);
		}
	
		Toast mToast = new Toast(JuFunApplication.getInstance());
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(toastRoot);
		// Unlike the two show methods, this one centers the toast on screen.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}
	
	
}
