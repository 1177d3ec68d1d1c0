/*
 * Shows a single message's text and, for category 2, lets a tap on the main area open the party
 * detail for the target id. The message arrives as intent extras written by the two
 * gotoThisActivity overloads. onCreate sets the layout, then ensureUI binds the views, attaches
 * the click handler and finally calls initData, which fills categoryId and targetId from the
 * extras.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.ui.PartyDetailActivityV2;

public class SystemmessageActivity extends BaseActivity {

	private static final String TAG = SystemmessageActivity.class.getSimpleName();
	private TextView txt_content;
	private int categoryId;
	private int targetId;
	private RelativeLayout rl_main;
	private TextView mTxtMsgDetail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemmessage);
		ensureUI();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUI() {
		setLButtonOnClickListener(finishActivityClickListener);
		txt_content = (TextView) findViewById(R.id.txt_content);
		mTxtMsgDetail = (TextView) findViewById(R.id.msg_detail);
		rl_main = (RelativeLayout) findViewById(R.id.rl_main);
		
		rl_main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// categoryId is read when the tap happens, so it already holds the value that
				// initData stored after this listener was attached.
				switch (categoryId) {
				case 2:
					PartyDetailActivityV2.goToThisActivity(mActivity,targetId);
					break;

				default:
					break;
				}
				
			}
		});
		
		initData();
	}

	/**
	 * 获取数据，并且赋值
	 */
	protected void initData() {
		String titleStr = getIntent().getStringExtra("title");
		// The Context overload never puts a title extra, so screens opened that way always fall
		// back to the default title.
		if (!TextUtils.isEmpty(titleStr)) {
			setTitleName(titleStr);
		} else {
			setTitleName("消息");
		}
		
		String content = getIntent().getStringExtra("content");
		categoryId = getIntent().getIntExtra("categoryId", 0);
		targetId = getIntent().getIntExtra("targetId", 0);
		txt_content.setText(content);
		// Missing extras default to 0. The detail hint is shown only for categories above 0 other
		// than 1, so 2 shows it while 0 and 1 do not.
		if (categoryId != 1 && categoryId > 0) {
			mTxtMsgDetail.setVisibility(View.VISIBLE);
		}
	}

	public static void gotoThisActivity(Activity activity, int categoryId,int targetId,String content,String title) {
		Intent intent = new Intent();
		intent.setClass(activity, SystemmessageActivity.class);
		intent.putExtra("categoryId", categoryId);
		intent.putExtra("title", title);
		intent.putExtra("targetId", targetId);
		intent.putExtra("content", content);
		activity.startActivity(intent);
	}
	
	/**
	 * 开始此activity.
	 * 
	 * @param context
	 */
	public static void gotoThisActivity(Context context, int categoryId,int targetId,String content) {
		Intent intent = new Intent();
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.setClass(context, SystemmessageActivity.class);
		intent.putExtra("categoryId", categoryId);
		intent.putExtra("targetId", targetId);
		intent.putExtra("content", content);
		context.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "系统消息详情";
	}
}
