/*
 * A custom RelativeLayout that inflates a progress bar layout, binds its child views and sets the
 * bar's pixel width from the screen width. setType loads max and progress from a GiftProgressData
 * and, by its type, picks the frame animation, progress drawable and title image. A REPEAT bar
 * then gets icon markers placed along it, while a LEAVE_UPDATE bar shows the user level.
 * updateProgress moves the fill and shifts the frame animation to the new fill point before
 * replaying it. progressWidth, computed once per constructor, is the shared scale for both the
 * animation offset and the marker positions.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.dice.LiveImageManager;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.LevelIcon;

/**
 * Description  : 礼物连击或用户 加速连击条
 */
public class GiftRepeatProgressBar extends RelativeLayout{

    /**
     * Views bound from gift_repeat_progress_bar in each constructor. They are left package-private
     * so the binding class in this package can assign them, and that class's unbind sets them back
     * to null.
     */
    @BindView(R.id.title_img)                   View titleImg;
    @BindView(R.id.gift_repeat_progress)        ProgressBar giftRepeatProgress;
    @BindView(R.id.gift_repeat_left_icon)       View leftIcon;
    @BindView(R.id.gift_repeat_right_icon)      View rightIcon;
    @BindView(R.id.repeat_level_icon)           LevelIcon repeatLevelIcon;
    @BindView(R.id.level_view)                  RelativeLayout levelView;
    @BindView(R.id.repeat_special_state_view)   RelativeLayout repeatSpecialStateView;
    @BindView(R.id.animation_view)              FramesImageView animationView;

    /**
     * The pixel width forced onto the ProgressBar. Positions are scaled by this value, not by the
     * measured width.
     */
    private int progressWidth;

