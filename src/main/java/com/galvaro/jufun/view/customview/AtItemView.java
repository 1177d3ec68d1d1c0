/*
 * Row view that inflates an avatar and name layout and fills it from a Friend through setData. A
 * tap on its content area posts a SelectFriendEvent for that friend on the default EventBus.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.Friend;
import com.galvaro.jufun.event.SelectFriendEvent;

import org.greenrobot.eventbus.EventBus;

public class AtItemView extends RelativeLayout{
	private SimpleDraweeView avatarView;
	private TextView nameTextView;
	private RelativeLayout contentLayout;
	private Friend friend;

	public AtItemView(Context context) {
		super(context);
		initViewData();
	}

	public AtItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViewData();
	}

	public AtItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViewData();
	}

	private void initViewData() {

		LayoutInflater	inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.at_item, this, true);
		avatarView  = ButterKnife.findById(this, R.id.avatar_view);
		nameTextView = ButterKnife.findById(this,R.id.name_textview);
		contentLayout = ButterKnife.findById(this,R.id.content_layout);
		

		// The friend is read at click time, so the event carries the one from the latest setData,
		// or null if none was set yet.
		contentLayout.setOnClickListener(v -> {
			//设置被at的用户：userId、nickname
			EventBus.getDefault().post(new SelectFriendEvent(friend));
			
		});

	}

	
	/**
	 * The friend's fields are read before it is stored, so a null friend throws here.
	 */
	public void setData(Friend friend) {
		avatarView.setImageURI(DataClient.checkNetImageUriFromUri(friend.getAvatar(), 0, 0,50));
		nameTextView.setText(friend.getNickName());
		this.friend = friend;


	}


	/**
	 * Only delegates; a listener set here covers the whole row and is separate from the one on
	 * contentLayout.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}
	
	
	
}
