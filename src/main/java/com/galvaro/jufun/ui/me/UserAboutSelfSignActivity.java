/*
 * Lets the user edit a personal signature and hands it back to the caller. goToThisActivityResult
 * passes the current text as "originalSign", and initView prefills the field with it. A
 * TextWatcher keeps a counter showing 32 minus the text length. Confirming puts the edited text
 * under "SignStr" and returns it with RESULT_OK, while the back icon finishes without a result.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;

public class UserAboutSelfSignActivity extends BaseActivity implements View.OnClickListener {
	private ImageView ivBack;
	private EditText mEtUserSign; 
	private TextView mTvSure;
	private TextView mTvWordNum;
	/**
	 * The launching intent is reused as the result intent, so the result also still carries
	 * "originalSign".
	 */
	private Intent mLastIntent;
	private String originalSign;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_self_sign);
		TypefaceHelper.typeface(mActivity);
		initView();
	}

	private void initView() {
		mLastIntent = getIntent();
		originalSign = mLastIntent.getStringExtra("originalSign");
		ivBack = (ImageView) findViewById(R.id.iv_back);
		mEtUserSign = (EditText) findViewById(R.id.met_user_sign);
		mTvWordNum = (TextView) findViewById(R.id.mtv_word_num);
		mTvSure = (TextView) findViewById(R.id.mtv_sure);
		ivBack.setOnClickListener(this);
		mTvSure.setOnClickListener(this);
		mEtUserSign.addTextChangedListener(new SimpleTextWatcher());
		if(!TextUtils.isEmpty(originalSign)){
			mEtUserSign.setText(originalSign);
			// Puts the cursor after the prefilled text.
			mEtUserSign.setSelection(originalSign.length());
			mTvWordNum.setText(String.valueOf(32-originalSign.length()));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		case R.id.mtv_sure:
			// The text is returned exactly as typed, including an empty string.
			mLastIntent.putExtra("SignStr", mEtUserSign.getText().toString());
			setResult(RESULT_OK, mLastIntent);
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		}
	}
	
	private class SimpleTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s != null) {
				// Counter example: 10 characters typed shows 22.
				mTvWordNum.setText(String.valueOf(32-s.length()));
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	@Override
	public String getPageName() {
		return "用户个性签名界面";
	}
	
	public static void goToThisActivityResult(Activity activity,String signStr,int requestCode) {
		Intent intent =new Intent(activity,UserAboutSelfSignActivity.class);
		intent.putExtra("originalSign", signStr);
		activity.startActivityForResult(intent, requestCode);
	}
}
