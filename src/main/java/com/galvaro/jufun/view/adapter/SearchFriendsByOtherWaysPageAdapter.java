/*
 * Flattens the three lists itemsUnfollow, itemsUnused and itemsFollowed into one scrolling list.
 * getItemByPosition maps a flat position into the unfollow list first, then the unused list, then
 * the followed list. Each item carries its own ViewType code, which getItemViewType returns
 * directly. Head codes get a GrayPinnedItemView labelled with a count from its group's list size,
 * and item codes get a SearchFriendItemView. As a PinnedHeaderItemDecoration.PinnedHeaderAdapter,
 * the class reports through isPinnedViewType that only the three head codes are pinned rows.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.SearchFriendItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

public class SearchFriendsByOtherWaysPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    private Context context;
    private List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsFollowed;
    private List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnfollow;
    private List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnused;
    /**
     * Passed unchanged to every SearchFriendItemView bind.
     */
    private SearchFriendsActivity.SearchFriendsType type;

    public SearchFriendsByOtherWaysPageAdapter(Context context, SearchFriendsActivity.SearchFriendsType type,
                                               List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsFollowed,
                                               List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnfollow,
                                               List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnused) {
        this.context = context;
        this.type = type;

        this.itemsFollowed = itemsFollowed;
        this.itemsUnfollow = itemsUnfollow;
        this.itemsUnused = itemsUnused;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three head codes share one gray view class; the label for each group is set at bind
        // time.
        if (viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNUSED_HEAD.code ||
                viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNFOLLOW_HEAD.code ||
                viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.FOLLOWED_HEAD.code) {
            return new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNUSED_ITEM.code ||
                viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNFOLLOW_ITEM.code ||
                viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.FOLLOWED_ITEM.code) {
            return new SearchFriendItemViewHolder(new SearchFriendItemView(context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is looked up for every row but used only by the item branch; head rows take
        // their text from list sizes instead.
        SearchFriendsByOtherWaysFragmentPresenter.Item item = getItemByPosition(position);
        if (holder.getItemViewType() == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNUSED_HEAD.code){
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = ((GrayPinnedItemViewHolder)holder);
            // The number shown is the group list's size minus one, so a list of 4 entries shows 3.
            grayPinnedItemViewHolder.grayPinnedItemView.setName("未使用用户"+ (itemsUnused.size()-1) + "人");
        }else if (holder.getItemViewType() == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNFOLLOW_HEAD.code){
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = ((GrayPinnedItemViewHolder)holder);
            grayPinnedItemViewHolder.grayPinnedItemView.setName("未关注用户"+ (itemsUnfollow.size()-1) + "人");
        }else if (holder.getItemViewType() == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.FOLLOWED_HEAD.code){
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = ((GrayPinnedItemViewHolder)holder);
            grayPinnedItemViewHolder.grayPinnedItemView.setName("已关注用户"+ (itemsFollowed.size()-1) + "人");
        }else if (holder.getItemViewType() == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNUSED_ITEM.code
                || holder.getItemViewType() == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNFOLLOW_ITEM.code
                || holder.getItemViewType() == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.FOLLOWED_ITEM.code) {
            SearchFriendItemViewHolder searchFriendItemViewHolder = (SearchFriendItemViewHolder)holder;
            // The last flag is true only for the final position of the whole list, e.g. position 8
            // when there are 9 items.
            searchFriendItemViewHolder.searchFriendItemView.setInfo(type,  item, false, position == getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The sum does not depend on order, so it agrees with getItemByPosition, which reads the
        // lists in the order unfollow, unused, followed.
        return itemsUnused.size() + itemsUnfollow.size() + itemsFollowed.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemByPosition(position).getType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNUSED_HEAD.code ||
                viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.UNFOLLOW_HEAD.code ||
                viewType == SearchFriendsByOtherWaysFragmentPresenter.Item.ViewType.FOLLOWED_HEAD.code;
    }

    /**
     * Example with 3 unfollow, 2 unused and 4 followed entries: position 2 is
     * itemsUnfollow.get(2), position 4 is itemsUnused.get(1), and position 6 is
     * itemsFollowed.get(1). Any position at or past the total falls into the last branch and is
     * out of range for itemsFollowed.
     */
    private SearchFriendsByOtherWaysFragmentPresenter.Item getItemByPosition(int position){
        SearchFriendsByOtherWaysFragmentPresenter.Item item = null;
        if (position < itemsUnfollow.size()){
            item = itemsUnfollow.get(position);
        }else if (position < itemsUnfollow.size() + itemsUnused.size()){
            item = itemsUnused.get(position-itemsUnfollow.size());
        }else {
            item = itemsFollowed.get(position-itemsUnused.size()-itemsUnfollow.size());
        }
        return item;
    }

    /**
     * Stores the new lists without notifying the adapter, so the caller refreshes it afterwards.
     * All three lists must be non-null, because the count and the lookups call size() on each of
     * them.
     */
    public void setItems(List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsFollowed,
                         List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnfollow,
                         List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnused) {
        this.itemsFollowed = itemsFollowed;
        this.itemsUnfollow = itemsUnfollow;
        this.itemsUnused = itemsUnused;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder{

        GrayPinnedItemView grayPinnedItemView;
        public GrayPinnedItemViewHolder(GrayPinnedItemView grayPinnedItemView) {
            super(grayPinnedItemView);
            this.grayPinnedItemView = grayPinnedItemView;
        }
    }

    private static class SearchFriendItemViewHolder extends RecyclerView.ViewHolder{

        SearchFriendItemView searchFriendItemView;
        public SearchFriendItemViewHolder(SearchFriendItemView searchFriendItemView) {
            super(searchFriendItemView);
            this.searchFriendItemView = searchFriendItemView;
        }
    }
}
