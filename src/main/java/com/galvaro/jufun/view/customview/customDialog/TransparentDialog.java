/*
 * Shows a bottom-anchored, full-width dialog with a translucent background that cancels on back
 * press or an outside touch and closes itself about 1500 ms later. The constructor inflates the
 * layout, sets up the window and starts the timer.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvaro.jufun.R;

public class TransparentDialog extends Dialog {

	public TransparentDialog(Context context) {
		this(context,R.style.transparent_dialog_in_bottom_theme);
	}

	public TransparentDialog(Context context, int type) {
		super(context,type);
		setContentView(R.layout.transparent_dialog_layout);
		initDialog();
	}

	private final void initDialog() {
		final Window window = this.getWindow();
		final View view = window.getDecorView();
		view.setPadding(0, 0, 0, 0);
		view.setBackgroundResource(R.color.translucent);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		onWindowAttributesChanged(lp);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		// Dismiss automatically after a short delay
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				try {
					// Skips the dismiss if the dialog was never shown or was already closed; any
					// exception from dismiss is printed, not thrown.
					if(isShowing()){
						dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 1500);
		
	}

}
