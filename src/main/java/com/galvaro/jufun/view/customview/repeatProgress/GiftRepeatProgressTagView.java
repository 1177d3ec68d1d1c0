/*
 * A marker view for the repeat bar. Each constructor inflates gift_repeat_progress_tag into itself
 * and binds flashIcon, and setGiftLevelSpecialType then shows the marker's icon.
 * GiftRepeatProgressBar builds these with the one-argument constructor and positions them through
 * layout params, so the view itself holds no position or progress.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

/**
 * Description  : 礼物连击或升级 加速连击条 记录点
 */
public class GiftRepeatProgressTagView extends RelativeLayout{

    /**
     * Bound in each constructor, and null before that.
     */
    @BindView(R.id.flash_icon)              SimpleDraweeView flashIcon;

    /**
     * Inflation must come before binding so that flash_icon exists; the other constructors repeat
     * these two steps.
     */
    public GiftRepeatProgressTagView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_tag,this, true);
        ButterKnife.bind(this);
    }

    public GiftRepeatProgressTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_tag,this, true);
        ButterKnife.bind(this);
    }

    public GiftRepeatProgressTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_tag,this, true);
        ButterKnife.bind(this);
    }

    /**
     * The four-argument super constructor requires API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GiftRepeatProgressTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_tag,this, true);
        ButterKnife.bind(this);
    }

    /**
     * Uses the icon resource id as flashIcon's background. The proportion in the same object is
     * used only by the bar, for placement.
     */
    public void setGiftLevelSpecialType(GiftLevelSpecialType giftLevelSpecialType){
        flashIcon.setBackgroundResource(giftLevelSpecialType.getIconResId());
    }
}
