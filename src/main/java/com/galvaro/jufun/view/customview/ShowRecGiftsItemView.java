/*
 * Shows one received-gift row: sender name, message, gift icon, sender avatar and a combo count of
 * up to three digits. setPropsResponse fills the row. It caches each value so a repeat call with
 * the same data skips the text or image update. When the count is above one, each digit goes into
 * its own outlined text pair. A pop animation then plays: grow in, overshoot, settle. The
 * animation set is built on first use and restarted on later calls.
 */
package com.galvaro.jufun.view.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;

public class ShowRecGiftsItemView extends RelativeLayout {

    @BindView(R.id.gift_user_name)
    NormalTypeFaceTextView giftUserName;
    @BindView(R.id.gift_content)
    NormalTypeFaceTextView giftContent;
    @BindView(R.id.text_content)
    LinearLayout textContent;
    @BindView(R.id.gift_user_avatar_view)
    SimpleDraweeView giftUserAvatarView;
    @BindView(R.id.gift_user_avatar_layout)
    RelativeLayout giftUserAvatarLayout;
    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.gift_tips_info)
    RelativeLayout giftTipsInfo;
    @BindView(R.id.x_des)
    DoubleStrokedTextView xDes;
    @BindView(R.id.first_out_view)
    StrokedTextView firstOutView;
    @BindView(R.id.first_content_view)
    StrokedTextView firstContentView;
    @BindView(R.id.second_out_view)
    StrokedTextView secondOutView;
    @BindView(R.id.second_content_view)
    StrokedTextView secondContentView;
    @BindView(R.id.second_num_layout)
    RelativeLayout secondNumLayout;
    @BindView(R.id.third_out_view)
    StrokedTextView thirdOutView;
    @BindView(R.id.third_content_view)
    StrokedTextView thirdContentView;
    @BindView(R.id.third_num_layout)
    RelativeLayout thirdNumLayout;
    @BindView(R.id.repeat_layout)
    LinearLayout repeatLayout;
    @BindView(R.id.first_num_layout)
    RelativeLayout firstNumLayout;
    @BindView(R.id.gift_animation_view)
    FramesImageView giftAnimationView;
    @BindView(R.id.gift_icon_layout)
    RelativeLayout giftIconLayout;

    /**
     * Built lazily by showAnimation the first time a count above one arrives, then reused.
     */
    private AnimatorSet finalAnimatorSet;
    /**
     * Last digit shown in each slot, so an unchanged digit is not set again.
     */
    private String firstNum, secondNum, thirdNum;

    public ShowRecGiftsItemView(Context context) {
        super(context);
        initViewData();
    }

    public ShowRecGiftsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ShowRecGiftsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Last values shown; they start null, so the first call always applies every field.
     */
    private String fromUserNick;
    private String propsMessage;
    private String fromAvatarUri;
    private RealmGift oldGift;

    private void initViewData() {

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's views directly under this view; ButterKnife must bind after this
        // so the fields can be found.
        mInflater.inflate(R.layout.show_rec_gifts_item_view, this, true);
        ButterKnife.bind(this);
        // The multiplication sign before the count never changes, so it is set once.
        xDes.setText("X");
    }


    /**
     * Each String argument and gift must be non-null, because equals and getId are called on them.
     */
    public void setPropsResponse(String fromUserNick, String propsMessage, String fromAvatarUri, RealmGift gift, int showNum) {
        // 设置人名
        if (!fromUserNick.equals(this.fromUserNick)) {
            giftUserName.setText(fromUserNick);
            this.fromUserNick = fromUserNick;
        }
        // 设置礼物文字
        if (!propsMessage.equals(this.propsMessage)) {
            giftContent.setText(propsMessage);
            this.propsMessage = propsMessage;
        }
        // 设置礼物图
        if (oldGift == null || oldGift.getId() != gift.getId()) {
            SimpleDraweeRequestUtils.showSmallPictureGiftImage(getContext(), gift.getSmallPictureUri(), giftIcon);
            this.oldGift = gift;
        }
        // 设置礼物人头像
        if (!fromAvatarUri.equals(this.fromAvatarUri)) {
            SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), fromAvatarUri, giftUserAvatarView);
            this.fromAvatarUri = fromAvatarUri;
        }
        // 设置连击数
        if (showNum > 1) {
            repeatLayout.setVisibility(View.VISIBLE);
            String numString = String.valueOf(showNum);
            // Digits map to slots from the left: 123 fills all three, 45 fills the first two, and
            // 7 fills only the first; four or more digits show just the first three characters.
            if (numString.length() > 2) {
                String numstr = numString.substring(0, 1);
                String numstr2 = numString.substring(1, 2);
                String numstr3 = numString.substring(2, 3);
                firstNumLayout.setVisibility(View.VISIBLE);
                setFirstNum(numstr);
                secondNumLayout.setVisibility(View.VISIBLE);
                setSecondNum(numstr2);
                thirdNumLayout.setVisibility(View.VISIBLE);
                setThirdNum(numstr3);
            } else if (numString.length() > 1) {
                String numstr = numString.substring(0, 1);
                String numstr2 = numString.substring(1, 2);
                // INVISIBLE rather than GONE keeps the unused slot's space in the row.
                thirdNumLayout.setVisibility(View.INVISIBLE);
                firstNumLayout.setVisibility(View.VISIBLE);
                setFirstNum(numstr);
                secondNumLayout.setVisibility(View.VISIBLE);
                setSecondNum(numstr2);
            } else {
                String numstr = numString.substring(0, 1);
                secondNumLayout.setVisibility(View.INVISIBLE);
                thirdNumLayout.setVisibility(View.INVISIBLE);

                firstNumLayout.setVisibility(View.VISIBLE);
                setFirstNum(numstr);
            }

            if (finalAnimatorSet == null) {
                showAnimation(repeatLayout);
            } else {
                // end() jumps a running set to its final values so start() replays from the
                // beginning instead of being ignored mid-run.
                if (finalAnimatorSet.isStarted()) {
                    finalAnimatorSet.end();
                }
                finalAnimatorSet.start();
            }
        } else {
            repeatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both the outline and the fill view to the same digit; skips the update when the cached
     * digit matches.
     */
    private void setFirstNum(String num) {
        if (TextUtils.isEmpty(firstNum) || !firstNum.equals(num)) {
            firstOutView.setText(num);
            firstContentView.setText(num);
            firstNum = num;
        }
    }

    /**
     * Same as setFirstNum for the second slot.
     */
    private void setSecondNum(String num) {
        if (TextUtils.isEmpty(secondNum) || !secondNum.equals(num)) {
            secondOutView.setText(num);
            secondContentView.setText(num);
            secondNum = num;
        }
    }

    /**
     * Same as setFirstNum for the third slot.
     */
    private void setThirdNum(String num) {
        if (TextUtils.isEmpty(thirdNum) || !thirdNum.equals(num)) {
            thirdOutView.setText(num);
            thirdContentView.setText(num);
            thirdNum = num;
        }
    }

    /**
     * Plays enter, scale-out and scale-in one after another. The whole run is 130 + 80 + 50 = 260
     * ms, since the enter step lasts as long as its longest part.
     */
    public void showAnimation(View view) {
        finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.playSequentially(
                getEnterAnimation(view)
                , getScaleOutAnimation(view)
                , getScaleInAnimation(view));

        finalAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The row may have been GONE from an earlier count of one, so it is made visible
                // as the animation begins.
                if (view.getVisibility() != VISIBLE) {
                    view.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        finalAnimatorSet.start();
    }

    /**
     * Fades from 0.1 to full alpha in 100 ms while shrinking from 1.7x to 0.8x over 130 ms.
     */
    private AnimatorSet getEnterAnimation(View target) {
        AnimatorSet enterAnimatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", 0.1f, 1f);
        alphaAnimator.setDuration(100);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1.7f, 0.8f);
        scaleXAnimator.setDuration(130);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1.7f, 0.8f);
        scaleYAnimator.setDuration(130);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        return enterAnimatorSet;
    }

    /**
     * Overshoots from 0.8x to 1.02x in 80 ms.
     */
    private AnimatorSet getScaleOutAnimation(View target) {
        AnimatorSet outAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.02f);
        scaleXAnimator.setDuration(80);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1.02f);
        scaleYAnimator.setDuration(80);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        outAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        return outAnimatorSet;
    }

    /**
     * Settles from 1.02x back to natural size in 50 ms, so the row ends at scale 1.
     */
    private AnimatorSet getScaleInAnimation(View target) {
        AnimatorSet inAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1.02f, 1.0f);
        scaleXAnimator.setDuration(50);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1.02f, 1.0f);
        scaleYAnimator.setDuration(50);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        inAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        return inAnimatorSet;
    }
}
