/*
 * A loading dialog with a frame-animated spinner and a text line, shown and hidden through
 * showDialog and dismissDialog so the animation starts and stops with the dialog. onCreate, which
 * Dialog runs on the first show, inflates empty_loading, applies the typeface and finds both
 * views. Until then the view fields are null and the helpers skip the animation and text steps.
 */
package com.galvaro.jufun.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class WaitDialog extends Dialog {
	private Context context;
	private TextView mTxtLoadingValue;
	private ImageView mimgLoading;
	
	public WaitDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public WaitDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
  
		View mContentView = View.inflate(context, R.layout.empty_loading, null);   
		setContentView(mContentView);
		TypefaceHelper.typeface(findViewById(R.id.loading_textView));
		getWindow().getAttributes().gravity = Gravity.CENTER;  
		// Touching outside does not close it, but the back key can, through onBackPressed.
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		mTxtLoadingValue = (TextView)findViewById(R.id.loading_textView);
		mimgLoading = (ImageView)findViewById(R.id.loading_progressbar);
	}  
	
	/**
	 * Animates this dialog's own image but shows the dialog passed in; a null or already showing
	 * dialog does nothing.
	 */
	public void showDialog(WaitDialog dialog){
		if(dialog != null  && !dialog.isShowing()){
			if(mimgLoading != null){
				mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
				 AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
				 anim.start();
			}
			dialog.show();
		}
	}
	
	/**
	 * Stops the spinner animation before dismissing; a null or hidden dialog does nothing.
	 */
	public void dismissDialog(WaitDialog dialog){
		if(dialog != null && dialog.isShowing()){
			if(mimgLoading != null){
				AnimationDrawable animationDrawable = (AnimationDrawable) mimgLoading.getBackground();
	    		if(animationDrawable.isRunning()){
	    			animationDrawable.stop();
	    		}
			}
			dialog.dismiss();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super has handled the back key; if the dialog is still showing, it stops the
		// animation and then dismisses.
		if(this != null && this.isShowing()){
			if(mimgLoading != null){
				AnimationDrawable animationDrawable = (AnimationDrawable) mimgLoading.getBackground();
	    		if(animationDrawable.isRunning()){
	    			animationDrawable.stop();
	    		}
			}
			this.dismiss();
		}
	}
	
	/**
	 * 设置WaitDialog的显示
	 */
	public void setLoadingValue(String value){
		// A null or empty value keeps the current label.
		if(mTxtLoadingValue != null && !TextUtils.isEmpty(value)){
			mTxtLoadingValue.setText(value);
		}
	}
}
