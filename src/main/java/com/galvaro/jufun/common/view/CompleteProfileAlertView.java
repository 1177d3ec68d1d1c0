/*
 * Builder.create makes a cancelable dialog with a fixed message and one positive button. The
 * button dismisses the dialog and then runs the given listener, which may be null.
 */
package com.galvaro.jufun.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks a new user to complete the profile; the button calls the caller's listener.
 */
public class CompleteProfileAlertView extends AlertDialog {

	protected CompleteProfileAlertView(Context context) {
		super(context);
	}

	public static class Builder {

		public interface OnButtonClickedListener {
			void onClick();
		}

		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public CompleteProfileAlertView create(final OnButtonClickedListener listener) {
			CompleteProfileAlertView dialog = new CompleteProfileAlertView(context);
			dialog.setMessage("完善个人资料，让大家更好地认识你");
			dialog.setCancelable(true);
			dialog.setButton(BUTTON_POSITIVE, "去完善", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					// Dismissed before the listener runs, so the dialog is already closing when
					// the listener's action starts; with a null listener the tap only closes it.
					d.dismiss();
					if (listener != null) {
						listener.onClick();
					}
				}
			});
			return dialog;
		}
	}
}
