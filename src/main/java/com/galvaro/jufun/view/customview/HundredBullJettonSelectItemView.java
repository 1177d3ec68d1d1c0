/*
 * Shows one selectable betting chip whose image loads from a URL and whose shine overlay pulses
 * when tapped. The constructors inflate the chip layout, bind the chip and shine views, then
 * attach the click handler, in that required order. setData supplies the chip's id, coin value and
 * list position. A tap posts a click event with that position on the EventBus and starts a
 * self-restarting scale-and-fade on the shine view, which clearChipFocus clears and hides.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.event.HundredBullChipClickEvent;
import com.galvaro.jufun.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class HundredBullJettonSelectItemView extends RelativeLayout {

    @BindView(R.id.rb_chips)
    SimpleDraweeView ivChips;
    @BindView(R.id.chip_shine)
    ImageView ivChipShine;
    /**
     * id and gameCoin hold 0 until setData receives non-null data; a later null data keeps the
     * earlier values.
     */
    private int id;
    private int gameCoin;

    /**
     * List position from the last setData call; the click handler reads it at click time, not when
     * the handler was set.
     */
    private int position;

    public HundredBullJettonSelectItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_jetton_item, this, true);
        ButterKnife.bind(this);
        initJetton();
    }


    public HundredBullJettonSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_jetton_item, this, true);
        ButterKnife.bind(this);
        initJetton();
    }


    public HundredBullJettonSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_jetton_item, this, true);
        ButterKnife.bind(this);
        initJetton();
    }

    /**
     * Called last in every constructor because it needs ivChips already bound.
     */
    private void initJetton() {
        LogUtils.e("theme initJetton");
        ivChips.setOnClickListener(v -> {
            // A disabled view ignores taps: it posts no event and starts no shine.
            if (isEnabled()) {
                EventBus.getDefault().post(new HundredBullChipClickEvent(this, position));
                showShineAnim();
            }
        });
    }

    /**
     * Builds two 600 ms phases. The first pair scales by 1 to 1.2 about the centre while alpha
     * goes 0.2 to 1. The second pair starts 600 ms later with the reverse values, giving a 1200 ms
     * cycle before onAnimationEnd starts it again.
     */
    public void showShineAnim() {
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation1.setDuration(600);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation1.setDuration(600);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(
                1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation2.setDuration(600);
        scaleAnimation2.setStartOffset(600);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation2.setDuration(600);
        alphaAnimation2.setStartOffset(600);

        // true makes all four animations share the set's interpolator.
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.addAnimation(scaleAnimation2);
        animationSet.addAnimation(alphaAnimation2);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting the same set from its own end callback is what keeps the shine
                // pulsing. The repeat mode set above gives no repeat count, so it does not repeat
                // the set by itself.
                ivChipShine.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivChipShine.setVisibility(VISIBLE);
        ivChipShine.setImageResource(R.drawable.bg_bottom_chip);
        ivChipShine.startAnimation(animationSet);
    }

    /**
     * Removes the current animation, image and visibility of the shine, undoing what showShineAnim
     * set.
     */
    public void clearChipFocus() {
        ivChipShine.clearAnimation();
        ivChipShine.setImageResource(0);
        ivChipShine.setVisibility(INVISIBLE);
    }

    /**
     * position is stored even for null data. With non-null data and an empty URL, the previous
     * chip image stays.
     */
    public void setData(EnterGameHundredResponse.ChipListBean data, int position) {
        this.position = position;
        if (data != null) {
            id = data.getId();
            gameCoin = data.getGameCoin();
            String imgUrl = data.getImg();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Width and height both come from the same square chip size dimension and are
                // passed with the URL to DataClient to build the image URI.
                int imgWidth = getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size);
                int imgHeight = getResources().getDimensionPixelSize(R.dimen.hundred_bull_chip_size);
                ivChips.setImageURI(DataClient.checkNetImageUriFromUri(imgUrl, imgWidth, imgHeight, -1));
            }
        }
    }

    public void setNull() {
    }

    public ImageView getChipsView() {
        return ivChips;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    public ImageView getChipBgShine() {
        return ivChipShine;
    }

    /**
     * Overrides View.getId to return the chip id from setData rather than the layout id, so
     * callers of getId on this view get the data id.
     */
    @Override
    public int getId() {
        return id;
    }
}
