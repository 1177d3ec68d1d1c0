/*
 * Shows a seat's bet-type icon with either an image or a text next to it. setSeatItemDiceData
 * picks the icon drawable by bet type, then shows exactly one of the content views according to
 * the content type. setRussianSeatItemDiceData skips the bet-type switch: image data replaces the
 * icon itself and hides both content views, while text data shows the content text.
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

/**
 * 座位上的押注类型图标以及内容.
 */

public class SeatItemDiceImageView extends RelativeLayout {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.content_text)
    NormalTypeFaceTextView contentText;
    @BindView(R.id.content_image)
    ImageView contentImage;

    /**
     * Holds the data last passed to setSeatItemDiceData.
     */
    private SeatItemView.SeatItemDiceData seatItemDiceData;

    public SeatItemDiceImageView(Context context) {
        super(context);
        initViewData();
    }

    public SeatItemDiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public SeatItemDiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seat_item_dice_image_view, this, true);
        ButterKnife.bind(this);
    }

    public void setSeatItemDiceData(SeatItemView.SeatItemDiceData seatItemDiceData) {
        this.seatItemDiceData = seatItemDiceData;

        // Each bet type has its own seat drawable here, including XIANG.
        switch (seatItemDiceData.getSeatItemDiceType()){
            case DA:
                icon.setBackgroundResource(R.drawable.seat_pic_da);
                break;
            case XIAO:
                icon.setBackgroundResource(R.drawable.seat_pic_xiao);
                break;
            case DAN:
                icon.setBackgroundResource(R.drawable.seat_pic_dan);
                break;
            case SHUANG:
                icon.setBackgroundResource(R.drawable.seat_pic_shuang);
                break;
            case BAO_ZI:
                icon.setBackgroundResource(R.drawable.seat_pic_baozi);
                break;
            case XIANG:
                icon.setBackgroundResource(R.drawable.seat_pic_xiangxi);
                break;
            case DIAN_SHU:
                icon.setBackgroundResource(R.drawable.seat_pic_dianshu);
                break;
            case SHU_ZI:
                icon.setBackgroundResource(R.drawable.seat_pic_shuzi);
                break;
        }
        // After either case, exactly one of contentText and contentImage is visible.
        switch (seatItemDiceData.getSeatItemDiceContentType()) {
            case IMAGE:
                contentText.setVisibility(View.GONE);
                contentImage.setVisibility(View.VISIBLE);
                // The image content's resource id comes from the data rather than from the bet
                // type.
                contentImage.setBackgroundResource(seatItemDiceData.getImageIconResId());
                break;
            case TEXT:
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                contentText.setText(seatItemDiceData.getContent());
                break;
        }
    }

    /**
     * 专门设置 Russian 玩法 的座位信息
     * @param seatItemDiceData
     */
    public void setRussianSeatItemDiceData(SeatItemView.SeatItemDiceData seatItemDiceData) {
        // Unlike setSeatItemDiceData, this method does not store the data or choose an icon by bet
        // type.
        switch (seatItemDiceData.getSeatItemDiceContentType()) {
            case IMAGE:
                contentText.setVisibility(View.GONE);
                contentImage.setVisibility(View.GONE);
                // In the image case the resource goes onto icon, not contentImage, so nothing
                // shows next to it.
                icon.setBackgroundResource(seatItemDiceData.getImageIconResId());
                break;
            case TEXT:
                // The text case leaves icon's background as it was.
                contentText.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                contentText.setText(seatItemDiceData.getContent());
                break;
        }
    }
}
