/*
 * Shows the account screen: a title, a back button that finishes the activity through AppManager,
 * and a list backed by AccountRecordListAdapter. ensureUi must run after setContentView because it
 * looks up views from that layout.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.AppManager;

/**
 * 我的账户
 * 
 */
public class MyAccountActivity extends BaseActivity {
	private ListView mListView;
	private AccountRecordListAdapter mAccoundRecordAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);
		ensureUi();
	}
	
	private void ensureUi() {
		
		setTitleName(R.string.my_account);
		
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		
		mListView = (ListView) findViewById(R.id.listview);
		
		// The adapter is built with only a context and nothing is loaded here, so the list shows
		// whatever the adapter provides on its own.
		mAccoundRecordAdapter = new AccountRecordListAdapter(mContext);
		
		mListView.setAdapter(mAccoundRecordAdapter);
	}
	
	/**
	 * 跳转至该页面
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MyAccountActivity.class);
		activity.startActivity(intent);
	}
}
