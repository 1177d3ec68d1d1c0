package com.galvaro.jufun.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.view.adapter.HomeBannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager that wraps around: with more than one banner it can be swiped endlessly either
 * way and moves on by itself every few seconds. Its pages are HomeBannerAdapter's (the banner's
 * photo; a tap opens the banner through BannerUtil).
 */
public class LoopViewPager extends ViewPager {

    private static final long CYCLE_DELAY_MS = 4000;

    private HomeBannerAdapter pages;

    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            if (pages.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, CYCLE_DELAY_MS);
            }
        }
    };

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, Banner imageCycleView);
    }

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener is not called: the pages show their photos and open their banners themselves. */
    public void setImageResources(List<Banner> bannerList, ImageCycleViewListener listener) {
        pages = new HomeBannerAdapter(getContext(), new ArrayList<>(bannerList));
        setAdapter(new LoopPagerAdapter());
        if (pages.getCount() > 1) {
            // Start in the middle, on a page of the first banner, so both directions are open.
            int middle = Integer.MAX_VALUE / 2;
            setCurrentItem(middle - middle % pages.getCount(), false);
        }
        removeCallbacks(cycleRunnable);
        postDelayed(cycleRunnable, CYCLE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pages != null) {
            removeCallbacks(cycleRunnable);
            postDelayed(cycleRunnable, CYCLE_DELAY_MS);
        }
    }

    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.getCount() > 1 ? Integer.MAX_VALUE : pages.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, position % pages.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.destroyItem(container, position % pages.getCount(), object);
        }
    }
}
