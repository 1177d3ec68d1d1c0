/*
 * Shows one betting seat: its table background, the player's cards, a chip container, bet counters
 * and a banker point marker. The constructors inflate the seat layout and bind its children before
 * anything else. setData picks the background and counter stroke colour from the seat id, then
 * schedules adaptiveScreen 200 ms later so it can read measured widths. The getters hand the bound
 * child views to outside code that animates and fills them.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.game.PapercardView;

public class HundredBullSeatItemView extends RelativeLayout {

    @BindView(R.id.seat_background_layout)
    RelativeLayout seatBackgroundLayout;
    @BindView(R.id.rl_seat_base_layout)
    RelativeLayout rlSeatBaseLayout;
    @BindView(R.id.chip_container)
    RelativeLayout chipContainer;
    @BindView(R.id.card_position_player)
    PapercardView playerCardView;
    @BindView(R.id.tv_self_bet)
    StrokedTextView currUserBetCountView;
    @BindView(R.id.tv_total_bet)
    StrokedTextView currTotalBetCountView;
    @BindView(R.id.stv_gold_come_up)
    StrokeTextView stvGoldComeUp;
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout currBakerPointLayout;
    @BindView(R.id.iv_baker_point)
    ImageView currBakerPoint;

    /**
     * Starts at 2, the id of the first styled seat, and is replaced by each setData call.
     */
    private int seatId = 2;
    /**
     * Only stored and returned here; nothing in this view reads it.
     */
    private int bankerUserId;

    public HundredBullSeatItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
    }


    public HundredBullSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
    }


    public HundredBullSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
    }

    /**
     * Only logs; the seat has no setup beyond inflation and binding.
     */
    private void initSeat() {
        LogUtils.e("theme initSeat");
    }

    public void setBankerUserId(int bankerUserId) {
        this.bankerUserId = bankerUserId;
    }

    public int getBankerUserId() {
        return bankerUserId;
    }

    /**
     * data must be non-null, since its id is read without a check.
     */
    public void setData(EnterGameHundredResponse.SeatListBean data) {
        seatId = data.getId();
        // Defaults used for any seat id other than 2, 3 or 4. Background 0 removes the background,
        // and the stroke colour stays red.
        int textStrokeColor = R.color.red;
        int backgroundResId = 0;
        switch (seatId) {
            case 2:
                backgroundResId = R.drawable.hundred_bet_area_one;
                textStrokeColor = R.color.color_hundred_table_coin_2;
                break;
            case 3:
                backgroundResId = R.drawable.hundred_bet_area_two;
                textStrokeColor = R.color.color_hundred_table_coin_3;
                break;
            case 4:
                backgroundResId = R.drawable.hundred_bet_area_three;
                textStrokeColor = R.color.color_hundred_table_coin_4;
                break;
        }

        // getColor turns the colour resource id picked above into an actual colour value.
        currUserBetCountView.setStrokeTextColor(getResources().getColor(textStrokeColor));
        seatBackgroundLayout.setBackgroundResource(backgroundResId);
        // The delay gives layout time to measure seatBackgroundLayout before adaptiveScreen reads
        // its width. new Handler() uses the calling thread's Looper, so setData needs a thread
        // that has one.
        new Handler().postDelayed(() -> adaptiveScreen(), 200);
    }



    public void adaptiveScreen() {
        // 屏幕宽度
        int screenWidth = SystemUtils.getScreenWidthPx();
        // Screens 480 px wide or narrower keep the layout's own margin.
        if (screenWidth > 480) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) rlSeatBaseLayout.getLayoutParams();
            // Spreads three seat backgrounds across the screen with four equal gaps. For example,
            // a 1080 px screen with 300 px seats gives (1080 - 900) / 4 = 45 px. A width of 0,
            // when not yet measured, gives 270 px.
            int marginPx = (screenWidth - seatBackgroundLayout.getMeasuredWidth() * 3) / 4;
            // A negative result, as with 400 px seats on 1080 px (-30), leaves the margin
            // unchanged.
            if (marginPx >= 0) {
                layoutParams.leftMargin = marginPx;
                rlSeatBaseLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public RelativeLayout getChipContainer() {
        return chipContainer;
    }

    public PapercardView getPlayerCardView() {
        return playerCardView;
    }

    public TextView getCurrTotalBetCountView() {
        return currTotalBetCountView;
    }

    public TextView getCurrUserBetCountView() {
        return currUserBetCountView;
    }

    public LinearLayout getCurrPointLayout() {
        return currBakerPointLayout;
    }

    public ImageView getCurrPointView() {
        return currBakerPoint;
    }

    public StrokeTextView getstvGoldComeUpView() {
        return stvGoldComeUp;
    }

    public int getSeatId() {
        return seatId;
    }
}
