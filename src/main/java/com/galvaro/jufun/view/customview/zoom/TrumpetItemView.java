/*
 * A purchasable trumpet-bundle row: each constructor inflates the trumpet_item layout into this
 * RelativeLayout and then binds the four child views, so setData and setItemSelected can only run
 * after construction has found them. setData fills in the count and price labels, and
 * setItemSelected switches the tick icon and arrow background between selected and plain.
 */
package com.galvaro.jufun.view.customview.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Currency;

public class TrumpetItemView extends RelativeLayout {
	@BindView(R.id.trumpet_arrow)
	LinearLayout llTrumpetArrowLayout;
	@BindView(R.id.tv_trumpet_count)
	TextView tvTrumpetCount;
	@BindView(R.id.tv_trumpet_price)
	TextView tvTrumpetPrice;
	@BindView(R.id.iv_item_selected_tip)
	ImageView ivItemSelectedTip;

	public TrumpetItemView(Context context) {
		super(context);
		// Inflating with attachToRoot true has to come before ButterKnife.bind, because bind looks
		// the child views up inside this view.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trumpet_item, this, true);
		ButterKnife.bind(this);
	}

	public TrumpetItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trumpet_item, this, true);
		ButterKnife.bind(this);
	}

	public TrumpetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trumpet_item, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * Null data leaves the row untouched. Selection is only ever switched on here, and only for
	 * position 0: isSelected true at position 2, or isSelected false, does not change the current
	 * state.
	 */
	public void setData(Currency data, boolean isSelected, int position) {
		if (null != data) {
			if (isSelected) {
				if (0 == position) {
					setItemSelected(true);
				}
			}
			// Fills the count label with getBuyCount() and the price label with getSpendCount()
			// after a yen sign.
			tvTrumpetCount.setText("小喇叭(" + data.getBuyCount() + "个)");
			tvTrumpetPrice.setText("¥ " + data.getSpendCount());
		}
	}

	public void setItemSelected(boolean isSelected) {
		if (isSelected) {
			ivItemSelectedTip.setVisibility(View.VISIBLE);
			llTrumpetArrowLayout.setBackgroundResource(R.drawable.trumpet_item_selected_shape);
		} else {
			// INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift
			// when selection changes.
			ivItemSelectedTip.setVisibility(View.INVISIBLE);
			llTrumpetArrowLayout.setBackgroundResource(R.drawable.trumpet_item_shape);
		}
	}
	
}
