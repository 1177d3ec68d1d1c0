package com.galvaro.jufun.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.bean.ChatGroupExtBean;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

/**
 * 聊天消息列表adapter
 * 
 */
public class MessageListViewAdapter extends BaseListAdapter<ChatGroupExtBean> {
	
	public MessageListViewAdapter(Context context) {
		super(context);
	}

	/**
	 * Must equal the number of distinct values getItemViewType returns (0, 1 and 2). ListView
	 * requires every type to fall in [0, count).
	 */
	@Override
	public int getViewTypeCount() {
		// Group, single and helper
		return 3;
	}
	
	/**
	 * 根据会话类型返回Item的View类型<br/>
	 * 0：群聊<br/>
	 * 1：个人聊天<br/>
	 * 2：多聚小助手<br/>
	 */
	@Override
	public int getItemViewType(int position) {
		// The group check comes first, so a group whose out-group id equals HelprId is still type
		// 0.
		final ChatGroupExtBean beanGroup = group.get(position);
		return beanGroup.getIsGroup() ? 0 : (MsgFragment.HelprId
				.equalsIgnoreCase(beanGroup.getOutGroupId()) ? 2 : 1);
	}

	String getStrng(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * 根据消息内容和消息类型获取消息内容提示
	 */
	private String getMessageDigest(EMMessage message, Context context, String nickStr) {
		String digest = "";
		switch (message.getType()) {
		case LOCATION:
			if (message.direct == EMMessage.Direct.RECEIVE) {
				digest = getStrng(context, R.string.location_recv);
				String nickname = "";
				try {
					nickname = message.getStringAttribute("nickname");
				} catch (EaseMobException e1) {
				}
				// The received-location string is a format that takes the sender's nickname. A
				// missing attribute leaves it empty.
				digest = String.format(digest, nickname);
			} else {
				digest = getStrng(context, R.string.location_prefix);
			}
			break;
		case IMAGE:
			digest = getStrng(context, R.string.picture);
			break;
		case VOICE:
			digest = getStrng(context, R.string.voice);
			break;
		case VIDEO:
			digest = getStrng(context, R.string.video);
			break;
		case TXT:
			// Voice-call records arrive as text messages flagged is_voice_call. The voice-call
			// label is prepended to their body text.
			if (!message.getBooleanAttribute("is_voice_call",
					false)) {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = txtBody.getMessage();
			} else {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = getStrng(context, R.string.voice_call) + txtBody.getMessage();
			}
			break;
		case FILE:
			digest = getStrng(context, R.string.file);
			break;
		// Unlisted types give an empty digest and skip the nickname prefix.
		default:
			System.err.println("error, unknow type");
			return "";
		}

		// Location digests never get the prefix, because the received form already embeds the
		// nickname. For example, "Tom" with an image gives "Tom:" plus the picture label.
		if (nickStr != null && !"".equals(nickStr) && message.getType() != EMMessage.Type.LOCATION)
			digest = nickStr + ":" + digest;
		return digest;
	}
	
	@Override
    protected View bindView(int position, View baseView, ViewGroup root) {
		ViewHolder viewHolder = null;
		
		if (baseView == null) {
			baseView = LayoutInflater.from(context).inflate(R.layout.layout_msg_list_item, root, false);
			viewHolder = new ViewHolder();
			viewHolder.img_photo = (ImageView) baseView.findViewById(R.id.img_photo);
			viewHolder.txt_name = (TextView) baseView.findViewById(R.id.txt_name);
			viewHolder.txt_content = (TextView) baseView.findViewById(R.id.txt_content);
			viewHolder.txt_time = (TextView) baseView.findViewById(R.id.txt_time);
			viewHolder.img_unread_num = (Button) baseView.findViewById(R.id.img_unread_num);
			viewHolder.mImgRight = (ImageView) baseView.findViewById(R.id.img_right);
			
			baseView.setTag(viewHolder);
			TypefaceHelper.typeface(baseView);
		} else{
			viewHolder = (ViewHolder) baseView.getTag();
		}
		
		try {
			final ChatGroupExtBean beanGroup = group.get(position);
			beanGroup.getName();

			// The greeting is written only while the content view is empty, so text already in a
			// recycled row is kept.
			if (MsgFragment.HelprId.equalsIgnoreCase(beanGroup.getOutGroupId()) &&
					null == beanGroup.getLastMessage()) {
				viewHolder.txt_name.setText("多聚小助手");
				final String strContent = viewHolder.txt_content.getText().toString();
				if (TextUtils.isEmpty(strContent)) {
					viewHolder.txt_content.setText("竭诚为您服务！");
				}
				viewHolder.mImgRight.setVisibility(View.VISIBLE);
				viewHolder.img_photo.setImageResource(R.drawable.ic_msg_helper);
			} else {
				viewHolder.mImgRight.setVisibility(View.GONE);
			}

			// 设置未读数量
			if (beanGroup.getUnreadMsgCount() > 0) {
				viewHolder.img_unread_num.setText(String.valueOf(beanGroup.getUnreadMsgCount()));
				viewHolder.img_unread_num.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
				// shift.
				viewHolder.img_unread_num.setVisibility(View.INVISIBLE);
			}

			// With zero messages, the content, time, name and photo keep whatever the view already
			// shows, apart from the helper case above.
			if (beanGroup.getMsgCount() != 0) {
				// 显示最近的一条消息
				EMMessage lastMessage = beanGroup.getLastMessage();
				try {
					lastMessage.getStringAttribute("url");
				} catch (EaseMobException e) {
					System.err.println("接收的消息中未包含URL");
				}
				
				if (beanGroup.getIsGroup()) {
					// Group rows prefix the digest with the sender's nickname, and fall back to
					// this label when the attribute is missing.
					String nickName = "系统消息";
					try {
						nickName = beanGroup.getLastMessage()
								.getStringAttribute("nickname");
					} catch (EaseMobException e) {
					}
					// 如果是群聊，显示发送人的昵称
					viewHolder.txt_content.setText(SmileUtils.getSmiledText(context,getMessageDigest(lastMessage, (context), nickName)), TextView.BufferType.SPANNABLE);
				} else {
					viewHolder.txt_content.setText(SmileUtils.getSmiledText(context,getMessageDigest(lastMessage, (context),null)), TextView.BufferType.SPANNABLE);
				}
				viewHolder.txt_time.setText(DateUtils.date2String(new Date(lastMessage.getMsgTime())));

				// Helper rows use the fixed name and icon instead of loading the contact's avatar.
				if (MsgFragment.HelprId.equalsIgnoreCase(beanGroup.getOutGroupId())) {
					viewHolder.txt_name.setText("多聚小助手");
					final String strContent = viewHolder.txt_content.getText().toString();
					if (TextUtils.isEmpty(strContent)) {
						viewHolder.txt_content.setText("竭诚为您服务！");
					}
					viewHolder.img_photo.setImageResource(R.drawable.ic_msg_helper);
				} else {
					ImageLoader.getInstance().displayImage(beanGroup.getToChatUserUrl(), viewHolder.img_photo, getSimpleDisplayImageOptions(R.drawable.headpic_default, true));
					viewHolder.txt_name.setText(beanGroup.getToChatUserName());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return baseView;
	}
	
	private static class ViewHolder {
		ImageView img_photo;
		TextView txt_name;
		TextView txt_content;
		TextView txt_time;
		Button img_unread_num;
		ImageView mImgRight;
	}
}
