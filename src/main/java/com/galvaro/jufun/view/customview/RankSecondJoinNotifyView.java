/*
 * Shows a rank image above a name drawn with a top-to-bottom colour gradient, in a vertical
 * LinearLayout aligned left with 10 dp of left padding. Each constructor applies the same gravity,
 * orientation and padding and then calls initView. initView inflates the layout, finds both
 * children by id and measures the name once. setName uses that measured height as the end of the
 * gradient, so it depends on initView having run. setRankImage only swaps the drawable.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;

public class RankSecondJoinNotifyView extends LinearLayout {
	private ImageView rankImageView;
	private TextView nameTextView;

	public RankSecondJoinNotifyView(Context context) {
		super(context);
		setGravity(Gravity.LEFT);
		setOrientation(VERTICAL);
		setPadding(SystemUtils.dpToPx(10), 0, 0, 0);
		initView();
	}

	public RankSecondJoinNotifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.LEFT);
		setOrientation(VERTICAL);
		setPadding(SystemUtils.dpToPx(10), 0, 0, 0);
		initView();
	}

	public RankSecondJoinNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setGravity(Gravity.LEFT);
		setOrientation(VERTICAL);
		setPadding(SystemUtils.dpToPx(10), 0, 0, 0);
		initView();
	}

	/**
	 * Looks children up with findById instead of annotations, so this class needs no generated
	 * binding.
	 */
	void initView() {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.rank_second_join_notify_layout, this, true);
		rankImageView = ButterKnife.findById(this, R.id.rank_imageView);
		nameTextView = ButterKnife.findById(this, R.id.name_textview);
		// UNSPECIFIED with size 0 lets the TextView report its natural size, giving
		// getMeasuredHeight a value before the first layout pass, when it would otherwise be 0.
		int specWidthSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int specHeightSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		nameTextView.measure(specWidthSize, specHeightSize);
	}

	/**
	 * 设置图片
	 */
	public void setRankImage(int resId) {
		rankImageView.setImageResource(resId);
	}

	/**
	 * 设置渐变色的名字
	 */
	public void setName(String name, int[] gradientColor) {
		// x stays 0, so the gradient runs vertically across the text height. The two positions {0,
		// 1} require gradientColor to hold exactly two colours, and CLAMP repeats the edge colours
		// beyond that range.
		Shader mShader = new LinearGradient(
				0, 0, 0, nameTextView.getMeasuredHeight(),
				gradientColor, new float[]{0, 1f}, Shader.TileMode.CLAMP);
		// With a shader on the paint, the glyphs are drawn with the gradient instead of the plain
		// text colour.
		nameTextView.getPaint().setShader(mShader);
		nameTextView.setText(name);
	}

}
