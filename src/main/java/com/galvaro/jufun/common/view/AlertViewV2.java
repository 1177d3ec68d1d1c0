/*
 * Builder overrides each setter only to return the V2 Builder type, so that chained calls keep
 * create(boolean) in reach. create() fills an AlertViewV2 through the shared fill.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertView variant whose create(isClose) also decides whether a touch outside closes it.
 */
public class AlertViewV2 extends AlertView {

	protected AlertViewV2(Context context) {
		super(context);
	}

	public static class Builder extends AlertView.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public Builder setTitle(String title) {
			super.setTitle(title);
			return this;
		}

		@Override
		public Builder setMessage(String message) {
			super.setMessage(message);
			return this;
		}

		@Override
		public Builder setCancelable(boolean cancelable) {
			super.setCancelable(cancelable);
			return this;
		}

		@Override
		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			super.setNegativeButton(text, listener);
			return this;
		}

		@Override
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			super.setPositiveButton(text, listener);
			return this;
		}

		@Override
		public AlertViewV2 create() {
			return fill(new AlertViewV2(context));
		}

		/**
		 * Applied after fill, so it decides outside taps independently of setCancelable; in
		 * Android, create(true) also makes the dialog cancelable even after setCancelable(false).
		 */
		public AlertViewV2 create(boolean isClose) {
			AlertViewV2 dialog = create();
			dialog.setCanceledOnTouchOutside(isClose);
			return dialog;
		}
	}
}
