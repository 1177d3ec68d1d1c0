/*
 * Zoom and pan change the view's own scale and translation around its centre, not an image matrix.
 * onTouchEvent gives every event to the ScaleGestureDetector and passes it to the GestureDetector
 * only while no pinch is running, so a pinch is never read as a pan or a tap. Taps are tested
 * against the image bounds that Fresco's hierarchy reports.
 */
package com.galvaro.jufun.view.customview.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.toast.Toast;

/**
 * Full-screen photo: it loads an image URL, zooms with two fingers (1x to 3x) and pans while
 * zoomed. A single tap on the image is reported to the OnPhotoTapListener with the position as a
 * fraction of the image, a tap beside the image to the OnViewTapListener in view coordinates.
 * savePhoto() stores the image in the gallery.
 */
public class KratosPhotoView extends SimpleDraweeView {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Upper zoom bound; onScale keeps the scale between 1 and this.
     */
    private static final float MAX_SCALE = 3f;

    private OnPhotoTapListener onPhotoTapListener;
    private OnViewTapListener onViewTapListener;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Reused for every tap; getActualImageBounds overwrites it each time.
     */
    private final RectF imageBounds = new RectF();

    public KratosPhotoView(Context context) {
        super(context);
        init();
    }

    public KratosPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KratosPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors run this, so the detectors exist before any touch arrives.
     */
    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The bounds and e are both in the view's own untransformed coordinates, so the
                // test still holds while zoomed. With the image at left 0, top 200, 1080 wide and
                // 600 high, a tap at (540, 500) reports (0.5, 0.5).
                getHierarchy().getActualImageBounds(imageBounds);
                if (onPhotoTapListener != null && imageBounds.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(KratosPhotoView.this,
                            (e.getX() - imageBounds.left) / imageBounds.width(),
                            (e.getY() - imageBounds.top) / imageBounds.height());
                } else if (onViewTapListener != null) {
                    // Reached for taps outside the image, and also for taps inside it when no
                    // photo listener is set.
                    onViewTapListener.onViewTap(KratosPhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scaling about the centre spreads width * (scale - 1) evenly over both sides. A
                // 1080-wide view at 2x may therefore shift up to 540 either way, which keeps the
                // scaled view covering its original area.
                if (getScaleX() > 1f) {
                    float maxX = getWidth() * (getScaleX() - 1) / 2;
                    float maxY = getHeight() * (getScaleY() - 1) / 2;
                    // distanceX is the previous position minus the current one, so it is
                    // subtracted to follow the finger.
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - distanceX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - distanceY)));
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step's factor: 2.5 * 1.5 = 3.75 is clamped
                // to 3, and 1.0 * 0.8 to 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // At 1x the pan range is zero, so any leftover offset is cleared.
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    /**
     * Loads the image at url; resizeOptions, when given, lets the pipeline decode it smaller.
     */
    public void setImageUri(String url, ResizeOptions resizeOptions) {
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(resizeOptions)
                        .build())
                .setOldController(getController())
                .build());
    }

    /**
     * Fetches the image at url and inserts it into the gallery.
     */
    public void savePhoto(String url) {
        SimpleDraweeRequestUtils.downloadImage(url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // insertImage returns null when it can't store the image, and then no toast
                    // shows. The title is the current time in milliseconds.
                    String savedUri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap,
                            String.valueOf(System.currentTimeMillis()), null);
                    if (savedUri != null) {
                        // post() runs the toast on the view's UI thread, whatever thread delivers
                        // the bitmap.
                        post(() -> Toast.showShortToast(R.string.photo_save_success));
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
            }
        }, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // The view's own handling still runs, so a long press reaches its OnLongClickListener.
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even when neither detector used
        // the event.
        return true;
    }
}
