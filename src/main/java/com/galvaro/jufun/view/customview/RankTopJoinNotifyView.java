/*
 * Shows an avatar above a gradient-coloured name, stacked vertically and centred. Each constructor
 * sets centre gravity and vertical orientation and then calls initView. initView inflates the
 * layout, finds the name TextView and the avatar view by id, and measures the name once so that
 * setName has a height for its vertical gradient. setAvatar loads an image through
 * SimpleDraweeRequestUtils.showAvatar only when it is given a non-empty uri.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;

public class RankTopJoinNotifyView extends LinearLayout {
	private SimpleDraweeView simpleDraweeView;
	private TextView nameTextView;

	public RankTopJoinNotifyView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		initView();
	}

	public RankTopJoinNotifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		initView();
	}

	public RankTopJoinNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		initView();
	}

	void initView() {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.rank_top_join_notify_layout, this, true);
		nameTextView = ButterKnife.findById(this, R.id.name_textview);
		simpleDraweeView = ButterKnife.findById(this, R.id.avatar_view);
		// Measuring once at creation means getMeasuredHeight in setName returns a real height even
		// before this view has been laid out.
		int specWidthSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int specHeightSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		nameTextView.measure(specWidthSize, specHeightSize);
	}

	/**
	 * 设置渐变色的名字
	 */
	public void setName(String name, int[] gradientColor) {
		// The gradient goes from top (y 0) to the measured text height; gradientColor needs
		// exactly two entries to match the positions {0, 1}.
		Shader mShader = new LinearGradient(
				0, 0, 0, nameTextView.getMeasuredHeight(),
				gradientColor, new float[]{0, 1f}, Shader.TileMode.CLAMP);
		nameTextView.getPaint().setShader(mShader);
		nameTextView.setText(name);
	}

	/**
	 * 设置头像
	 *
	 * @param avatarUri 头像的uri
	 */
	public void setAvatar(String avatarUri) {
		// A null or empty uri leaves the avatar view untouched, keeping whatever image it already
		// shows instead of clearing it.
		if (!TextUtils.isEmpty(avatarUri)) {
			SimpleDraweeRequestUtils.showAvatar(avatarUri, simpleDraweeView);
		}
	}

}
