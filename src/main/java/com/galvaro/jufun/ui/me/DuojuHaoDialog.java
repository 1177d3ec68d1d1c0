/*
 * Dialog that shows one value with cancel and confirm buttons. onCreate sets the window attributes
 * first, then sets the layout and looks up the views. Confirm dismisses the dialog and then runs
 * the registered callback. setDuojuNum only has an effect once onCreate has created the text view.
 */
package com.galvaro.jufun.ui.me;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvaro.jufun.R;

public class DuojuHaoDialog extends AlertDialog {

	private TextView mDuojuHaoValue;
	private Button mCancelBtn;
	private Button mConfirmBtn;
	private DialogCallbackListener mCallback;

	/**
	 * The constructor is protected, so only this package or a subclass can create the dialog.
	 */
	protected DuojuHaoDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		windwowParams();
		setContentView(R.layout.dialog_duojuhao);
		ensuerUi();
	}

	private void ensuerUi() {
		mDuojuHaoValue = (TextView) findViewById(R.id.duojuhao_value);
		mCancelBtn = (Button) findViewById(R.id.cancel_btn);
		mConfirmBtn = (Button) findViewById(R.id.confirm_btn);
		
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no callback registered, confirm does nothing and the dialog stays open;
				// only cancel closes it.
				if(mCallback != null){
					dismiss();
					mCallback.onCallback();
				}
			}
		});
	}

	public void setDialogCallbackListener(DialogCallbackListener callback){
		mCallback = callback;
	}
	
	/**
	 * A call made before the dialog is created finds no text view, and the value is dropped rather
	 * than kept for later.
	 */
	public void setDuojuNum(String value){
		if(mDuojuHaoValue != null){
			mDuojuHaoValue.setText(value);
		}
	}

	public interface DialogCallbackListener {
		public void onCallback();
	}

	/**
	 * Blocks closing by an outside touch, removes the decor padding, and makes the window full
	 * width and content height, centered over a half-dimmed background.
	 */
	private void windwowParams() {
		setCanceledOnTouchOutside(false);
		Window window = this.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.5f;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setGravity(Gravity.CENTER);
	}

}
