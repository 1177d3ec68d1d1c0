/*
 * Splash screen for an abnormal start: it waits two seconds, then restores the stored user id,
 * records whether a push launch should open a particular tab, and hands over to MainActivity.
 * resetUid runs before getTargetData and the login check, because both read the user id that it
 * may rewrite.
 */
package com.galvaro.jufun.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.huanxin.HXLogin;

/**
 * 异常启动闪屏视图层
 */

public class AbnormalStartActivity extends BaseActivity {

	/**
	 * Kept so onDestroy can cancel it; otherwise onFinish could still open MainActivity after this
	 * screen is gone.
	 */
	private CountDownTimer mTimer;

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_splash);
		swipeBackFlag = false;
		initData();
	}

	@Override
	public void onDestroy() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroy();
	}

	private void initData() {

		// Ticks are ignored; only onFinish, after 2 seconds, does any work.
		mTimer = new CountDownTimer(2 * 1000, 1 * 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				
			}

			@Override
			public void onFinish() {
				try {
					resetUid();
					getTargetData();
					int uid = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
					// A stored positive uid also starts HXLogin with that id; both branches then
					// open MainActivity.
					if (uid > 0) {
						HXLogin.initHX(String.valueOf(uid));
						MainActivity.goToThisActivity(AbnormalStartActivity.this);
					    AppManager.getAppManager().finishActivity(AbnormalStartActivity.this);
					} else {
						MainActivity.goToThisActivity(AbnormalStartActivity.this);
					    AppManager.getAppManager().finishActivity(AbnormalStartActivity.this);
					}
				} catch (Exception e) {
					e.printStackTrace();
					AppManager.getAppManager().finishActivity(AbnormalStartActivity.this);
				}
			}
		}.start();
	}

	private void getTargetData() {
		try {

			//默认为空，只有点击推送消息才会有值
			DataManager.TargetActivityTabIndex = -1;
			DataManager.TargetActivity = "";
			DataManager.TargetParams = "";				
			
			int uid = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
			String from = getIntent().getStringExtra("from");
			// Only a launch from either push source with a logged-in user sets the target to tab 2
			// of MainActivity; any other launch keeps the cleared values.
			if (from != null && (from.equals("jpush") || from.equals("huanxinpush")) && uid>0 ) {
				DataManager.TargetActivityTabIndex = 2; 
				DataManager.TargetActivity = "com.galvaro.jufun.ui.MainActivity";
				DataManager.TargetParams = "";				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    private void resetUid()
    {
		try {
			//若存储的uid为字符串，说明是一次性数据，将该数据读取并重置为正常的uid后，清除该数据
			String uidView = UserPreferences.getInstance(JuFunApplication.getInstance()).getStringUserId();
			if(!TextUtils.isEmpty(uidView)){
				// "42" becomes user id 42 and the string is cleared. "0" only clears the string. A
				// non-numeric value throws, is logged, and stays stored.
				int uid = Integer.valueOf(uidView);
				if (uid > 0) {
					UserPreferences.getInstance(JuFunApplication.getInstance()).setUserId(uid);
				}
				UserPreferences.getInstance(JuFunApplication.getInstance()).setStringUserId("");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
