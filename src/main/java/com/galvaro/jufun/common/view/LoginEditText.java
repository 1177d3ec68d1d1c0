/*
 * Edit text that tells a registered callback about the back key before the input method handles
 * it. The key is then passed on as usual.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.custom.view.MyEditText;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.util.AppLog;

public class LoginEditText extends MyEditText {

	private ResultCallBack resultCallBack = null;
	public LoginEditText(Context context) {
		super(context);

	}

	public LoginEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public void setResultCallBack(ResultCallBack resultCallBack) {
		this.resultCallBack = resultCallBack;
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean ret = false;
		// Only the key release fires the callback, so one back press calls it once, with true. The
		// event is passed on in both branches and is never consumed here.
		if (resultCallBack != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			switch (event.getAction()) {
			case KeyEvent.ACTION_UP:
				AppLog.i("dispatchKeyEvent");
				resultCallBack.callBackResult(true);
				break;
			}
			ret = super.dispatchKeyEventPreIme(event);
		} else {
			ret = super.dispatchKeyEventPreIme(event);
		}

		return ret;
	}
}
