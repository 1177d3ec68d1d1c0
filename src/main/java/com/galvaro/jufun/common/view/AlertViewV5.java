/*
 * Same pattern as the other variants: the base Builder's settings and fill produce an AlertViewV5,
 * and the setters return the base Builder type.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;

/**
 * AlertView variant used by AlertDialogUtils.showV5.
 */
public class AlertViewV5 extends AlertView {

	protected AlertViewV5(Context context) {
		super(context);
	}

	public static class Builder extends AlertView.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public AlertViewV5 create() {
			return fill(new AlertViewV5(context));
		}
	}
}
