package com.galvaro.jufun.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.data.api.response.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager that wraps around: with more than one banner it can be swiped endlessly either
 * way and moves on by itself every few seconds. Each page shows the banner's photo; the listener
 * is told about every page shown and every click.
 */
public class LoopViewPager extends ViewPager {

    private static final long CYCLE_DELAY_MS = 4000;

    private final List<Banner> banners = new ArrayList<>();
    private ImageCycleViewListener imageCycleViewListener;

    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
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

    public void setImageResources(List<Banner> bannerList, ImageCycleViewListener listener) {
        banners.clear();
        banners.addAll(bannerList);
        imageCycleViewListener = listener;
        setAdapter(new LoopPagerAdapter());
        if (banners.size() > 1) {
            // Start in the middle, on a page of the first banner, so both directions are open.
            int middle = Integer.MAX_VALUE / 2;
            setCurrentItem(middle - middle % banners.size(), false);
        }
        removeCallbacks(cycleRunnable);
        postDelayed(cycleRunnable, CYCLE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % banners.size();
            Banner banner = banners.get(index);
            SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            imageView.setImageURI(banner.getPhotoUrl());
            imageView.setOnClickListener(v -> {
                if (imageCycleViewListener != null) {
                    imageCycleViewListener.onImageClick(index, banner);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageCycleViewListener != null) {
                imageCycleViewListener.displayImage(banner.getPhotoUrl(), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
