/*
 * Shows a list of live themes in a RecyclerView, always led by a spacer row and, when a banner is
 * present, a banner row. getItemViewType decides each position's row kind, onCreateViewHolder
 * builds the matching view, and onBindViewHolder fills it. getRealPosition and getItemCount both
 * depend on whether liveThemeBanner is null, so they must stay in step with getItemViewType.
 * setLiveThemes replaces the data that all of them read.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.view.customview.LiveThemeBannerView;
import com.galvaro.jufun.view.customview.LiveThemeCardItemView;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import java.util.List;

public class LiveThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_NORMAL = 1;
    /**
     * Returned by getItemViewType only for position 0; the row it stands for has nothing to bind.
     */
    public static final int ITEM_TYPE_SPIT_HEADER = -1;
    private List<LiveTheme> liveThemes;
    private LiveThemeBanner liveThemeBanner;
    /**
     * Handed to the banner view together with liveThemeBanner when the banner row is bound.
     */
    private LiveTheme bannerTheme;
    private Context context;
    private LiveThemeFragment.ThemeTabType themeTabType;

    public LiveThemeAdapter(Context context,List<LiveTheme> liveThemes,LiveThemeBanner liveThemeBanner,LiveTheme bannerTheme,LiveThemeFragment.ThemeTabType themeTabType){
        this.context = context;
        this.liveThemes = liveThemes;
        this.liveThemeBanner = liveThemeBanner;
        this.themeTabType = themeTabType;
        this.bannerTheme = bannerTheme;
    }

    @Override
    public int getItemCount() {
        // The header rows are added to the theme count: 5 themes give 6 rows without a banner
        // (spacer plus themes) and 7 rows with one (spacer, banner, themes).
        if(liveThemeBanner == null){
            return liveThemes.size()+1;
        }
        return liveThemes.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == ITEM_TYPE_HEADER){
            BannerItemViewHolder bannerItemViewHolder = (BannerItemViewHolder) holder;
            // The banner view also receives the total number of themes, not just its own data.
            bannerItemViewHolder.liveThemeBannerView.setThemeBanner(liveThemeBanner,bannerTheme,liveThemes.size());
        }else if(holder.getItemViewType() == ITEM_TYPE_SPIT_HEADER){
            // the spacer header has nothing to bind
        }
        else{
            // Converts the adapter position to a list index. With a banner, position 2 maps to
            // theme 0; without one, position 1 maps to theme 0.
            int realPosition = getRealPosition(position);
            LiveTheme liveTheme = liveThemes.get(realPosition);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.liveThemeCardItemView.setLiveTheme(liveTheme,themeTabType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE_SPIT_HEADER ){
            View tempView = new View(context);
            // The spacer is a plain full-width View whose height is the title_bar_height
            // dimension.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.title_bar_height));
            tempView.setLayoutParams(layoutParams);
            viewHolder = new SpitHeaderViewHolder(tempView);
        }else if (viewType == ITEM_TYPE_HEADER){
            LiveThemeBannerView liveThemeBannerView = new LiveThemeBannerView(context);
            viewHolder =  new BannerItemViewHolder(liveThemeBannerView);
        }else{
            LiveThemeCardItemView liveThemeCardItemView = new LiveThemeCardItemView(context);
            viewHolder = new ItemViewHolder(liveThemeCardItemView);
        }
        return viewHolder;
    }

    /**
     * True for position 0, and also for position 1 when a banner is present; false for every theme
     * row.
     */
    public boolean isHeaderTypeFromItem(int position){
        return getItemViewType(position) == ITEM_TYPE_HEADER || getItemViewType(position) == ITEM_TYPE_SPIT_HEADER;
    }

    /**
     * Subtracts one header row, or two when there is a banner. It is meaningful only for positions
     * whose type is ITEM_TYPE_NORMAL; header positions give -1 or less.
     */
    public int getRealPosition(int position){
        if(liveThemeBanner == null){
            return position - 1;
        }
        return position - 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return ITEM_TYPE_SPIT_HEADER;
        }
        // Without a banner, position 1 is the first theme row rather than a header.
        if(position == 1&&liveThemeBanner!=null){
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    /**
     * Only the references are replaced. The list shows the new data only after the caller notifies
     * the adapter, and the header count changes if the banner switches between null and non-null.
     */
    public void setLiveThemes(List<LiveTheme> liveThemes,LiveThemeBanner liveThemeBanner,LiveTheme bannerTheme){
        this.liveThemes = liveThemes;
        this.liveThemeBanner = liveThemeBanner;
        this.bannerTheme = bannerTheme;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        LiveThemeCardItemView liveThemeCardItemView;

        public ItemViewHolder(LiveThemeCardItemView v) {
            super(v);
            liveThemeCardItemView = v;
        }
    }

    private static class BannerItemViewHolder extends RecyclerView.ViewHolder {
        LiveThemeBannerView liveThemeBannerView;

        public BannerItemViewHolder(LiveThemeBannerView v) {
            super(v);
            liveThemeBannerView = v;
        }
    }

    private static class SpitHeaderViewHolder extends RecyclerView.ViewHolder {
        View view;

        public SpitHeaderViewHolder(View v) {
            super(v);
            view = v;
        }
    }
}
