/*
 * Shows one story card image that the user can drag sideways with a finger, and that either slides
 * off screen or springs back when released. onTouchEvent tracks the drag in distance, moves the
 * view with setTranslationX and reports left-drag progress to the MoveViewListener. On release,
 * removeCard or resetCard animates the rest of the way, and moveCardAnim blocks new gestures until
 * that animation ends. Dragging only works once setCardView has marked the image as loaded. A
 * press held for the long-press timeout without moving posts CleanScreenEvent(true), and each
 * handled release posts CleanScreenEvent(false).
 */
package com.galvaro.jufun.view.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.CleanScreenEvent;
import com.galvaro.jufun.event.DownloadedStoryEvent;
import com.galvaro.jufun.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;

public class StoryItemView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind(this) in every constructor, right after the layout is inflated
     * into this view.
     */
    @BindView(R.id.card_view)
    SimpleDraweeView careView;

    /**
     * True while a removeCard or resetCard animation runs; down, move and up are ignored
     * meanwhile, so a new drag cannot fight the animator.
     */
    private boolean moveCardAnim = false;
    private MoveViewListener moveViewListener;
    /**
     * Raw screen X of the finger at ACTION_DOWN. Raw coordinates are needed because the view
     * itself moves, which would shift view-relative X values.
     */
    private float currentTouchX;
    /**
     * Horizontal offset of the current gesture in pixels, negative to the left; reset to 0 on each
     * down and also read by the long-press runnable.
     */
    private float distance = 0;
    /**
     * Gates dragging and the long press; a failed network load leaves it false, because onFailure
     * does not set it.
     */
    private boolean loadSuccess = false;
    /**
     * Cleared by the long-press runnable so the rest of that gesture no longer drags the card; set
     * again on the next down.
     */
    private boolean canScroll = true;
    /**
     * Keeps the delayed runnable from acting after the view has left the window.
     */
    private boolean attachWindow = false;
    private boolean press = false;
    /**
     * When true, onTouchEvent ignores every action but still consumes it.
     */
    private boolean forbidScroll = false;

    public StoryItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.story_item_layout, this, true);
        ButterKnife.bind(this);
        // Posted on each handled ACTION_DOWN. The 0.005 ratio allows about 5 px of drift on a 1080
        // px wide screen before the hold no longer counts.
        runnable = () -> {
            if (attachWindow && Math.abs(distance/ SystemUtils.getScreenWidthPx()) <= 0.005f && press) {
                canScroll = false;
                EventBus.getDefault().post(new CleanScreenEvent(true));
            }
        };
    }

    public StoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.story_item_layout, this, true);
        ButterKnife.bind(this);
        runnable = () -> {
            if (attachWindow && Math.abs(distance/ SystemUtils.getScreenWidthPx()) <= 0.005f && press) {
                canScroll = false;
                EventBus.getDefault().post(new CleanScreenEvent(true));
            }
        };
    }

    public StoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.story_item_layout, this, true);
        ButterKnife.bind(this);
        runnable = () -> {
            if (attachWindow && Math.abs(distance/ SystemUtils.getScreenWidthPx()) <= 0.005f && press) {
                canScroll = false;
                EventBus.getDefault().post(new CleanScreenEvent(true));
            }
        };
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachWindow = false;
    }

    /**
     * Always returns true, so this view receives the whole gesture even when forbidScroll makes it
     * ignore the events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!forbidScroll) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    distance = 0;
                    canScroll = true;
                    // A down during an animation or before the image loads leaves press false and
                    // starts no long-press timer; moves are then ignored by the same checks.
                    if (!moveCardAnim && loadSuccess) {
                        press = true;
                        currentTouchX = event.getRawX();
                        // a held press without horizontal movement cleans the screen
                        postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!moveCardAnim && loadSuccess && canScroll) {
                        // Recomputed from the down position on every move instead of accumulated,
                        // so the card follows the finger exactly.
                        distance = event.getRawX() - currentTouchX;
                        setTranslationX(distance);
                        // Right drags move the card but report nothing. A left drag of 270 px on a
                        // 1080 px screen reports 0.25.
                        if (distance < 0 && moveViewListener != null) {
                            moveViewListener.onRemoveProp((Math.abs(distance))/ SystemUtils.getScreenWidthPx());
                        }
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel clears press and stops the long-press timer without animating the
                    // card.
                    press = false;
                    removeCallbacks(runnable);
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moveCardAnim && loadSuccess) {
                        // dragged more than half the screen to the left: dismiss the card
                        if (distance < - SystemUtils.getScreenWidthPx() / 2) {
                            // Example on a 1080 px screen: a release at -600 passes the -540
                            // threshold and removes the card, while -500 springs back.
                            removeCard(distance);
                        } else {
                            resetCard(distance);
                        }
                    }
                    press = false;
                    removeCallbacks(runnable);
                    EventBus.getDefault().post(new CleanScreenEvent(false));
                    break;
            }
        }

        return true;
    }

    /**
     * Animates translationX from the given offset to one full screen width to the left. The
     * duration scales with the remaining distance at 800 ms per full width, so starting from -600
     * on a 1080 px screen it takes (1080 - 600) * 800 / 1080 = 355 ms.
     */
    public void removeCard(float distance) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", distance, 0 - SystemUtils.getScreenWidthPx());
        long time = (long) ((SystemUtils.getScreenWidthPx() + distance) * 800 / SystemUtils.getScreenWidthPx());
        animator.setDuration(time);
        if (distance < SystemUtils.getScreenWidthPx() / 2) {
            animator.addUpdateListener(animation -> {
                if (moveViewListener != null) {
                    // Continues the drag's progress value: at fraction 0 newTranslationX is
                    // -distance (600, giving prop 0.556), and at fraction 1 it is the full width,
                    // giving prop 1.
                    float newTranslationX = (SystemUtils.getScreenWidthPx() + distance) * animation
                            .getAnimatedFraction() - distance;
                    float prop = newTranslationX / SystemUtils.getScreenWidthPx();
                    moveViewListener.onRemoveProp(prop);
                }
            });
        }
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                moveCardAnim = true;
            }

            // onRemoveView runs only when the animation ends normally, not on cancel, and
            // moveCardAnim is already cleared when it runs.
            @Override public void onAnimationEnd(Animator animation) {
                moveCardAnim = false;
                if (moveViewListener != null) {
                    moveViewListener.onRemoveView();
                }
            }

            @Override public void onAnimationCancel(Animator animation) {
                moveCardAnim = false;
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();

    }

    /**
     * Springs the card back to translationX 0 from either side, using the same rate of 800 ms per
     * full screen width as removeCard.
     */
    private void resetCard(float distance) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", distance, 0);
        // Example: distance -540 on a 1080 px screen gives 540 * 800 / 1080 = 400 ms.
        long time = (long) (Math.abs(distance) * 800 / SystemUtils.getScreenWidthPx());
        animator.setDuration(time);
        animator.addUpdateListener(animation -> {
            // Resets from the right report nothing, matching the drag, which only reports left
            // movement.
            if (distance < 0 && moveViewListener != null) {
                // Here prop is positive as during the drag, going from |distance|/width (0.5 in the
                // example above) to 0.
                float newTranslationX = Math.abs(distance) * (1 - animation.getAnimatedFraction());
                float prop = newTranslationX / SystemUtils.getScreenWidthPx();
                moveViewListener.onRemoveProp(prop);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                moveCardAnim = true;
            }

            @Override public void onAnimationEnd(Animator animation) {
                moveCardAnim = false;
            }

            @Override public void onAnimationCancel(Animator animation) {
                moveCardAnim = false;
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * May stay null; every call site checks it before use.
     */
    public void setOnMoveViewListener(MoveViewListener moveViewListener) {
        this.moveViewListener = moveViewListener;
    }

    /**
     * When systemStory is 1, cardUrl is used as a complete URI and the card is draggable at once.
     * Any other value loads it through Fresco from the image host.
     */
    public void setCardView(String cardUrl, int systemStory) {
        if (systemStory == 1) {
            careView.setImageURI(Uri.parse(cardUrl));
            loadSuccess = true;
        } else {
            // Cleared first, so a card whose image is set again cannot be dragged until the new
            // image arrives.
            loadSuccess = false;
            Uri uri = DataClient.getNetImageUri(DataClient.IMAGE_HOST + cardUrl, 0, 0, 50);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // Only the final image enables dragging; intermediate images and
                            // failures leave it off. A DownloadedStoryEvent is posted each time a
                            // final image is set.
                            loadSuccess = true;
                            EventBus.getDefault().post(new DownloadedStoryEvent());
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }

                        @Override
                        public void onRelease(String id) {

                        }
                    })
                    .setUri(uri)
                    .build();
            careView.setController(controller);
        }
    }

    public void setForbidScroll(boolean forbidScroll) {
        this.forbidScroll = forbidScroll;
    }

    public interface MoveViewListener {
        void onRemoveProp(float prop);

        void onRemoveView();
    }

    /**
     * Assigned in every constructor, then posted and removed through the view's message queue by
     * onTouchEvent.
     */
    Runnable runnable;
}
