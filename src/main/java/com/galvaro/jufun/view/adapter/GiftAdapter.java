/*
 * Pages gift groups in a ViewPager: one page per Prop copied out of the Realm results, plus one
 * extra final banner page when hasActivity is set. Each gift page hosts a five-column RecyclerView
 * grid driven by SelectGiftAdapter. The banner page downloads its image through
 * SimpleDraweeRequestUtils and hands a copy of the bitmap to a Handler, which writes it into the
 * shared imageView field. Built pages are kept in pageList and reused, and getSelect reads the
 * chosen gift back out of a cached page's grid adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.BannerUtil;
import com.galvaro.jufun.view.customview.decoration.GridSpacingItemDecoration;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends PagerAdapter{

    private List<Prop> props = new ArrayList<>();
    /**
     * Per-page flags passed to SelectGiftAdapter; a page whose index is past the end of the array
     * gets false.
     */
    private boolean[] doubleItems;
    private List<View> pageList;
    private boolean hasActivity;

    private PropsBanner propsBanner;
    private Context mContext;
    /**
     * Banner image width in pixels: 60% of the screen width less the dialog padding on both sides,
     * e.g. screen 1080 and padding 16 gives (1080 - 32) * 0.6 = 628.8, cast to 628 when applied.
     */
    private float coverSize;
    private int dialogPadding;//dialog 距离屏幕左右两边的距离
    /**
     * Set when the banner page is built and read later by the handler, so it must be assigned
     * before the download result arrives.
     */
    private ImageView imageView;


    /**
     * Props are copied into a plain list here, so later changes to the Realm results do not show
     * up unless setRealmProps is called.
     */
    public GiftAdapter(Context context, RealmResults<RealmProp> realmProps, boolean[] doubleItems, boolean hasActiviy, PropsBanner propsBanner) {
        mContext = context;
        for (RealmProp realmProp:realmProps) {
            this.props.add(realmProp.getProp());
        }
        this.doubleItems = doubleItems;
        pageList = new ArrayList<>();
        hasActivity = hasActiviy;
        this.propsBanner = propsBanner;
        dialogPadding = context.getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
        coverSize = (SystemUtils.getScreenWidthPx() - dialogPadding * 2) * 0.6F;
    }

    @Override
    public int getCount() {
        // With 3 props and hasActivity set there are 4 pages, and index 3 is the banner.
        return hasActivity ? props.size() + 1 : props.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Pages are cached in pageList by creation order and looked up by position, so this relies
        // on positions first being instantiated in ascending order from 0. A cached page is
        // added back to the container, without being built again.
        if (pageList.size() < position + 1) {
            view = View.inflate(mContext, R.layout.item_gift, null);
            RecyclerView giftRecycler = (RecyclerView) view.findViewById(R.id.gift_recyclerview);
            RelativeLayout giftRelativeLayout = (RelativeLayout) view.findViewById(R.id.gift_relativeLayout);
            // Indexes below props.size() are gift pages; the one index equal to props.size()
            // exists only when hasActivity adds it, and it becomes the banner page.
            if (position < props.size()) {
                giftRecycler.setVisibility(View.VISIBLE);
                giftRelativeLayout.setVisibility(View.GONE);
                SelectGiftAdapter selectGiftAdapter = new SelectGiftAdapter(0, position, mContext, props.get(position).props,
                        (position < doubleItems.length) ? doubleItems[position] : false);
                giftRecycler.setAdapter(selectGiftAdapter);
                giftRecycler.setItemAnimator(new DefaultItemAnimator());
                giftRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
                giftRecycler.addItemDecoration(new GridSpacingItemDecoration(5, mContext.getResources().getDimensionPixelOffset(R.dimen.small_margin_size), false));
                giftRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                giftRecycler.setVisibility(View.GONE);
                giftRelativeLayout.setVisibility(View.VISIBLE);
                // The listener is attached even without a banner, in which case a tap does
                // nothing.
                view.findViewById(R.id.img_gift_check).setOnClickListener((View v) -> {
                            if (propsBanner != null)
                                checkToActivity(propsBanner);
                        }
                );
                if (propsBanner != null) {
                    imageView = (ImageView) view.findViewById(R.id.img_tag);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The width is fixed to coverSize and the height wraps, so the image's aspect
                    // ratio decides its height.
                    layoutParams.width = (int) coverSize;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageView.setLayoutParams(layoutParams);
                    displayImage(propsBanner.getPhotoUrl(), imageView);
                }
            }
            container.addView(view);
            pageList.add(view);
        }else {
            view = pageList.get(position);
            container.addView(view);
        }
        return view;
    }

    /**
     * The subscriber callback is not assumed to run on the UI thread, so the bitmap is passed
     * through a Message and the view is updated in the handler.
     */
    private void displayImage(String url, ImageView imageView) {
        SimpleDraweeRequestUtils.downloadImage(url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Message message = handler.obtainMessage();
                // Fresco's bitmap is only valid inside this callback, so an immutable ARGB_8888
                // copy is sent; a null result is passed on as null.
                message.obj = bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
                handler.sendMessage(message);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the page stays in pageList and is re-added by instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Appends to the existing props rather than replacing them, and pages already in pageList are
     * not rebuilt.
     */
    public void setRealmProps(RealmResults<RealmProp> realmProps, boolean[] doubleItems){
        for (RealmProp realmProp:realmProps) {
            this.props.add(realmProp.getProp());
        }
        this.doubleItems = doubleItems;
    }

    /**
     * Returns the selected index in the grid of the given page, or 0 when no page has been built
     * or the page's grid has no adapter, as on the banner page. The index must be below
     * pageList.size().
     */
    public int getSelect(int currentSelectedPagePosition) {
        int select = 0;
        if (!pageList.isEmpty()) {
            View view = pageList.get(currentSelectedPagePosition);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.gift_recyclerview);
            SelectGiftAdapter adapter = ((SelectGiftAdapter) recyclerView.getAdapter());
            select = adapter != null ? adapter.getSelect() : 0;
        }
        return select;
    }
    private void checkToActivity(PropsBanner propsBanner) {
        String onclick = propsBanner.getAndroidControllerName();
        BannerUtil.checkToActivity(mContext, onclick);
    }
    /**
     * Created with the Looper of the thread that constructs the adapter, so messages run on that
     * thread.
     */
    Handler handler = new Handler(new Handler.Callback() {//用于Bitmap转换时在主线程执行
        @Override
        public boolean handleMessage(Message msg){
            Bitmap bitmap = (Bitmap) msg.obj;
            // Writes into whichever banner view imageView last held; a null bitmap clears the
            // image.
            imageView.setImageBitmap(bitmap);
            int width = imageView.getWidth();
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
}
