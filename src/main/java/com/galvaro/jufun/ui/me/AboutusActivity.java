/*
 * About screen whose title and text view show the app name, with the installed version name read
 * through PackageUtils appended to the text. The left button closes it through AppManager, and
 * getPageName reports the same label as the title.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.PackageUtils;

public class AboutusActivity extends BaseActivity {
	private TextView mTextVersion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_aboutus);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName("关于多聚");
		mTextVersion = (TextView) findViewById(R.id.txt_version);
		mTextVersion.setText("多聚" + PackageUtils.getCurrrentVersionName(mContext));

		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
	}

	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, AboutusActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "关于多聚";
	}
}
