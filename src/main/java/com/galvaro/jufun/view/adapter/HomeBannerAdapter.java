/*
 * Backs a ViewPager of banner images. instantiateItem builds a SimpleDraweeView for each page,
 * loads the banner photo into it and adds it to the container. destroyItem removes that same view,
 * which also serves as the page key. Tapping a page hands its Banner to BannerUtil, and the page
 * count and titles come from the same list that setData replaces.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.BannerUtil;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private final Context context;
    private List<Banner> list;

    public HomeBannerAdapter(Context context, List<Banner> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder.build();

        // The yellow fill shows until the image arrives; center crop fills the whole page and
        // trims any overflow.
        hierarchy.setPlaceholderImage(R.color.yellow);

        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        simpleDraweeView.setHierarchy(hierarchy);

        Banner banner = list.get(position);

        String url = banner.getPhotoUrl();
        // Requests the image at screen width and 45 percent of that in height; for example, a 1080
        // px wide screen gives 1080 by 486.
        Uri uri = DataClient.getNetImageUri(url, SystemUtils.getScreenWidthPx(), (int) (SystemUtils.getScreenWidthPx() * .45f), -1);
        simpleDraweeView.setImageURI(uri);

        container.addView(simpleDraweeView);

        simpleDraweeView.setOnClickListener(v -> BannerUtil.toBannerPage(context, banner));
        // The returned key is the view itself, which is why isViewFromObject compares by identity
        // and destroyItem casts the key back to View.
        return simpleDraweeView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Banner banner = list.get(position);
        return banner.getTitle();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setData(List<Banner> tabs) {
        // Does not call notifyDataSetChanged, so the pager picks up the new count only when it is
        // notified elsewhere.
        this.list = tabs;
    }
}
