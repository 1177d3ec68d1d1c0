/*
 * Shows one dice entry in a seat, made of an icon picked by dice type and either an image or a
 * text beside it. Every constructor inflates seat_item_dice_image_view into this layout and binds
 * the icon, text and image fields. Because of that, setSeatItemDiceData can be called as soon as
 * the view exists. setSeatItemDiceData stores the data and fills the views from it.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class TexasSeatItemDiceImageView extends RelativeLayout {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.content_text)
    NormalTypeFaceTextView contentText;
    @BindView(R.id.content_image)
    ImageView contentImage;

    private TexasSeatItemView.SeatItemDiceData seatItemDiceData;

    public TexasSeatItemDiceImageView(Context context) {
        super(context);
        initViewData();
    }

    public TexasSeatItemDiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public TexasSeatItemDiceImageView(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout.
        // ButterKnife.bind must come after inflation so the ids can be found.
        inflater.inflate(R.layout.seat_item_dice_image_view, this, true);
        ButterKnife.bind(this);
    }

    public void setSeatItemDiceData(TexasSeatItemView.SeatItemDiceData seatItemDiceData) {
        this.seatItemDiceData = seatItemDiceData;
        // Eight types each set their own icon background; a value with no case leaves the previous
        // background in place.
        switch (seatItemDiceData.getSeatItemDiceType()) {
            case BAO_ZI:
                icon.setBackgroundResource(R.drawable.seat_pic_baozi);
                break;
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
        // At most one of the text or the image is visible, and GONE takes the hidden one out of
        // the layout. A content type with no case here leaves visibility and content unchanged.
        switch (seatItemDiceData.getSeatItemDiceContentType()) {
            case IMAGE:
                contentText.setVisibility(GONE);
                contentImage.setVisibility(VISIBLE);
                contentImage.setBackgroundResource(seatItemDiceData.getImageIconResId());
                break;
            case TEXT:
                contentText.setVisibility(VISIBLE);
                contentImage.setVisibility(GONE);
                contentText.setText(seatItemDiceData.getContent());
                break;
        }
    }
}
