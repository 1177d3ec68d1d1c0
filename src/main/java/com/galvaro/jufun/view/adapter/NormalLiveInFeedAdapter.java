/*
 * Shows live-stream feeds in a RecyclerView, followed by one extra footer row. getItemViewType
 * treats the position equal to the feed count as the footer and every other position as a feed
 * item. onCreateViewHolder then builds either a NormalLiveFeedItemView or a bare LinearLayout, and
 * onBindViewHolder fills the feed view or rebuilds the footer. While isHasNext is true the footer
 * holds a loading view; otherwise it shrinks to zero height. setRealmFeeds only swaps the list and
 * flags, so callers must trigger a refresh themselves.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.NormalLiveFeedItemView;

import java.util.List;

/**
 * @详述 直播列表的Adapter
 */

public class NormalLiveInFeedAdapter extends LiveInFeedBaseAdapter{

    private static final int TYPE_ITEM = 0;  // Item View viewType
    private static final int TYPE_ITEM_FOOTER = 2;  // FooterView viewType

    /**
     * Must be a BaseActivity at runtime, because the item click handler casts it to reach the
     * navigator.
     */
    private Context context;
    private List<Feed> feeds;
    private boolean isHasNext;//下一页是否有数据
    private boolean isShowGameName; // 是否显示游戏名称
    private boolean isShowConstellation;//是否显示星座

    public NormalLiveInFeedAdapter(Context context, List<Feed> feeds, boolean isHasNext, boolean isShowGameName, boolean isShowConstellation){
        this.context = context;
        this.feeds = feeds;
        this.isHasNext = isHasNext;
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    @Override
    public int getItemCount() {
        // One more than the feed count to make room for the footer, so an empty feed list still
        // yields a single footer row.
        return (feeds.size() + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The holder's view type, not the position, picks the branch, so a footer holder is never
        // cast to ItemViewHolder.
        if (viewHolder.getItemViewType() == TYPE_ITEM){

            int count = feeds.size();
            // Item holders only land on positions below the feed count because the last position
            // is the footer; this check keeps feeds.get() within range.
            if (position < count){
                final Feed feed = feeds.get(position);
                final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                itemViewHolder.liveFeedItemView.setRealmFeed(feed,position,isShowGameName,isShowConstellation);

                // A click first records an enter-room event under the home-page-new-list channel,
                // then navigates with the RECENT feed type, this position and the item's current
                // live state.
                itemViewHolder.liveFeedItemView.setOnClickListener(view -> {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.HOME_PAGE_NEW_LIST.getType());
                    ((BaseActivity)context).getNavigator().
                            navigateJoinToLive(context, FeedType.RECENT, position,itemViewHolder.liveFeedItemView.getLiveState());
                });
            }
        }else {
            LinearLayout linearLayout = (LinearLayout) viewHolder.itemView;
            // Footer holders are recycled, so old children are cleared first; otherwise each bind
            // would stack another loading view.
            linearLayout.removeAllViews();
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            Log.e("isHasNext","isHasNext："+isHasNext);
            if (isHasNext){
                // The full height is set again because an earlier bind with no next page may have
                // left this recycled footer at zero height.
                int footerHeight = context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height);
                linearLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
                View view = LayoutInflater.from(context).inflate(R.layout.loading_footer_view,null);
                TextView textView = (TextView) view.findViewById(R.id.loading_text_view);
                // Only the loading text is hidden; the rest of the loading layout stays visible.
                textView.setVisibility(View.INVISIBLE);
                linearLayout.addView(view);
            }else {//没有数据时，影藏footerView
                // A zero height keeps the footer in the item count but takes no space on screen.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                linearLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM){

            final NormalLiveFeedItemView liveFeedItemView = new NormalLiveFeedItemView(context);
            holder = new ItemViewHolder(liveFeedItemView);

        }else {
            LinearLayout linearLayout = new LinearLayout(context);
            // This starting height is replaced on every bind, where it is chosen from isHasNext.
            int footerHeight = context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
            linearLayout.setLayoutParams(layoutParams);

            holder = new RecyclerView.ViewHolder(linearLayout) {
            };
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 feeds, positions 0 to 9 are items and position 10 is the footer.
        return position == feeds.size() ? TYPE_ITEM_FOOTER : TYPE_ITEM;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        NormalLiveFeedItemView liveFeedItemView;

        public ItemViewHolder(NormalLiveFeedItemView liveFeedItemView) {
            super(liveFeedItemView);
            this.liveFeedItemView = liveFeedItemView;
        }
    }

    /**
     * 设置新的Feeds
     * @param feeds
     * @param isHasNext
     */
    @Override
    public void setRealmFeeds(List<Feed> feeds,boolean isHasNext) {
        // Only the references change; no notify call is made here.
        this.feeds = feeds;
        this.isHasNext = isHasNext;
    }

    /**
     * 设置新的Feeds
     * @param feeds
     * @param isHasNext
     * @param isShowGameName
     * @param isShowConstellation
     */
    public void setRealmFeeds(List<Feed> feeds,boolean isHasNext, boolean isShowGameName, boolean isShowConstellation) {
        // Like the two-argument overload, but it also replaces both display flags that are passed
        // to each item view on bind.
        this.feeds = feeds;
        this.isHasNext = isHasNext;
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }
}
