/*
 * Builder keeps the settings in protected fields, and create() hands a new AlertView to fill,
 * which copies them onto the dialog. Subclass builders reuse the same fields and fill with their
 * own dialog type.
 */
package com.galvaro.jufun.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirm dialog: a title, a message and a negative and a positive button, built
 * through Builder. A button without a listener just closes the dialog.
 */
public class AlertView extends AlertDialog {

	protected AlertView(Context context) {
		super(context);
	}

	public static class Builder {

		protected final Context context;
		protected String title;
		protected String message;
		/**
		 * Cancelable by default, so back press closes the dialog unless setCancelable(false) is
		 * called.
		 */
		protected boolean cancelable = true;
		protected String negativeText;
		protected DialogInterface.OnClickListener negativeListener;
		protected String positiveText;
		protected DialogInterface.OnClickListener positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public AlertView create() {
			return fill(new AlertView(context));
		}

		/**
		 * Generic so that subclass builders get their own dialog type back without a cast.
		 */
		protected <T extends AlertView> T fill(T dialog) {
			// A null or empty title is skipped, so the dialog gets no title.
			if (title != null && title.length() > 0) {
				dialog.setTitle(title);
			}
			// Set even when null, unlike the title.
			dialog.setMessage(message);
			dialog.setCancelable(cancelable);
			// Each button is added only when its text was set, so a builder with neither text
			// shows no buttons.
			if (negativeText != null) {
				dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
			}
			if (positiveText != null) {
				dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
			}
			return dialog;
		}
	}
}
