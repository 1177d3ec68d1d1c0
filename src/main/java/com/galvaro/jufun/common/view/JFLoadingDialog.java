/*
 * Modal loading popup with a spinning image and an optional message. onCreate builds the views and
 * the rotation. Until it has run, the image and text fields are null, so the show, dismiss and
 * text methods skip their view work. Touching outside does not close the popup.
 */
package com.galvaro.jufun.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

/**
 * 加载弹窗
 * 
 */
public class JFLoadingDialog extends Dialog {

	private TextView mTxtLoadingValue;
	private ImageView mimgLoading;
	private RotateAnimation mRotateAnimation;
	private Context context;

	public JFLoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public JFLoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View mContentView = View.inflate(context, R.layout.dialog_loading, null);
		setContentView(mContentView);
		TypefaceHelper.typeface(findViewById(R.id.load_textView));
		getWindow().getAttributes().gravity = Gravity.CENTER;
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		
		mTxtLoadingValue = (TextView) this.findViewById(R.id.load_textView);
		mimgLoading = (ImageView)findViewById(R.id.load_progressbar);
		// The pivot sits at half the image's own width and height, so it spins about its centre.
		// It makes one full turn every 1000 ms at even speed and repeats without end.
		mRotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateAnimation.setInterpolator(new LinearInterpolator());
		mRotateAnimation.setDuration(1000);
		mRotateAnimation.setRepeatCount(Animation.INFINITE);
		mRotateAnimation.setFillAfter(true);
	}
	
	/**
	 * Does nothing if the given dialog is null or already showing. show() runs onCreate on first
	 * use, so this instance's image exists by the next check. The rotation is always started on
	 * this instance's image, whichever dialog is passed.
	 */
	public void showDialog(JFLoadingDialog  dialog) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
			if (mimgLoading != null) {
				mimgLoading.startAnimation(mRotateAnimation);
			}
		}
	}
	
	/**
	 * Stops the rotation before closing. A null or hidden dialog is skipped, so a second call does
	 * nothing.
	 */
	public void dismissDialog(JFLoadingDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			if (mimgLoading != null) {
				mimgLoading.clearAnimation();
			}
			dialog.dismiss();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (this != null && this.isShowing()) {
			if (mimgLoading != null) {
				AnimationDrawable animationDrawable = (AnimationDrawable) mimgLoading
						.getBackground();
				if (animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
			}
			dismiss();
		}
	}

	/**
	 * 设置加载提示文字
	 * @param LoadingValue
	 */
	public void setLoadingValue(String LoadingValue) {
		// Null or empty text is ignored and the layout's message stays. Before onCreate the text
		// view is null, so the call does nothing.
		if (mTxtLoadingValue != null && !TextUtils.isEmpty(LoadingValue)) {

			mTxtLoadingValue.setText(LoadingValue);
		}
	}
}
