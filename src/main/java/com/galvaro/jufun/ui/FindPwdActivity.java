/*
 * Runs a two-step password reset for a phone account: step one gets a verification code and checks
 * it, step two sets the new password. Tapping the get-code text asks the server for an SMS code
 * (type "1"), and the voice link asks for a voice call (type "2"). A successful reply stores the
 * server's random code in mCode and the phone in mPhone, and starts a background countdown that
 * posts ticks to timeHandler on the main thread. "Next" compares the typed code with mCode and
 * swaps the step1 panel for step2. "OK" posts mPhone with the new password and finishes the
 * activity on success.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.UserFindPwdModel;
import com.galvaro.jufun.common.request.BaseEntity;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 
 * 找回密码
 * 
 */
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout ll_parent = null;
	private EditText etPhoneNum;// 手机号码
	private EditText etCode;// 获取的验证码
	private EditText etNewPwd;// 输入的新密码
	private EditText etNewPwdRepeat;// 输入的密码

	private TextView tv_getcode;
	private TextView tv_voicetogetcode;
	private LinearLayout ll_voicetogetcode;
	private static final int EDIT_ACCOUNT = 1000;// 输入用户名
	private static final int EDIT_CODE = 1001;// 编辑验证码
	private ImageView mImgAccountClear;// 输入用户名清除
	private ImageView mImgCodeClear;// 输入验证码清除
	private TextView mTxtNext;
	private ImageView mImgNewPwdClear;// 输入密码清除
	private ImageView mImgNewPwdRepeat;// 再次输入密码清除
	private TextView mTxtOk;
	/**
	 * Containers for the two steps; only one is visible at a time, and check() switches from step1
	 * to step2.
	 */
	private View step1;
	private View step2;
	/**
	 * Set only by a successful code request; mPhone is the number later sent with the new
	 * password, and mCode is what check() compares the typed code against.
	 */
	String mPhone;
	String mCode;

	/**
	 * Return values of checkRegister(); 0 means the input is empty or not a valid account.
	 */
	private final int EMAIL = 1;
	private final int PHONE = 2;

	/**
	 * At most one countdown runs at a time: a new thread is created only when this one is null or
	 * finished.
	 */
	private Thread mCountDownThread;

	/**
	 * Message types for timeHandler, also stored in mCurrentState so other code can tell whether a
	 * countdown is running.
	 */
	private static final int CHANGE_STATE = 1;
	private static final int BACK_STATE = 2;
	// 倒计时1
	private volatile boolean isThreadRun1;
	// 倒计时2
	private volatile boolean isThreadRun2;
	/**
	 * Created with the no-argument constructor on the main thread, so its messages run there and
	 * may touch views sent from the countdown thread.
	 */
	private Handler timeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CHANGE_STATE:
				// msg.obj is the remaining second count from CountDownThread, e.g. 60 shows "60s".
				tv_getcode.setText(msg.obj + "s");// 显示
				tv_getcode.setClickable(false);
				tv_getcode.setBackgroundResource(R.drawable.verify_gray_btn_bg);
				break;
			case BACK_STATE:
				// Tag 1 lets the voice link request a call again, undoing the "dialing" value 2
				// set after a voice request succeeds.
				ll_voicetogetcode.setTag(R.string.app_name, 1);// 设置为重试状态
				tv_voicetogetcode.setTextColor(getResources().getColor(R.color.main_red));
				tv_getcode.setBackgroundResource(R.drawable.verify_code_btn_bg);
				tv_getcode.setText("发送验证码");
				tv_getcode.setClickable(true);
				break;
			default:
				break;
			}
		}
	};

	public FindPwdActivity() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ensureUi() looks up views, so it must run after the layout is set, or findViewById
		// returns null.
		setContentView(R.layout.activity_find_pwd);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting wakes the countdown from Thread.sleep, and its catch block returns, ending
		// the loop.
		if (mCountDownThread != null) {
			mCountDownThread.interrupt();
		}
		// Drops ticks already queued, so no update reaches the views after destroy.
		timeHandler.removeCallbacksAndMessages(null);
	}

	private String backCode = "";

	private void ensureUi() {
		setTitleName("忘记密码");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
		etPhoneNum = (EditText) findViewById(R.id.et_phone_num);// 手机号码
		etCode = (EditText) findViewById(R.id.et_code);// 验证码
		etNewPwd = (EditText) findViewById(R.id.et_newpwd);// 新密码
		etNewPwdRepeat = (EditText) findViewById(R.id.et_newpwd_repeat);// 再次输入密码
		tv_getcode = (TextView) findViewById(R.id.tv_getcode);
		ll_voicetogetcode = (LinearLayout) findViewById(R.id.ll_voicetogetcode);
		// 下一步
		mImgAccountClear = (ImageView) findViewById(R.id.account_clear);
		mImgCodeClear = (ImageView) findViewById(R.id.code_clear);
		mTxtNext = (TextView) findViewById(R.id.next);
		// 第二个页面
		mImgNewPwdClear = (ImageView) findViewById(R.id.newpwd_clear);
		mImgNewPwdRepeat = (ImageView) findViewById(R.id.newpwd_repeat_clear);
		mTxtOk = (TextView) findViewById(R.id.ok);

		// The tag key is a resource id, as View.setTag(int, Object) requires; value 1 means the
		// voice request is allowed.
		ll_voicetogetcode.setTag(R.string.app_name, 1);// 设置为获取验证码状态
		tv_voicetogetcode = (TextView) findViewById(R.id.tv_voicetogetcode);
		tv_voicetogetcode.setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		findViewById(R.id.ok).setOnClickListener(this);
		tv_getcode.setOnClickListener(this);
		step1 = findViewById(R.id.step1);
		step2 = findViewById(R.id.step2);
		ll_parent.setOnClickListener(this);
		mImgAccountClear.setOnClickListener(this);
		mImgCodeClear.setOnClickListener(this);
		mImgNewPwdClear.setOnClickListener(this);
		mImgNewPwdRepeat.setOnClickListener(this);
		// Keeps the clear icon, the get-code button and the next button in step with the phone
		// field on each edit.
		etPhoneNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s)) {
					mImgAccountClear.setVisibility(View.VISIBLE);
					// While an SMS countdown runs (mCurrentState == CHANGE_STATE), the button
					// stays disabled even for a valid number, so editing the number cannot restart
					// the timer early.
					if (StringUtils.checkMobile(s.toString()) && mCurrentState != CHANGE_STATE) {
						tv_getcode.setEnabled(true);
						tv_getcode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
					} else {
						tv_getcode.setEnabled(false);
						tv_getcode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
					}

				} else {
					mImgAccountClear.setVisibility(View.INVISIBLE);
					tv_getcode.setEnabled(false);
					tv_getcode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
				}
				// The next button's state depends on both fields, so each watcher re-runs the same
				// check.
				if (checkInput()) {
					mTxtNext.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
					mTxtNext.setEnabled(true);
				} else {
					mTxtNext.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
					mTxtNext.setEnabled(false);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		etCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s)) {
					mImgCodeClear.setVisibility(View.VISIBLE);
				} else {
					mImgCodeClear.setVisibility(View.INVISIBLE);
				}
				if (checkInput()) {
					mTxtNext.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
					mTxtNext.setEnabled(true);
				} else {
					mTxtNext.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
					mTxtNext.setEnabled(false);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		etNewPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s)) {
					mImgNewPwdClear.setVisibility(View.VISIBLE);
				} else {
					mImgNewPwdClear.setVisibility(View.GONE);
				}
				// The OK button only needs both fields to be long enough; findPwd() checks that
				// they match.
				if (checkPwdInput()) {
					mTxtOk.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
					mTxtOk.setEnabled(true);
				} else {
					mTxtOk.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
					mTxtOk.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		etNewPwdRepeat.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s)) {
					mImgNewPwdRepeat.setVisibility(View.VISIBLE);
				} else {
					mImgNewPwdRepeat.setVisibility(View.GONE);
				}

				if (checkPwdInput()) {
					mTxtOk.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
					mTxtOk.setEnabled(true);
				} else {
					mTxtOk.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
					mTxtOk.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 第一步验证是否输入了合法
	 * 
	 * @return
	 */
	private boolean checkInput() {
		String phone = etPhoneNum.getText().toString();
		String code = etCode.getText().toString();
		// True only when the phone passes checkMobile and the code has exactly 4 characters; e.g.
		// a valid number with "1234" gives true, with "123" false.
		if ((!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(code)) && StringUtils.checkMobile(phone) && code.length() == 4) {
			return true;
		}
		return false;
	}

	/**
	 * 第二步验证是合法
	 * 
	 * @return
	 */
	private boolean checkPwdInput() {
		String pad = etNewPwd.getText().toString();
		String padRepeat = etNewPwdRepeat.getText().toString();
		// Both entries need at least 6 characters, e.g. "abc123" and "abc124" pass here but are
		// rejected as different by findPwd().
		if (!TextUtils.isEmpty(pad) && !TextUtils.isEmpty(padRepeat) && pad.length() >= 6 && padRepeat.length() >= 6) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the background only hides the keyboard.
		case R.id.ll_parent:
			UIHelper.hideInputMethod();
			break;
		case R.id.account_clear:
			etPhoneNum.setText("");
			break;
		case R.id.tv_getcode:
			String phoneNum = etPhoneNum.getText().toString();
			// checkRegister() already shows a toast for empty or invalid input; an email address
			// returns EMAIL, and for this button nothing happens then.
			int ret = checkRegister();
			if (ret == PHONE) {
				requstGetCode(phoneNum, "1");
			}
			break;
		case R.id.code_clear:
			etCode.setText("");
			break;
		case R.id.newpwd_clear:// 新密码
			etNewPwd.setText("");
			break;
		case R.id.tv_voicetogetcode:

			try {
				// Tag 2 (a call in progress) makes this tap do nothing until the countdown ends
				// and sets the tag back to 1.
				Object tag = ll_voicetogetcode.getTag(R.string.app_name);
				if (tag != null) {
					int flag = (Integer) tag;
					if (flag == 1) {
						if (checkRegister() == PHONE) {
							String phone = etPhoneNum.getText().toString();
							requstGetCode(phone, "2");
						} else if (checkRegister() == EMAIL) {// 是邮箱
							ToastManager.showToast(R.string.input_value_format_fail);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.next:
			check();
			break;
		case R.id.newpwd_repeat_clear:// 再次输入密码
			etNewPwdRepeat.setText("");
			break;
		case R.id.ok:
			findPwd();
			break;
		default:
			break;
		}
	}

	/**
	 * 判断输入框的内容 返回注册类型
	 * 
	 * @return 0 不可用
	 */
	private int checkRegister() {
		// Sorts the field's text into the EMAIL, PHONE or 0 kinds, showing a toast for each 0
		// result.
		int flag = 0;
		String phone4Register = etPhoneNum.getText().toString();
		if (TextUtils.isEmpty(phone4Register)) {
			flag = 0;
			ToastManager.showToast(R.string.input_value_format_null);
			return flag;
		}
		if (StringUtils.checkAccount(phone4Register)) {
			// Input accepted by checkAccount is an email if checkEmail matches; otherwise it
			// counts as a phone.
			if (StringUtils.checkEmail(phone4Register)) {
				flag = EMAIL;
			} else {
				flag = PHONE;
			}
		} else {
			flag = 0;
			ToastManager.showToast(R.string.input_value_format_fail);
			return flag;
		}
		return flag;
	}

	/**
	 * 请求服务端获取验证码
	 */
	private void requstGetCode(final String phone, final String type) {
		// Both SMS and voice requests use this endpoint; the type argument ("1" SMS, "2" voice)
		// tells them apart.
		String url = Settings.generateRequestUrl("/code/member/findPassword/getCode.do");
		RequestApi.registerGetCode(url, phone, type, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoadingDilalog();
				// The button is blocked while the request is pending so it cannot be sent twice.
				tv_getcode.setClickable(false);
				tv_getcode.setBackgroundResource(R.drawable.verify_gray_btn_bg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				// A failed SMS request always restores the button; a failed voice request restores
				// it only when no SMS countdown is running, so the countdown text is not
				// overwritten.
				if ("1".equalsIgnoreCase(type) || mCurrentState != CHANGE_STATE) {
					tv_getcode.setText(R.string.tip_get_code);// 显示
					tv_getcode.setClickable(true);
					tv_getcode.setBackgroundResource(R.drawable.verify_code_btn_bg);
				}

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				dismissLoadingDialog();
				// The reply is mapped to UserFindPwdModel; its response code decides success, and
				// its body carries the random code.
				UserFindPwdModel res = FastJsonUtil.jsonToObject(response.toString(), UserFindPwdModel.class);
				if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
					ToastManager.showToast("验证码已发送您的手机,请注意查收!");
					// After a code is sent, the voice option is shown as a fallback.
					ll_voicetogetcode.setVisibility(View.VISIBLE);
					if ("2".equalsIgnoreCase(type)) {
						ToastManager.showToast("电话正在拨通中，请稍后");
						// Value 2 blocks further voice taps until BACK_STATE resets the tag.
						ll_voicetogetcode.setTag(R.string.app_name, 2);// 设置为拨号中状态
						tv_voicetogetcode.setTextColor(getResources().getColor(R.color.color_tab_txt));
					}
					// A tap during a running countdown starts no second thread; the running one
					// keeps counting.
					if (mCountDownThread != null && mCountDownThread.isAlive()) {
						mCountDownSeconds = 60;
						AppLog.d("正在计数中");
					} else {
						mCountDownThread = new Thread(new CountDownThread());
						// The two flags choose which loop in CountDownThread ticks: isThreadRun1
						// for SMS, isThreadRun2 for voice.
						if (mCountDownThread != null && "2".equalsIgnoreCase(type)) {
							isThreadRun1 = false;
							isThreadRun2 = true;// 语音验证码
						}
						if (mCountDownThread != null && "1".equalsIgnoreCase(type)) {
							isThreadRun1 = true;
							isThreadRun2 = false;// 短信验证码
						}
						mCountDownThread.start();
					}
					// The server's code is kept for the check in check(), together with the number
					// it was sent to.
					mCode = res.getBody().getRandCode();
					mPhone = phone;
				} else {
					ToastManager.showToast(res.getResponseMsg());
					// Same button restore rule as in onFailure, applied when the server answers
					// with an error code.
					if ("1".equalsIgnoreCase(type) || mCurrentState != CHANGE_STATE) {
						tv_getcode.setText(R.string.tip_get_code);// 显示
						tv_getcode.setClickable(true);
						tv_getcode.setBackgroundResource(R.drawable.verify_code_btn_bg);
					}
				}
			}
		});
	}

	/**
	 * 检查手机和验证码
	 */
	private void check() {
		// Checks empty fields, then the number format, then compares the typed code with mCode.
		// Before any successful code request mCode is null, so every attempt gets the "wrong code"
		// toast.
		String phonePwd = etCode.getText().toString();
		String phone = etPhoneNum.getText().toString();
		if (TextUtils.isEmpty(phonePwd) || TextUtils.isEmpty(phone)) {
			ToastManager.showToast("请输入验证码");
			return;
		}
		if (!StringUtils.checkMobile(phone)) {
			ToastManager.showToast(R.string.input_value_format_fail);
			return;
		}
		// The comparison is an exact string match, e.g. "0427" does not match "427".
		if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(phonePwd) && phonePwd.equals(mCode)) {
			step1.setVisibility(View.GONE);
			step2.setVisibility(View.VISIBLE);
			setTitleName("重设密码");
		} else {
			ToastManager.showToast("验证码有误，请重新获取");
		}
	}

	/**
	 * 请求服务端校验验证码
	 */
	private void requstCheckCode(final String phone, final String code) {
		RequestParams p = new RequestParams();
		p.put("phone", phone);
		p.put("examcode", code);
		String url = Settings.generateRequestUrl("/api/member/findPassword/checkCode");
		HttpHelper.doPost(url, p, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				setLoadingView();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				removeLoadingEmptyView();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				removeLoadingEmptyView();
				BaseEntity res = new Gson().fromJson(response.toString(), BaseEntity.class);
				if (StringUtils.isRepsonseSuccess(res.getCode())) {
					step1.setVisibility(View.GONE);
					step2.setVisibility(View.VISIBLE);
					mCode = code;
					mPhone = phone;
				} else {
					ToastManager.showToast("验证码有误，请重新获取");
				}
			}
		});
	}

	/**
	 * 找回密码保存为新密码，其实就是重设密码
	 */
	private void findPwd() {
		String pwd = etNewPwd.getText().toString();
		String pwdRepeat = etNewPwdRepeat.getText().toString();
		// Order of checks: both fields present, first entry at least 6 characters, then equality.
		// For example "abc12" gets the length toast, and "abc123" with "abc12x" gets the mismatch
		// toast.
		if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdRepeat)) {
			ToastManager.showToast("请输入密码");
			return;
		}
		if (!TextUtils.isEmpty(pwd) && pwd.length() < 6) {
			ToastManager.showToast("密码位数至少为6位");
			return;
		}
		if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdRepeat) && pwd.equals(pwdRepeat)) {
			requstFindPwd(pwd);
		} else {
			ToastManager.showToast("两次输入的密码不一致，请重新输入");
		}
	}

	private void requstFindPwd(final String pwd) {
		try {
			JSONObject jsonObject = new JSONObject();
			// The phone sent is mPhone, the number the code went to, not the current text of the
			// phone field.
			jsonObject.put("phone", mPhone);
			jsonObject.put("password", pwd);
			String url = Settings.generateRequestUrl("/user/find_password.do");
			// The put calls above can throw JSONException, which the catch below also covers.
			HttpHelper.doPost(url, jsonObject, new JsonHttpResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					showLoadingDilalog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					// A failed request only closes the dialog; no message is shown.
					dismissLoadingDialog();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					dismissLoadingDialog();
					UserFindPwdModel res = FastJsonUtil.jsonToObject(response.toString(), UserFindPwdModel.class);
					if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
						ToastManager.showToast("修改密码成功");
						// Closes this screen through AppManager once the server reports success.
						AppManager.getAppManager().finishActivity(mActivity);// 结束
					} else {
						ToastManager.showToast("修改密码失败，请重试!");
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts this activity from another one with an explicit intent.
	 */
	public static void goToThisActivity(Activity act) {
		Intent intent = new Intent();
		intent.setClass(act, FindPwdActivity.class);
		act.startActivity(intent);
	}

	private volatile int mCountDownSeconds = 60;// 倒计时

	/**
	 * Holds CHANGE_STATE while the SMS countdown runs and BACK_STATE after it ends; -1 means no
	 * countdown has run yet.
	 */
	private int mCurrentState = -1;// 取值1是计时状态

	/**
	 * 启动倒计时
	 * 
	 */
	private class CountDownThread implements Runnable {
		/**
		 * Counts 60 down to 0, posting one tick per second, then posts BACK_STATE after the last
		 * sleep, about 61 seconds after start. The flags are read on every pass, so only the loop
		 * whose flag is set sends messages; the other loop passes through without sleeping.
		 */
		@Override
		public void run() {
			for (int i = 60; i >= 0; i--) {
				if (isThreadRun1) {
					Message msg = new Message();
					msg.what = CHANGE_STATE;
					// Only the SMS loop updates mCurrentState, which the phone watcher and the
					// failure handlers read.
					mCurrentState = CHANGE_STATE;
					msg.obj = i;
					timeHandler.sendMessage(msg);
					try {
						// The InterruptedException from onDestroy ends the run at once, without
						// sending BACK_STATE.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
					if (i == 0) {
						Message msg1 = new Message();
						msg1.what = BACK_STATE;
						mCurrentState = BACK_STATE;
						timeHandler.sendMessage(msg1);
					}
				}
			}
			// Voice loop: the same ticks and final BACK_STATE as above, but mCurrentState is left
			// unchanged.
			for (int i = 60; i >= 0; i--) {
				if (isThreadRun2) {
					Message msg = new Message();
					msg.what = CHANGE_STATE;
					msg.obj = i;
					timeHandler.sendMessage(msg);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
					if (i == 0) {
						Message msg2 = new Message();
						msg2.what = BACK_STATE;
						timeHandler.sendMessage(msg2);
					}
				}
			}
		}
	}

	@Override
	protected String getPageName() {
		return "重设密码";
	}
}
