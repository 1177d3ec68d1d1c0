package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A chat (single, chatType 1, or a party's group, chatType 2) with its messages from the chat
 * SDK's store, oldest first. The title is the other user's name or the group's name.
 */
public class ChatActivity extends BaseActivity {

	private ListView mListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListView = new ListView(this);
		setContentView(mListView);
		setTitle(getIntent().getStringExtra("userName"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		String toChatId = getIntent().getStringExtra("userId");
		List<String> lines = new ArrayList<String>();
		EMConversation conversation = toChatId == null ? null
				: EMChatManager.getInstance().getAllConversations().get(toChatId);
		if (conversation != null) {
			for (EMMessage message : conversation.getAllMessages()) {
				String text = message.getBody() instanceof TextMessageBody
						? ((TextMessageBody) message.getBody()).getMessage() : "";
				lines.add(DateUtils.date2String(new Date(message.getMsgTime()), "MM-dd HH:mm") + " "
						+ message.getFrom() + ": " + text);
			}
		}
		mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
	}

	@Override
	protected String getPageName() {
		return "聊天";
	}

	/** Opens a single chat with the user whose chat id (the app user id) is given. */
	public static void gotoThisActivity(Activity activity, String userName, String userId, String userAvatar,
			int chatType) {
		gotoThisActivity(activity, userName, userId, userAvatar, chatType, 0);
	}

	/** Opens a chat; for a group chat, userId is the group id and partyId the group's party. */
	public static void gotoThisActivity(Activity activity, String userName, String userId, String userAvatar,
			int chatType, int partyId) {
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("userName", userName);
		intent.putExtra("userId", userId);
		intent.putExtra("userAvatar", userAvatar);
		intent.putExtra("chatType", chatType);
		intent.putExtra("partyId", partyId);
		activity.startActivity(intent);
	}
}
