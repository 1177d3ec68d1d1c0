/*
 * Inflates a layout holding a rank image and two alternative text labels into this RelativeLayout,
 * and fills it in one of two modes. Each of the three constructors inflates the same layout
 * attached to this view and then binds the three fields through ButterKnife, so the fields are
 * ready before any setter runs. setTopData and setClassifyTopData both set the image, then show
 * one label and hide the other. Only the label written by the most recent call stays visible.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class RankRiseTopView extends RelativeLayout {
	@BindView(R.id.rank_rise_top_textview)
	TextView topTextView;
	@BindView(R.id.rank_rise_classify_top_textview)
	TextView classifyTopTextView;
	@BindView(R.id.rank_imageView)
	ImageView rankImageView;

	public RankRiseTopView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this with attach set to true makes the inflated children part of this view,
		// which ButterKnife.bind(this) then searches by id.
		mInflater.inflate(R.layout.rank_rise_top_layout, this, true);
		ButterKnife.bind(this);
	}

	public RankRiseTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.rank_rise_top_layout, this, true);
		ButterKnife.bind(this);

	}

	public RankRiseTopView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.rank_rise_top_layout, this, true);
		ButterKnife.bind(this);

	}

	public void setTopData(int rankResId, String time) {
		rankImageView.setImageResource(rankResId);
		// GONE rather than INVISIBLE, so the hidden label takes no room in the layout.
		classifyTopTextView.setVisibility(GONE);
		topTextView.setVisibility(VISIBLE);
		topTextView.setText(time);
	}

	/**
	 * Mirror of setTopData: the same image step, with the two labels' visibility swapped.
	 */
	public void setClassifyTopData(int rankResId, String time) {
		rankImageView.setImageResource(rankResId);
		topTextView.setVisibility(GONE);
		classifyTopTextView.setVisibility(VISIBLE);
		classifyTopTextView.setText(time);
	}
}
