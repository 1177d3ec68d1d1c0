/*
 * Builder reuses AlertView.Builder's settings and fill and only changes the instance type; its
 * setters still return the base Builder.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;

/**
 * AlertView variant used by AlertDialogUtils.showV3.
 */
public class AlertViewV3 extends AlertView {

	protected AlertViewV3(Context context) {
		super(context);
	}

	public static class Builder extends AlertView.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public AlertViewV3 create() {
			return fill(new AlertViewV3(context));
		}
	}
}
