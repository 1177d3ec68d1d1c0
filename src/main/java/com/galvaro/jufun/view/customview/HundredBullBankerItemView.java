/*
 * Shows one row with a sequence label, a name and a coin balance. Each constructor inflates the
 * row layout into the view and binds the three text views, and setData then fills them from a
 * HundredBullBankerResponse. Row 0 gets a fixed label and the theme color, while every later row
 * shows its position number in white.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.util.ArithmeticUtil;

public class HundredBullBankerItemView extends RelativeLayout {

    @BindView(R.id.tv_banker_sequence)
    TextView tvBankerSequence;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;

    public HundredBullBankerItemView(Context context) {
        super(context);
        // Same inflate-then-bind order as the other constructors, since binding before inflation
        // would find no child views.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullBankerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullBankerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null response leaves the row unchanged. Colors are set in both branches, so a view reused
     * at another position does not keep the old color. For example, position 0 shows the fixed
     * label in color_theme_765, and position 3 shows "3" in white.
     */
    public void setData(HundredBullBankerResponse bankerResponse, int position) {
        if (bankerResponse != null) {
            if (position == 0) {
                tvBankerSequence.setTextColor(getResources().getColor(R.color.color_theme_765));
                tvUserName.setTextColor(getResources().getColor(R.color.color_theme_765));
                tvUserBalance.setTextColor(getResources().getColor(R.color.color_theme_765));
                tvBankerSequence.setText("庄");
            } else {
                tvBankerSequence.setTextColor(getResources().getColor(R.color.white));
                tvUserName.setTextColor(getResources().getColor(R.color.white));
                tvUserBalance.setTextColor(getResources().getColor(R.color.white));
                tvBankerSequence.setText(String.valueOf(position));
            }
            tvUserName.setText(bankerResponse.getName());
            // The raw coin count goes to ArithmeticUtil.convertCoinDown, and the text it returns
            // is shown unchanged.
            long goldCoin = bankerResponse.getCoin();
            tvUserBalance.setText(ArithmeticUtil.convertCoinDown(goldCoin));
        }
    }
}
