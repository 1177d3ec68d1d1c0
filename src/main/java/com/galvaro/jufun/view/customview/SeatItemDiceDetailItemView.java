/*
 * A row in the bet details that shows a bet-type icon, optional number or dice-face content, and
 * the coin amount. setSeatItemDiceData resets both content views and chooses the icon background
 * by bet type. Only the point and number types turn one of the content views back on.
 * setRussianSeatItemDiceData takes the icon resource straight from the data and shows only the
 * coin text.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

import java.util.Locale;

/**
 * 押注详情 item 的View
 */

public class SeatItemDiceDetailItemView extends RelativeLayout {

    @BindView(R.id.content_text)
    NormalTypeFaceTextView contentText;
    @BindView(R.id.content_image)
    ImageView contentImage;
    @BindView(R.id.icon)
    RelativeLayout icon;
    @BindView(R.id.coin_text)
    NormalTypeFaceTextView coinText;

    public SeatItemDiceDetailItemView(Context context) {
        super(context);
        initViewData();
    }

    public SeatItemDiceDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public SeatItemDiceDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seat_item_dice_detail_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 设置diceData
     *
     * @param seatItemDiceData
     */
    public void setSeatItemDiceData(SeatItemView.SeatItemDiceData seatItemDiceData) {
        // Both content views are hidden first, so a reused row does not keep the previous bet's
        // image or number.
        contentText.setVisibility(View.GONE);
        contentImage.setVisibility(View.GONE);

        switch (seatItemDiceData.getSeatItemDiceType()) {
            case BAO_ZI:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_bao);
                break;
            case DA:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_da);
                break;
            case XIAO:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_xiao);
                break;
            case DAN:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_dan);
                break;
            case SHUANG:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_shuang);
                break;
            // XIANG has no icon of its own, so icon's background is cleared.
            case XIANG:
                icon.setBackgroundResource(0);
                break;
            case DIAN_SHU:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_point);
                contentImage.setVisibility(View.VISIBLE);
                // A point outside 1 to 6 leaves contentImage visible but keeps its earlier
                // background.
                switch (seatItemDiceData.getPoint()) {
                    case 1:
                        contentImage.setBackgroundResource(R.drawable.dice_bet_detail_item1);
                        break;
                    case 2:
                        contentImage.setBackgroundResource(R.drawable.dice_bet_detail_item2);
                        break;
                    case 3:
                        contentImage.setBackgroundResource(R.drawable.dice_bet_detail_item3);
                        break;
                    case 4:
                        contentImage.setBackgroundResource(R.drawable.dice_bet_detail_item4);
                        break;
                    case 5:
                        contentImage.setBackgroundResource(R.drawable.dice_bet_detail_item5);
                        break;
                    case 6:
                        contentImage.setBackgroundResource(R.drawable.dice_bet_detail_item6);
                        break;
                }
                break;
            case SHU_ZI:
                icon.setBackgroundResource(R.drawable.dice_bet_detail_item_num);
                contentText.setVisibility(View.VISIBLE);
                // String.valueOf is needed because setText with an int would treat the number as a
                // string resource id.
                contentText.setText(String.valueOf(seatItemDiceData.getNum()));
                break;
        }
        // For example, a coin value of 500 gives "500 " followed by the game_coin string.
        // Locale.CHINA fixes the digit formatting whatever the device locale is.
        coinText.setText(String.format(Locale.CHINA, "%d %s", seatItemDiceData.getCoin(), getResources().getString(R.string.game_coin)));
    }

    /**
     * 设置diceData（Russian 玩法）
     *
     * @param seatItemDiceData
     */
    public void setRussianSeatItemDiceData(SeatItemView.SeatItemDiceData seatItemDiceData) {
        // Only contentImage is hidden here; contentText keeps whatever visibility it had.
        contentImage.setVisibility(View.GONE);
        // The data supplies the drawable id directly instead of choosing it by bet type.
        icon.setBackgroundResource(seatItemDiceData.getImageIconResId());
        coinText.setText(String.format(Locale.CHINA, "%d %s", seatItemDiceData.getCoin(), getResources().getString(R.string.game_coin)));
    }
}