    /**
     * Inflates the layout into this view, binds the fields, then sets the bar width. For example,
     * with a screen of 1080, big_margin_size 30 (subtracted four times, 120), gift_repeat_mr 20
     * and a title image of 100, the width is 840 px.
     */
    public GiftRepeatProgressBar(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_bar,this, true);
        // Binding must follow inflation, since the bound views are children of the layout just
        // inflated. The reads of giftRepeatProgress below need it.
        ButterKnife.bind(this);
        progressWidth = SystemUtils.getScreenWidthPx() - this.getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.gift_repeat_mr) - getResources().getDimensionPixelSize(R.dimen.gift_repeat_progress_title_img_width);
        // The cast requires the progress bar's parent in the layout to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftRepeatProgress.getLayoutParams();
        layoutParams.width = progressWidth;
        giftRepeatProgress.setLayoutParams(layoutParams);
    }

    /**
     * Same steps as the one-argument constructor.
     */
    public GiftRepeatProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_bar,this, true);
        ButterKnife.bind(this);
        progressWidth = SystemUtils.getScreenWidthPx() - this.getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.gift_repeat_mr) - getResources().getDimensionPixelSize(R.dimen.gift_repeat_progress_title_img_width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftRepeatProgress.getLayoutParams();
        layoutParams.width = progressWidth;
        giftRepeatProgress.setLayoutParams(layoutParams);
    }

    public GiftRepeatProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_bar,this, true);
        ButterKnife.bind(this);
        progressWidth = SystemUtils.getScreenWidthPx() - this.getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.gift_repeat_mr) - getResources().getDimensionPixelSize(R.dimen.gift_repeat_progress_title_img_width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftRepeatProgress.getLayoutParams();
        layoutParams.width = progressWidth;
        giftRepeatProgress.setLayoutParams(layoutParams);
    }

    /**
     * The four-argument super constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GiftRepeatProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gift_repeat_progress_bar,this, true);
        ButterKnife.bind(this);
        progressWidth = SystemUtils.getScreenWidthPx() - this.getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.big_margin_size) * 2 - getResources().getDimensionPixelSize(R.dimen.gift_repeat_mr) - getResources().getDimensionPixelSize(R.dimen.gift_repeat_progress_title_img_width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftRepeatProgress.getLayoutParams();
        layoutParams.width = progressWidth;
        giftRepeatProgress.setLayoutParams(layoutParams);
    }

    /**
     * Shows a new value, then moves the animation so its left edge sits at the fill point minus
     * the animation width and its margin. The float cast keeps the fraction from truncating to 0:
     * with progressWidth 840 and 30 of 100, the fill point is 252.
     */
    public void updateProgress(int progress){
        // A value at or past max has max subtracted once. With max 100, 130 shows 30, while 250
        // becomes 150, which the ProgressBar clamps to 100.
        if(progress >= giftRepeatProgress.getMax())
            progress -= giftRepeatProgress.getMax();
        // 设置进度
        giftRepeatProgress.setProgress(progress);
        // 设置动画的位置
        int left = (int) (progressWidth * ((float)giftRepeatProgress.getProgress() / giftRepeatProgress.getMax()) -
                this.getResources().getDimensionPixelOffset(R.dimen.repeat_level_animation_width) -
                this.getResources().getDimensionPixelSize(R.dimen.repeat_level_animation_mr));
        // This cast assumes the animation view's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
        layoutParams.leftMargin = left;
        animationView.setLayoutParams(layoutParams);
        // 显示动画
        showAnimation();
    }

    /**
     * Sets max before progress because ProgressBar clamps progress to the current max: under the
     * default max of 100, a progress of 150 would be cut to 100. REPEAT data must be a
     * RepeatGiftProgressData and LEAVE_UPDATE data a LevelGiftProgressData, or the casts below
     * throw. The subclasses' constructors set the matching type.
     */
    public void setType(GiftProgressData giftProgressData){
        // 设置数据
        giftRepeatProgress.setMax(giftProgressData.getMax());
        giftRepeatProgress.setProgress(giftProgressData.getProgress());
        // 执行对应的数据
        switch (giftProgressData.getType()){
            // Purple frames, with a frame size of one eighth of the animation's dimensions.
            // Markers are added last, after the drawable and the title are set.
            case REPEAT:
                // 设置动画Frame
                animationView.setImageData(LiveImageManager.getInstance(DiskImageLoader.getInstance()).getPurpleLightAnimationArray(), 31,
                        this.getResources().getDimensionPixelOffset(R.dimen.repeat_level_animation_width) / 8,
                        this.getResources().getDimensionPixelOffset(R.dimen.repeat_level_animation_height) / 8);
                RepeatGiftProgressData repeatGiftProgressData = (RepeatGiftProgressData) giftProgressData;
                giftRepeatProgress.setProgressDrawable(this.getResources().getDrawable(R.drawable.gift_repeat_progress_bar_drawable));
                titleImg.setBackgroundResource(R.drawable.gift_repeat_special_effect_title);
                setRepeatProgressData(repeatGiftProgressData);
                break;
            // Blue frames and the level drawable. Instead of adding markers, this branch shows
            // levelView with the user's level; only this branch changes levelView.
            case LEAVE_UPDATE:
                // 设置动画Frame
                animationView.setImageData(LiveImageManager.getInstance(DiskImageLoader.getInstance()).getBlueLightAnimationArray(), 31,
                        this.getResources().getDimensionPixelOffset(R.dimen.repeat_level_animation_width) / 8,
                        this.getResources().getDimensionPixelOffset(R.dimen.repeat_level_animation_height) / 8);
                LevelGiftProgressData levelGiftProgressData = (LevelGiftProgressData) giftProgressData;
                giftRepeatProgress.setProgressDrawable(this.getResources().getDrawable(R.drawable.gift_level_progress_bar_drawable));
                titleImg.setBackgroundResource(R.drawable.gift_repeat_special_update_title);
                levelView.setVisibility(VISIBLE);
                repeatLevelIcon.setLevel(levelGiftProgressData.getUserLevel());
                break;
        }
    }

    /**
     * Restarts the frame animation. The listener is cleared before stopping and reattached after
     * starting, so its onStop, which hides the view, is wired only for the new run.
     */
    private void showAnimation(){
        animationView.setOnAnimationStateChangeListener(null);
        animationView.stopAnim(false, false);
        animationView.startAnim();
        animationView.setOnAnimationStateChangeListener(new FramesImageView.OnAnimationStateChangeListener() {
            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onStart() {}

            // Hides the animation view once a run ends.
            @Override
            public void onStop() {
                animationView.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Shows the marker container and adds one tag view per entry, centred on its fraction of
     * progressWidth. For example, 0.25 of 840 gives 210, and with a tag width of 20 (radio 10) the
     * leftMargin is 200. An empty list adds nothing, and each call adds to any tags already there.
     */
    public void setRepeatProgressData(RepeatGiftProgressData repeatProgressData){
        repeatSpecialStateView.setVisibility(VISIBLE);
        int radio = this.getResources().getDimensionPixelSize(R.dimen.repeat_level_tag_width) / 2;
        Stream.of(repeatProgressData.getGiftLevelSpecialTypeList())
                .forEach(value -> {
                    int left = (int) (progressWidth * value.getProgressProportion());
                    left -= radio;
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = left;
                    GiftRepeatProgressTagView giftRepeatProgressTagView = new GiftRepeatProgressTagView(getContext());
                    giftRepeatProgressTagView.setGiftLevelSpecialType(value);
                    repeatSpecialStateView.addView(giftRepeatProgressTagView, layoutParams);
                });
    }

    /**
     * Read back from the ProgressBar, so it reflects the wrap in updateProgress and any clamping.
     */
    public int getProgress(){
        return giftRepeatProgress.getProgress();
    }

    /**
     * The max last set by setType, or the ProgressBar's default before that.
     */
    public int getMaxProgress(){
        return giftRepeatProgress.getMax();
    }
}
