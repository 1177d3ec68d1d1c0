/*
 * Shows one image full screen from a URL, zooms it in from the thumbnail view that launched it,
 * and plays a zoom-out exit before finishing on a tap. Opening it through startActivity puts the
 * thumbnail in a static weak reference. The first pre-draw pass reads that reference to run the
 * zoom and then clears it. A long press slides the save panel up from 100dp below, and saving or
 * cancelling slides it back down.
 */
package com.galvaro.jufun.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.photoview.KratosPhotoView;
import com.nineoldandroids.animation.Animator;

import java.lang.ref.WeakReference;

public class ChatImageDetailActivity extends BaseActivity {

    private static final String IMAGE_URL = "image_url";
    private static final long INTERVAL = 200L;

    private Animator mCurrentAnimator;
    /**
     * Static so startActivity can hand the thumbnail to the new instance before it exists. Weak so
     * a leftover reference does not keep the earlier screen's view alive.
     */
    private static WeakReference<View> thumbViewTemp;

    @BindView(R.id.detail_photo_view)
    KratosPhotoView photoView;
    @BindView(R.id.image_detail_layout)
    RelativeLayout imageDetailLayout;
    @BindView(R.id.big_image_background)
    View bigImageBackground;
    @BindView(R.id.save_photo_view)
    View savePhotoView;
    @BindView(R.id.cancel_save_view)
    View cancelSaveView;
    @BindView(R.id.save_layout)
    LinearLayout saveLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.chat_image_detail);
        ButterKnife.bind(this);

        final String url = getIntent().getStringExtra(IMAGE_URL);
        photoView.setImageUri(url, null);
        photoView.setOnViewTapListener((view, x, y) -> exit());
        photoView.setOnPhotoTapListener((view, x, y) -> exit());


        // Returning false leaves the long click unconsumed, so the event is not marked as handled.
        photoView.setOnLongClickListener(view -> {
            playSavePhotoViewAnim(SystemUtils.dpToPx(100),0);
            return false;
        });
        // The panel slides away as soon as savePhoto returns.
        savePhotoView.setOnClickListener(v -> {
            photoView.savePhoto(url);
            playSavePhotoViewAnim(0, SystemUtils.dpToPx(100));

        });
        cancelSaveView.setOnClickListener(v -> playSavePhotoViewAnim(0, SystemUtils.dpToPx(100))
        );
        // The zoom-in runs only on first creation, so a recreated activity shows the image without
        // it.
        if (null == savedInstanceState) {
            ViewTreeObserver observer = imageDetailLayout.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed first so the zoom starts once, on the first frame
                    // after layout has measured the views.
                    imageDetailLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    // thumbViewTemp is null if this activity was never opened through
                    // startActivity. get() can also return null if the thumbnail was collected,
                    // and that null is what zoomImageFromThumb receives.
                    if (thumbViewTemp != null) {
                        mCurrentAnimator = AnimatorUtils.zoomImageFromThumb(thumbViewTemp.get(), mCurrentAnimator, imageDetailLayout, photoView, bigImageBackground);
                        // Emptied after use so this thumbnail is not zoomed from again.
                        thumbViewTemp.clear();
                    }
                    // Returning true lets this frame draw.
                    return true;
                }
            });

        }
    }

    /**
     * Left empty so no window transition runs on top of the zoom animations.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {

    }

    /**
     * Without the listener the activity would close at once and the zoom-out would never be seen.
     */
    private void exit() {
        // The exit animation starts and finish() follows once it has ended.
        Animation exitAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_exit);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        photoView.startAnimation(exitAnim);
    }

    @Override
    public OverridePendingType currentOverridePendingType() {
        // Matches the type startActivity passes when launching from a BaseActivity.
        return OverridePendingType.NULL;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared reference even if the pre-draw pass never ran, so nothing from this
        // launch stays in the static field.
        if (thumbViewTemp != null) {
            thumbViewTemp.clear();
        }

    }

    public static void startActivity(Context context, String imageUrl, View animationProvideView) {
        // The thumbnail must be stored before the Intent is sent, because the new instance reads
        // it in its first pre-draw pass.
        thumbViewTemp = new WeakReference<>(animationProvideView);

        Intent intent = new Intent(context, ChatImageDetailActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        // A BaseActivity caller launches with OverridePendingType.NULL, and any other context uses
        // the plain startActivity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, OverridePendingType.NULL);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Animates saveLayout's translationY over INTERVAL (200 ms). For example, (100dp, 0) slides
     * the panel up into place, and (0, 100dp) moves it 100dp back down.
     */
    private void playSavePhotoViewAnim(int startY, int endY){
        ObjectAnimator animator = ObjectAnimator.ofFloat(saveLayout, "translationY", startY, endY);
        animator.setDuration(INTERVAL);
        animator.start();
    }
}
