/*
 * Shows one past round as three win-or-fail icons, plus a marker on the newest row. Each
 * constructor inflates the history item layout into this view and then binds its children through
 * Butter Knife, so the fields exist before setData runs. setData reads three string fields of a
 * round result and shows the win icon only for the exact string "1". It then shows the marker only
 * at position 0.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HundredBullHistoryResponse;

public class HundredBullHistoryItemView extends RelativeLayout {

    @BindView(R.id.iv_bet_tian)
    ImageView ivBetTian;
    @BindView(R.id.iv_bet_di)
    ImageView ivBetDi;
    @BindView(R.id.iv_bet_ren)
    ImageView ivBetRen;
    @BindView(R.id.tv_is_last_record)
    TextView tvLastRecord;

    /**
     * All three constructors repeat inflate-then-bind. Binding must come second because the
     * lookups search the children that inflation just attached to this view.
     */
    public HundredBullHistoryItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }


    public HundredBullHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }


    public HundredBullHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_history_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(HundredBullHistoryResponse.BoutsResult historyResponse, int position) {
        // A null result leaves the icons as an earlier call set them, but the marker below is
        // still updated.
        if (historyResponse != null) {
            String betTian = historyResponse.getTwo();
            String betDi = historyResponse.getThree();
            String  betRen = historyResponse.getFour();
            // Null, empty or any other value, for example "0" or "2", falls to the fail icon; the
            // same rule holds for the two checks below.
            if (!TextUtils.isEmpty(betTian) && betTian.equals("1")) {
                ivBetTian.setImageResource(R.drawable.live_hundred_bull_bet_win_icon);
            } else {
                ivBetTian.setImageResource(R.drawable.live_hundred_bull_bet_fail_icon);
            }

            if (!TextUtils.isEmpty(betDi) && betDi.equals("1")) {
                ivBetDi.setImageResource(R.drawable.live_hundred_bull_bet_win_icon);
            } else {
                ivBetDi.setImageResource(R.drawable.live_hundred_bull_bet_fail_icon);
            }

            if (!TextUtils.isEmpty(betRen) && betRen.equals("1")) {
                ivBetRen.setImageResource(R.drawable.live_hundred_bull_bet_win_icon);
            } else {
                ivBetRen.setImageResource(R.drawable.live_hundred_bull_bet_fail_icon);
            }
        }

        // Visibility is set in both branches, so a later call with a nonzero position hides a
        // marker an earlier call showed.
        if (position == 0) {
            tvLastRecord.setVisibility(VISIBLE);
        } else {
            tvLastRecord.setVisibility(GONE);
        }
    }
}
