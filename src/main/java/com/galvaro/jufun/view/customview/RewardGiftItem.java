/*
 * Displays one gift as an icon and a name inside a FrameLayout. The one- and two-argument
 * constructors chain to the three-argument one, with null attributes and style 0, so init runs
 * once per instance. init inflates reward_game_coin_item and binds both fields, and setGift then
 * fills them from a GiftNow.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.util.SystemUtils;

public class RewardGiftItem extends FrameLayout {

    @BindView(value = R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(value = R.id.gift_name)
    TextView giftName;

    /**
     * Chains with null attributes, so every construction path ends in the same init call.
     */
    public RewardGiftItem(Context context) {
        this(context, null);
    }

    public RewardGiftItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGiftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.reward_game_coin_item, this, true);
        ButterKnife.bind(this);
    }

    public void setGift(GiftNow giftNow) {
        // The big-picture uri is requested at 38 dp square in pixels, and the trailing -1 goes to
        // DataClient.getNetImageUri unchanged.
        giftIcon.setImageURI(DataClient.getNetImageUri(giftNow.getBigPictureUri(), SystemUtils.dpToPx(38), SystemUtils.dpToPx(38), -1));
        giftName.setText(giftNow.getName());
    }
 }
