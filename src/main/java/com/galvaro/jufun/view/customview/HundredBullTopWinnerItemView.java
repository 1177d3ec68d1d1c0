/*
 * Shows one top-winner row: each constructor inflates hundred_bull_top_winner_item into this
 * RelativeLayout and binds the name and amount TextViews, and setData then fills them from a
 * HundredBullTopWinnerResponse. The win value is passed through
 * ArithmeticUtil.convertCoinDownWinner before it is displayed.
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
import com.galvaro.jufun.data.api.response.HundredBullTopWinnerResponse;
import com.galvaro.jufun.util.ArithmeticUtil;

public class HundredBullTopWinnerItemView extends RelativeLayout {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which
     * ButterKnife.bind needs in order to find R.id.tv_name and R.id.tv_amount; binding before
     * inflating would find neither. The other two constructors repeat these steps.
     */
    public HundredBullTopWinnerItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_top_winner_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullTopWinnerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_top_winner_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullTopWinnerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_top_winner_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(HundredBullTopWinnerResponse response, int index) {
        // A null response leaves both TextViews showing whatever they showed before.
        if (response != null) {
            String userName = response.getName();
            String winCoin = response.getWin();
            tvName.setText(userName);
            // Long.valueOf throws NumberFormatException when the win string is null or not a
            // decimal integer, so such input fails here after the name has already been set.
            tvAmount.setText(ArithmeticUtil.convertCoinDownWinner(Long.valueOf(winCoin)));
        }
    }

}
