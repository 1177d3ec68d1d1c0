/*
 * One cell in a gift picker: it shows a gift's cover, name, price, level, selection tick, a
 * continuous-send marker and an optional bonus badge. Every constructor inflates gift_item_layout
 * and binds the child views. The constructor that takes isChat stores the flag first, so the chat
 * styling (no text stroke, black name, pink bold numeric price and a chat selection icon) is
 * applied during inflation. setGift is then called for each gift to display, and it replaces every
 * shown value except the chat styling.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

public class SelectGiftItemView extends LinearLayout {
    @BindView(R.id.cover)
    SimpleDraweeView cover;
    @BindView(R.id.name)
    StrokeTextView name;
    @BindView(R.id.num)
    StrokeTextView num;
    @BindView(R.id.select_state_icon)
    ImageView selectStateIcon;
    @BindView(R.id.continue_state_icon)
    ImageView continueStateIcon;
    @BindView(R.id.level_icon)
    LevelIcon mLevelIcon;
    @BindView(R.id.gift_double)
    SimpleDraweeView giftDouble;
    /**
     * Only the programmatic constructor can set this; views inflated from XML always use the
     * default, non-chat look.
     */
    private boolean isChat;

    public SelectGiftItemView(Context context, boolean isChat) {
        super(context);
        this.isChat = isChat;
        // isChat is assigned before this call because initViewData reads it to decide on the chat
        // styling.
        initViewData();
    }

    public SelectGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public SelectGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gift_item_layout, this, true);
        ButterKnife.bind(this);

        // The styling is applied once, at construction, so switching an existing cell between chat
        // and non-chat look is not possible; a new instance is needed.
        if (isChat) {
            name.setCanDrawStroke(false);
            name.setTextColor(getContext().getResources().getColor(R.color.black));
            selectStateIcon.setImageResource(R.drawable.chat_photo_selected);
            num.setCanDrawStroke(false);
            num.setTypeface(FontsUtils.getNumTypeface());
            num.getPaint().setFakeBoldText(true);
            num.setTextColor(getContext().getResources().getColor(R.color.main_pink));
        }
    }

    public void setGift(GiftNow prop, boolean isSelect, boolean isDouble) {

        SimpleDraweeRequestUtils.showSmallPictureGiftImage(getContext(), prop.getSmallPictureUri(), cover);
        name.setText(prop.getName());
        // The gift's game coin value is passed through ArithmeticUtil.convertGiftItemCoin before
        // display rather than shown as a raw number.
        num.setText(ArithmeticUtil.convertGiftItemCoin(prop.getGameCoin()));

        // In chat mode the continuous marker is never touched, so it keeps the visibility defined
        // in the layout. Otherwise only a continuous value of exactly 1 shows it.
        if (!isChat)
            if (prop.getContinuous() == 1) {
                continueStateIcon.setVisibility(VISIBLE);
            } else {
                continueStateIcon.setVisibility(GONE);
            }
        // Set on every call, so a recycled cell never keeps the tick from a gift shown earlier.
        selectStateIcon.setVisibility(isSelect ? VISIBLE : GONE);

        mLevelIcon.setLevel(prop.useGrade);
        // The bonus badge appears only when the caller did not pass isDouble and the gift has a
        // plusPicture. It is requested at 32 by 13 dp. For example, isDouble true hides the badge
        // even when plusPicture is set.
        if (!isDouble && !TextUtils.isEmpty(prop.plusPicture)) {
            giftDouble.setVisibility(VISIBLE);
            giftDouble.setImageURI(DataClient.getNetImageUri(prop.plusPicture, SystemUtils.dpToPx(32.0F), SystemUtils.dpToPx(13.0F), -1));
        } else {
            giftDouble.setVisibility(GONE);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
