/*
 * Shows the members of a chat group in a grid and offers group actions: opening the linked party,
 * clearing the local conversation, reporting the group and leaving it. onCreate must run initView
 * before initData, because initData fills the views found there. initData also sets chatOptions,
 * which the notification toggle's listener later writes back. The grid and the request callback
 * share one list: getMemberList replaces its contents and then notifies the adapter built over it.
 * The group id, name and party id arrive as intent extras set by gotoThisActivity.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyChatMember;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.PartyChatMemberModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.SwitchToggleButton;
import com.galvaro.jufun.huanxin.HXSDKHelper;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.me.HomePageActivityV2;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class ChatmembersActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = "ChatmembersActivity";
	private GridView gridview;
	private ChatmemberGridviewAdapter adapter;
	/**
	 * The same instance is given to the adapter, so changing it and calling notifyDataSetChanged
	 * redraws the grid.
	 */
	private List<AppPartyChatMember> list = new ArrayList<AppPartyChatMember>();
	private String groupId,groupname;
	private int partyId;
	private TextView txt_ju_name;
	private SwitchToggleButton toggleButton;
	/**
	 * Read from the chat SDK in initData; the toggle listener edits this object and passes it back
	 * to the SDK.
	 */
	private EMChatOptions chatOptions;
	private int userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatmembers);
		initView();
		initData();
		TypefaceHelper.typeface(mActivity);
	}

	private void initView() {
		setLButtonOnClickListener(finishActivityClickListener);
		setTitleName(R.string.message_group_members);
		gridview = (GridView) findViewById(R.id.gv);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				try {
					// The grid position indexes straight into list; an out-of-range position or
					// any other failure is caught and printed.
					HomePageActivityV2.goToThisActivity(mActivity, list
							.get(position).getAppUserInfoId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		txt_ju_name = (TextView) findViewById(R.id.txt_ju_name);
		toggleButton = (SwitchToggleButton) findViewById(R.id.toggleButton);
		toggleButton.setOnToggleChanged(new SwitchToggleButton.OnToggleChanged() {

			@Override
			public void onToggle(boolean on) {
				// The switch is inverted relative to the setting. On turns notifications off, both
				// in the SDK options and in the helper's model, and off turns them back on.
				if (on) {
					chatOptions.setNotificationEnable(false);
					HXSDKHelper.getInstance().getModel().setSettingMsgNotification(false);
				} else {
					chatOptions.setNotificationEnable(true);
					HXSDKHelper.getInstance().getModel().setSettingMsgNotification(true);
				}
				EMChatManager.getInstance().setChatOptions(chatOptions);
			}
		});
	}

	private void initData() {
		userId = UserPreferences.getInstance(mContext).getUserId();
		groupId = getIntent().getStringExtra("groupId");
		groupname = getIntent().getStringExtra("groupname");
		// partyId falls back to 0 when the extra is missing.
		partyId = getIntent().getIntExtra("partyId", 0);
		txt_ju_name.setText(groupname);
		adapter = new ChatmemberGridviewAdapter(this, list);
		gridview.setAdapter(adapter);
		getMemberList();
		// The switch starts off when notifications are enabled and on when they are disabled,
		// matching the inverted meaning in onToggle.
		chatOptions = EMChatManager.getInstance().getChatOptions();
		if (chatOptions.getNotificationEnable()) {
			toggleButton.setToggleOff();
		} else {
			toggleButton.setToggleOn();
		}
	}

	/**
	 * 
	 * 获取群成员列表的请求
	 */
	private void getMemberList() {
		RequestApi.doChatMembers(
				Settings.generateRequestUrl("/chat/members.do"),
				userId, groupId, new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissLoadingDialog();
						PartyChatMemberModel model = FastJsonUtil
								.jsonToObject(response.toString(),
										PartyChatMemberModel.class);
						// The list is cleared even when the body or the member list is null, so a
						// reply without members leaves an empty grid.
						list.clear();
						if (model.getBody() != null
								&& model.getBody().getMemberList() != null) {
							list.addAll(model.getBody().getMemberList());
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						// On failure only the dialog closes, and the grid keeps what it showed.
						dismissLoadingDialog();
					}
				});
	}

	/**
	 * 点击监听事件
	 */
	@Override
	public void onClick(View v) {
		// Every action except opening the party asks for confirmation first, and the cancel
		// handlers do nothing.
		switch (v.getId()) {
		case R.id.rl_ju:
			PartyDetailActivityV2.goToThisActivity(mActivity, partyId);
			break;
		case R.id.rl_clean:
			new AlertView.Builder(ChatmembersActivity.this)
					.setTitle("提示")
					.setMessage("是否要清空该对话？")
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Clears the conversation the chat SDK holds for this group
									// id; the member grid stays as it is.
									EMChatManager.getInstance()
											.clearConversation(groupId);

								}
							})
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create().show();
			break;
		case R.id.rl_report:
			new AlertView.Builder(ChatmembersActivity.this)
					.setTitle("提示")
					.setMessage("您是否要举报该群聊天？")
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									informGroup();
								}
							})
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create().show();
			break;
		case R.id.rl_exit:
			new AlertView.Builder(ChatmembersActivity.this)
					.setTitle("提示")
					.setMessage("您是否要退出该群聊天？")
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									exitFromGroup();
									
								}
							})
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create().show();
			break;

		default:
			break;
		}
	}
	
	private void exitFromGroup(){
		RequestApi.doUserChatExitGroup(Settings.generateRequestUrl("/chat/userExitGroup.do"), 
				userId, groupId,
				new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				AppLog.d(TAG, response.toString());
				super.onSuccess(statusCode, headers, response);
				BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
				// Any non-success code shows the message that the user owns the group and cannot
				// leave, whatever the code actually is.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					AppManager.getAppManager().finishActivity(mActivity);
				}else{
					ToastManager.showToast("您是群主，无法退出该群");
				}
			}
		});
	}
	
	private void informGroup(){
		try {
			JSONObject jsonObject=new JSONObject();
			// The report body carries only the group id, under groupNo.
			jsonObject.put("groupNo", groupId);
			HttpHelper.doPost(Settings.generateRequestUrl("/party/chat_report.do"), jsonObject,new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					// Shown only when the body's response code reports success.
					BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
					if (model != null && StringUtils.isRepsonseSuccess(model.getResponseCode())) {
						ToastManager.showToast("举报成功");
					} else {
						ToastManager.showToast("举报失败");
					}
				}
			});
		} catch (Exception e) {
			// A JSON or request failure is printed, and no toast is shown.
			e.printStackTrace();
		}

	}

	/**
	 * Puts the group's id, name and party under the extras initData reads.
	 */
	public static void gotoThisActivity(Activity activity, String groupId, String groupname, int partyId) {
		Intent intent = new Intent();
		intent.setClass(activity, ChatmembersActivity.class);
		intent.putExtra("groupId", groupId);
		intent.putExtra("groupname", groupname);
		intent.putExtra("partyId", partyId);
		activity.startActivity(intent);
	}
}
