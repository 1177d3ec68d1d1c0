package com.galvaro.jufun.ui.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenu;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuCreator;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuItem;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.ChatGroupExtBean;
import com.galvaro.jufun.common.bean.PartyBasic;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.ChatPreference;
import com.galvaro.jufun.common.preference.RedPointPreferences;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.MathUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment implements View.OnClickListener {

	public static MsgFragment instance = null;

	private static final String TAG = MsgFragment.class.getSimpleName();

	private TextView tv_titlename = null;
	private LinearLayout item_getstate = null;
	private ImageView tv_rightbtn = null;

	private static MessageListViewAdapter adapter;
	private static List<ChatGroupExtBean> groupList = new ArrayList<>();

	public static String HelprId = "88174";

	public static final int MSG_SYSTEM=1;
	public static final int MSG_PARTY=2;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Cleared again in onDestroy through release.
		instance = this;

		mContentView = inflater.inflate(R.layout.fragment_message, container,false);

		initFragment();

		TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
		
		return mContentView;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getChatListImage();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			AppLog.i("setUserVisibleHint.refresh1");
			// msgListView is null until onCreateView has run, and this hint can arrive before
			// that. It also skips the work when no user is logged in.
			if (isVisibleToUser && msgListView != null && StringUtils.isLogin()) {

				resetRedDot();

				// Reloads only when there are unread messages or the adapter has no rows. The
				// adapter count does not include the header. A failed cast to MainActivity is
				// caught below.
				if (((MainActivity) getActivity()).getUnreadMsgCountTotal() > 0 || (adapter != null && adapter.getCount() < 1)) {
					refresh();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(getUserVisibleHint()){
			// Paired with doUserStayLeave("4", 0) in onPause.
			doUserStayInto("4", 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 活动消息
		case R.id.rl_msg_party:
			if (ifLogin(null)) {
				// Each count is zeroed before its screen opens, so resetRedDot in onResume hides
				// that dot on return.
				RedPointPreferences.getInstance(mContext).setPartyMsgNum(0);
				SystemmessagelistActivity.gotoThisActivity(mActivity,MSG_PARTY);
			}
			break;

		// 评论/点赞
		case R.id.rl_msg_comment:
			if (ifLogin(null)) {
				RedPointPreferences.getInstance(mContext).setPartyCommentNum(0);
				MsgJuCommentListActivity.gotoThisActivity(mActivity);
			}
			break;

		// 系统消息
		case R.id.rl_system_message:
			if (ifLogin(null)) {
				RedPointPreferences.getInstance(mContext).setSystemMsgNum(0);
				SystemmessagelistActivity.gotoThisActivity(mActivity,MSG_SYSTEM);
			}
			break;

		// 多聚小助手
		case R.id.rl_message_helper:
			if (ifLogin(null)) {
				Intent intent = new Intent();
				intent.setClass(mActivity, ChatActivity.class);
				// chatType 1 opens a one-to-one chat, matching the 1 used for single chats in
				// itemClickListener. The helper id is passed as groupId.
				intent.putExtra("chatType", 1);

				intent.putExtra("groupname", mActivity.getString(R.string.message_helper_name));
				intent.putExtra("url", "");

				intent.putExtra("groupId", HelprId);
				mActivity.startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	private void initFragment() {

		item_getstate = (LinearLayout) mContentView.findViewById(R.id.item_getstate);

		tv_titlename = (TextView) mContentView.findViewById(R.id.tv_titlename);

		tv_rightbtn = (ImageView) mContentView.findViewById(R.id.tv_rightbtn);

		tv_rightbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactActivity.gotoThisActivity(mActivity, UserPreferences
						.getInstance(mContext).getUserId());
			}
		});

		msgListView = (SwipeMenuListView) mContentView.findViewById(R.id.lv_msg_list);
		adapter = new MessageListViewAdapter(mContext);

		// The header rows are clickable and dispatch to this fragment's onClick.
		View header = LayoutInflater.from(mContext).inflate(R.layout.layout_setting, null);
		img_dot_wode_system=(ImageView) header.findViewById(R.id.img_dot_wode_system);
		dotParty=(ImageView) header.findViewById(R.id.img_dot_party);
		dotComment=(ImageView) header.findViewById(R.id.img_dot_comment);
		
		TypefaceHelper.typeface(header.findViewById(R.id.party_msg));
		TypefaceHelper.typeface(header.findViewById(R.id.party_comment));
		TypefaceHelper.typeface(header.findViewById(R.id.system_msg));
		
		View laySystemMsg = header.findViewById(R.id.rl_system_message);
		laySystemMsg.setOnClickListener(this);
		View layCommentMsg = header.findViewById(R.id.rl_msg_comment);
		layCommentMsg.setOnClickListener(this);
		View layPartyMsg = header.findViewById(R.id.rl_msg_party);
		layPartyMsg.setOnClickListener(this);
		View layMsgHelper = header.findViewById(R.id.rl_message_helper);
		layMsgHelper.setOnClickListener(this);
		
		msgListView.setDivider(null);
		msgListView.addHeaderView(header);

		msgListView.setAdapter(adapter);
		msgListView.setOnItemClickListener(itemClickListener);

		initSwipeMenu();
	}

	private SwipeMenuListView msgListView;
	private ImageView img_dot_wode_system;
	private ImageView dotParty,dotComment;
	
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
            if(position>0){
            	if (ifLogin(null)) {
            		// Row 0 is the header added in initFragment, so the adapter index is one less
            		// than the list position.
            		ChatGroupExtBean bean = adapter.getItem(position-1);
            		if (bean.getIsGroup()) {
            			ChatActivity.gotoThisActivity(mActivity,bean.getToChatUserName(), bean.getOutGroupId(),bean.getToChatUserUrl(), 2,bean.getParty().getId());
            		} else {
            			ChatActivity.gotoThisActivity(mActivity,bean.getToChatUserName(), bean.getOutGroupId(),bean.getToChatUserUrl(), 1);
            		}
            	}
            }
			
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		if(StringUtils.isLogin()){
		   resetRedDot();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		doUserStayLeave("4", 0);
	}
	
	public void resetRedDot(){
		try{
			int partymsgnum=RedPointPreferences.getInstance(mContext).getPartyMsgNum();
			int systemmsgnum=RedPointPreferences.getInstance(mContext).getSystemMsgNum();
			int partycommentnum=RedPointPreferences.getInstance(mContext).getPartyCommentNum();
			// The system and party dots follow their counts. The comment dot is only hidden at
			// zero and is never shown by this method.
			if(systemmsgnum!=0){
				img_dot_wode_system.setVisibility(View.VISIBLE);
			}else{
				img_dot_wode_system.setVisibility(View.GONE);
			}
			
	        if(partycommentnum==0){
	        	dotComment.setVisibility(View.GONE);
	        }
	        
	        if(partymsgnum!=0){
	        	dotParty.setVisibility(View.VISIBLE);
	        }else{
	        	dotParty.setVisibility(View.GONE);
	        }
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	private void initSwipeMenu() {
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				switch (menu.getViewType()) {
				case 0:
					createGroupMenu(menu);
					break;
				case 1:
					createSingleMenu(menu);
					break;

				default:
					break;
				}

			}

			/**
			 * 群聊的滑动菜单
			 * 
			 * @param menu
			 */
			private void createGroupMenu(SwipeMenu menu) {
				SwipeMenuItem exitItem = new SwipeMenuItem(mActivity);
				exitItem.setBackground(R.color.color_exit_qun);
				exitItem.setWidth(MathUtil.dp2px(mActivity, 90));
				exitItem.setTitle("退出");
				exitItem.setTitleSize(18);
				exitItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(exitItem);

				SwipeMenuItem delItem = new SwipeMenuItem(mActivity);
				delItem.setBackground(R.color.color_del_qun);
				delItem.setWidth(MathUtil.dp2px(mActivity, 90));
				delItem.setTitle("删除");
				delItem.setTitleSize(18);
				delItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(delItem);

			}

			/**
			 * 一对一聊天的滑动菜单
			 * 
			 * @param menu
			 */
			private void createSingleMenu(SwipeMenu menu) {
				// Keeps the delete item at index 1 in one-to-one menus too, so the shared index
				// switch below means the same thing for both view types. Index 0 here has no title
				// or width.
				SwipeMenuItem exitItem = new SwipeMenuItem(mActivity);
				menu.addMenuItem(exitItem);

				SwipeMenuItem delItem = new SwipeMenuItem(mActivity);
				delItem.setBackground(R.color.color_del_qun);
				delItem.setWidth(MathUtil.dp2px(mActivity, 90));
				delItem.setTitle("删除");
				delItem.setTitleSize(18);
				delItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(delItem);

			}
		};

		// set creator
		msgListView.setMenuCreator(creator);
		msgListView
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(final int position,
							SwipeMenu menu, int index) {

						// The index follows the order items were added in the creator: 0 is exit,
						// 1 is delete.
						switch (index) {
						case 0:
							new AlertView.Builder(mActivity).setTitle("提示")
									.setMessage("是否要退出该群？")
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int which) {
										}
									})
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int which) {
											// position is read when the dialog is confirmed, so it
											// indexes groupList as it is at that moment.
											exitFromGroup(groupList.get(position).getOutGroupId());
										}
									}).create().show();
							break;
						case 1:
							// Deletes only the local conversation. Leaving a group on the server
							// goes through exitFromGroup instead.
							EMChatManager
									.getInstance()
									.deleteConversation(
											(adapter.getItem(position))
													.getOutGroupId());
							groupList.remove(position);
							adapter.notifyDataSetChanged();
							break;
						}

						return false;
					}
				});
	}

	private void exitFromGroup(final String groupId) { // 退出群

		RequestApi
				.doUserChatExitGroup(
						Settings.generateRequestUrl("/chat/userExitGroup.do"),
						UserPreferences.getInstance(mContext).getUserId(),
						groupId, new JsonHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode,
									Header[] headers, JSONObject response) {
								super.onSuccess(statusCode, headers, response);
								AppLog.d(TAG, response.toString());
								BaseModel model = FastJsonUtil.jsonToObject(
										response.toString(), BaseModel.class);
								// Any non-success response code shows the "group owner cannot
								// leave" toast. On success, the list is rebuilt from local
								// conversations.
								if (StringUtils.isRepsonseSuccess(model
										.getResponseCode()))
									refresh();
								else
									ToastManager.showToast("您是群主，无法退出该群");
							}
						});

	}

	public void refresh() {
		getChatListImage();
	}
	
	public void getChatListImage() {
		try {
			String chatListString = ChatPreference.getInstance(mContext)
					.getChatList();
			getConversationList(chatListString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void getConversationList(final String serverList) {
		// Conversations are read and converted on a worker thread. The finished list goes through
		// handler, so groupList and the adapter are only changed on the handler's thread.
		new Thread() {
			@Override
			public void run() {
				List<EMConversation> conversationList1;
				try {
					conversationList1 = loadConversationsWithRecentChat();
					List<ChatGroupExtBean> tempChatGroupExtBeans = new ArrayList<ChatGroupExtBean>();

					boolean bHasAssister = false;

					for (EMConversation emConversation : conversationList1) {
						try {
							// Conversations with no messages are skipped, since each row is built
							// from the last message.
							if (emConversation.getAllMessages().size() > 0) {
								ChatGroupExtBean chatGroupExtBean = new ChatGroupExtBean();
								if (emConversation.getIsGroup()) { // 群聊
									EMMessage message = emConversation
											.getLastMessage();
									chatGroupExtBean
											.setAddTime(DateUtils
													.millsSecond2String(message.getMsgTime()));
									chatGroupExtBean
											.setCover(message
													.getStringAttribute("url"));
									chatGroupExtBean
											.setLastMessage(emConversation
													.getLastMessage());

									chatGroupExtBean.setMsgCount(emConversation.getMsgCount());

									chatGroupExtBean.setName(message.getStringAttribute("username"));
									chatGroupExtBean.setOutGroupId(emConversation.getUserName());
									PartyBasic party = new PartyBasic();
									party.setId(Integer.valueOf(message.getStringAttribute("partyId")));
									chatGroupExtBean.setParty(party);
									chatGroupExtBean.setUnreadMsgCount(emConversation.getUnreadMsgCount());

									chatGroupExtBean.setToChatUserName(message.getStringAttribute("username"));
									chatGroupExtBean.setToChatUserUrl(message.getStringAttribute("url"));

									chatGroupExtBean.setIsGroup(true);
								} else { // 单聊
									EMMessage message = emConversation.getLastMessage();
									chatGroupExtBean.setIsGroup(false);
									chatGroupExtBean.setMsgCount(emConversation.getMsgCount());
									chatGroupExtBean.setAddTime(DateUtils.millsSecond2String(message.getMsgTime()));
									chatGroupExtBean.setUnreadMsgCount(emConversation.getUnreadMsgCount());
									chatGroupExtBean.setOutGroupId(emConversation.getUserName());
									chatGroupExtBean.setLastMessage(message);

									// When the current user sent the last message, the peer's name
									// and picture come from "username" and "url". When the peer
									// sent it, they come from "nickname" and "icon".
									if (message.getFrom().equals(
											String.valueOf(UserPreferences
													.getInstance(mContext)
													.getUserId()))) { // 我是发送者
										chatGroupExtBean
												.setName(message
														.getStringAttribute("username"));
										chatGroupExtBean
												.setCover(message
														.getStringAttribute("url"));
										chatGroupExtBean
												.setToChatUserName(message
														.getStringAttribute("username"));
										chatGroupExtBean
												.setToChatUserUrl(message
														.getStringAttribute("url"));
									} else { // 我是接受者
										chatGroupExtBean
												.setName(message
														.getStringAttribute("username"));
										chatGroupExtBean
												.setCover(message
														.getStringAttribute("url"));
										chatGroupExtBean.setToChatUserName(message
																.getStringAttribute("nickname"));
										chatGroupExtBean
												.setToChatUserUrl(message
														.getStringAttribute("icon"));
									}
								}

								// The helper conversation goes to the top of the list. It is only
								// listed when a user is logged in (userId > 0) and is not the
								// helper account. bHasAssister is set either way, so a dropped
								// helper row is not replaced by the placeholder below.
								if (HelprId.equalsIgnoreCase(chatGroupExtBean
										.getOutGroupId())) {
									// 多聚小助手
									bHasAssister = true;
									int userId = UserPreferences.getInstance(
											JuFunApplication.getInstance()).getUserId();
									if (userId > 0
											&& !HelprId
													.equalsIgnoreCase(""
															+ userId)) {
										tempChatGroupExtBeans.add(0,
												chatGroupExtBean);
									}
									AppLog.i("cover="
											+ chatGroupExtBean.getCover());
								} else {
									tempChatGroupExtBeans.add(chatGroupExtBean);
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// 防止服务器没有新人默认小助手重复
					if (!bHasAssister) {
						int userId = UserPreferences.getInstance(
								JuFunApplication.getInstance()).getUserId();
						if (!HelprId.equalsIgnoreCase(""
										+ userId)) {
							ChatGroupExtBean chatGroupExtBean = new ChatGroupExtBean();
							chatGroupExtBean.setIsGroup(false);
							chatGroupExtBean.setOutGroupId(HelprId);
							chatGroupExtBean.setLastMessage(null);
							chatGroupExtBean.setToChatUserName("多聚小助手");

							tempChatGroupExtBeans.add(0, chatGroupExtBean);
						}
					}

					Message message = new Message();
					message.obj = tempChatGroupExtBeans;

					AppLog.d(TAG, "tempChatGroupExtBeans==" + tempChatGroupExtBeans);
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * handler, groupList and adapter are static, so they are shared by every instance. Each
	 * initFragment replaces adapter, and the most recently created one receives the results.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("unchecked")
			List<ChatGroupExtBean> list = (List<ChatGroupExtBean>) msg.obj;

			// Clears and refills groupList in place rather than replacing it, because the
			// swipe-menu handlers index into this same list by position.
			groupList.clear();
			groupList.addAll(list);

			adapter.setList(groupList);
			super.handleMessage(msg);
		}
	};

	/**
	 * Copies the values into a new list, so sorting never reorders the SDK's table.
	 */
	private List<EMConversation> loadConversationsWithRecentChat() {
		// 获取所有会话
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values()) {
			list.add(conversation);
		}

		// 排序
		sortConversationByLastChatTime(list);
		return list;
	}

	/**
	 * 根据最后一条消息的时间排序
	 * 
	 * @param conversationList
	 */
	private void sortConversationByLastChatTime(
			List<EMConversation> conversationList) {

		if (conversationList != null) {
			// Newest first: returning 1 when con2's last message is later puts con2 ahead. For
			// example, times 100 and 200 sort as 200, then 100.
			Collections.sort(conversationList, new Comparator<EMConversation>() {
				@Override
				public int compare(final EMConversation con1,
						final EMConversation con2) {

					EMMessage con2LastMessage = con2.getLastMessage();
					EMMessage con1LastMessage = con1.getLastMessage();
					if (con1LastMessage == null || con2LastMessage == null) {
						return -1;
					}
					if (con2LastMessage.getMsgTime() == con1LastMessage
							.getMsgTime()) {
						return 0;
					} else if (con2LastMessage.getMsgTime() > con1LastMessage
							.getMsgTime()) {
						return 1;
					} else {
						return -1;
					}
				}

			});
		}
	}

	@Override
	protected View getContentView() {

		return mContentView;
	}

	private void release() {
		instance = null;
	}

	@Override
	protected String getPageName() {

		return "消息";
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}

}
