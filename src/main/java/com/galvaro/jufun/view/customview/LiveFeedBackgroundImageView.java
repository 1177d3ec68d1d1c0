/*
 * Shows a feed item's cover image, cropped to fill, and shifts it vertically in a parallax effect
 * while its adapter position lies in the visible range. setRealmFeed binds the feed and position,
 * closes any earlier fetch, resets the offset, and loads a decoded bitmap through the Fresco
 * pipeline. The bitmap is copied on a pool thread and posted to the main thread, and results from
 * superseded requests are dropped. EventBus scroll events shift the offset directly, fling events
 * animate it with a Scroller stepped in computeScroll, and both move a third of the gap each time.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Scroller;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.data.api.response.realm.RealmFeed;
import com.galvaro.jufun.event.LiveFeedFilingEvent;
import com.galvaro.jufun.event.LiveFeedScrollEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.adapter.LiveInFeedAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFeedBackgroundImageView extends SimpleDraweeView {

    private RealmFeed realmFeed;

    private static final int MIN_SCROLL_DURATION = 100;
    private static final int MAX_SCROLL_DURATION = 400;
    /**
     * One fifth of the screen width in pixels, used to scale event distances into parallax
     * offsets.
     */
    private static final int MAX_DISTANCE = SystemUtils.getScreenWidthPx() / 5;

    private int position;
    /**
     * Accumulated parallax offset for the current binding, reset to 0 on each setRealmFeed.
     */
    private LiveInFeedAdapter.ItemDistance itemDistance;
    private Scroller scroller;
    /**
     * The fetch in flight for the current binding. The callback compares against it to ignore
     * results from older bindings.
     */
    private DataSource<CloseableReference<CloseableImage>> dataSource;

    public LiveFeedBackgroundImageView(Context context) {
        super(context);
        initViewData();
    }

    public LiveFeedBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveFeedBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        Log.e("onScroll","LiveFeedBackgroundImageView initViewData");
        setBackgroundColor(0x00000000);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Registers at construction. onAttachedToWindow registers again only when needed, since
        // EventBus throws if an object is registered twice.
        EventBus.getDefault().register(this);
        scroller = new Scroller(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops a detached view from reacting to feed scrolling. A later
        // attach registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void setRealmFeed(RealmFeed realmFeed,int position){
        this.realmFeed = realmFeed;
        this.position = position;
        itemDistance = new LiveInFeedAdapter.ItemDistance(0);
        // Closes the previous request before starting the new one.
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
        // With a null or empty URL no request is made.
        if(!TextUtils.isEmpty(realmFeed.getCoverImageUrl())){
            Log.e("onScroll","imageUrl:" + realmFeed.getCoverImageUrl());
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(realmFeed.getCoverImageUrl()))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setProgressiveRenderingEnabled(true)
                    .build();

            final DataSource<CloseableReference<CloseableImage>>
                    request = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
            dataSource = request;

            request.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(final Bitmap bitmap) {

                    // The pipeline's bitmap may only be used inside this callback, so a copy is
                    // made here on the executor thread before handing it to the main thread.
                    final Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = () -> {
                        // If the view was rebound meanwhile, dataSource now points at a newer
                        // request and this result is discarded.
                        if (dataSource == request) {
                            LiveFeedBackgroundImageView.this.setImageBitmap(copy);
                        }
                    };

                    mainHandler.post(myRunnable);
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, ThreadPool.EXECUTOR);
        }

        // Each new binding starts unscrolled.
        scrollTo(0, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveFeedScrollEvent liveFeedScrollEvent){
        // Only items within the visible range take part. Any other item snaps back to offset 0.
        if(position <= liveFeedScrollEvent.getLastVisibilityPosition()
                && position >= liveFeedScrollEvent.getFirstVisibilityPosition()) {
            // The target adds the event distance scaled by MAX_DISTANCE / (width − MAX_DISTANCE).
            // On a 1080 px screen that is 216 / 864, a quarter.
            float dy = itemDistance.getDistanceY() + liveFeedScrollEvent.getDistanceY() / (SystemUtils.getScreenWidthPx() - MAX_DISTANCE) * MAX_DISTANCE;
            Log.e("onScroll", "oldDY:" + itemDistance.getDistanceY() + "   dy:" + dy);
            // Only a third of the gap is applied, with the gap truncated to int first, so a gap of
            // 10 moves 3 px.
            scrollBy(0, (int) (dy - itemDistance.getDistanceY()) / 3);
            // The stored offset advances by the same truncated step, so it matches the real
            // scroll.
            itemDistance.setDistanceY(itemDistance.getDistanceY() + (int) (dy - itemDistance.getDistanceY()) / 3);
        }else {
            scrollTo(0,0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveFeedFilingEvent liveFeedFilingEvent){
        if(position <= liveFeedFilingEvent.getLastVisibilityPosition()
                && position >= liveFeedFilingEvent.getFirstVisibilityPosition()) {
            float dy = itemDistance.getDistanceY() + liveFeedFilingEvent.getVelocityY() / (SystemUtils.getScreenWidthPx() - MAX_DISTANCE) * MAX_DISTANCE;
            Log.e("onScroll", "oldDY:" + itemDistance.getDistanceY() + "   dy:" + dy);
            // Animates from the current scrollY by a third of the gap over 200 ms. invalidate()
            // makes computeScroll start stepping it.
            scroller.startScroll(0, getScrollY(), 0, (int) (dy - itemDistance.getDistanceY()) / 3, 200);
            invalidate();
            itemDistance.setDistanceY(itemDistance.getDistanceY()+ (dy - itemDistance.getDistanceY()) / 3);
        }else {
            scrollTo(0,0);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current position and redraws until the animation is
        // finished.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollTo(0, y);
            invalidate();
        } else {
            scroller.abortAnimation();
        }
    }

    /**
     * Scales linearly from 100 to 400 ms with distance. For example, deltaY equal to half of
     * maxDistance gives 100 + 300·½ = 250 ms, in integer math.
     */
    private int getScrollDuration(int deltaY, int maxDistance) {
        return MIN_SCROLL_DURATION + Math.abs((MAX_SCROLL_DURATION - MIN_SCROLL_DURATION) * deltaY / maxDistance);
    }
}
