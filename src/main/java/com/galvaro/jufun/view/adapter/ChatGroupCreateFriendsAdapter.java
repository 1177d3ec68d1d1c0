/*
 * Shows the friends list for creating a chat group as sectioned rows: PINNED items become gray
 * headers and ARROW items become selectable ChatGroupFriendItemView rows. Tapping a row posts a
 * SelectGroupFriendEvent with the item and the current search flag, except for items in select
 * type 2, which only show a toast. getPositionForSection turns a letter into the position of its
 * header. setItems swaps the list and the search flag without notifying.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.event.SelectGroupFriendEvent;
import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.ChatGroupFriendItemView;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatGroupCreateFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    private Context context;
    /**
     * Read when a row is tapped, not when it is bound, so a later setItems call changes what
     * already-bound rows report.
     */
    private boolean isSearch = false;
    private List<ChatGroupCreatePresenter.Item> items;

    public ChatGroupCreateFriendsAdapter(Context context, List<ChatGroupCreatePresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View types are ChatGroupCreatePresenter item codes compared against
        // FollowAndFansFragmentPresenter.Item.Type codes; any other code leaves viewHolder null.
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            viewHolder = new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            viewHolder = new FollowAndFansItemViewHolder(new ChatGroupFriendItemView(context));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatGroupCreatePresenter.Item item = getItemByPosition(position);
        if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
            grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
        } else if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            //是否是第一个，最后一个
            boolean isFirst;
            boolean isLast;
            //判断是否需要加分割线
            boolean isSpitMargin;
            LogUtils.e(" position:" + position + "   getItemCount():" + getItemCount() + "   ");
            // First and last are measured over the whole list, not within a section.
            isFirst = position == 0;
            isLast = position == getItemCount() - 1;
            // A divider is added only when the next row is another friend row; the last row and
            // rows just before a header get none.
            if (position == getItemCount() - 1) {
                isSpitMargin = false;
            } else {
                ChatGroupCreatePresenter.Item nextItem = getItemByPosition(position + 1);
                if (nextItem.getType() == ChatGroupCreatePresenter.Item.Type.PINNED) {
                    isSpitMargin = false;
                } else {
                    isSpitMargin = true;
                }
            }
            FollowAndFansItemViewHolder followAndFansItemViewHolder = (FollowAndFansItemViewHolder) holder;

            followAndFansItemViewHolder.followAndFansItemView.setUserInfo(isFirst, isLast, isSpitMargin, item.getUser());
            //预选中状态
            if (item.isPresetSelectedState()){
                item.setSelectType(2);
            }
            followAndFansItemViewHolder.followAndFansItemView.setSelect(item.getSelectType());

            // Installed on each bind; the select type and isSearch are read when the click
            // happens.
            followAndFansItemViewHolder.followAndFansItemView.setOnClickListener(v -> {
                if (item.getSelectType()==2){
                    Toast.showShortToast(R.string.invite_member_init);
                }else {
                    EventBus.getDefault().post(new SelectGroupFriendEvent(item,isSearch));
                }

            });

        }
        // New params are set on each bind so a recycled view loses a previous last-row bottom
        // margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //item最后一个下面要加一个margin
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }


    private ChatGroupCreatePresenter.Item getItemByPosition(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatGroupCreatePresenter.Item item = getItemByPosition(position);
        return item.getType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code;
    }

    /**
     * Scans in list order for the first PINNED item with a non-empty name. It matches when the
     * name's first character equals searchString ignoring case, or when the header is the
     * "selected" one and searchString is the select_char string. Returns -1 if nothing matches;
     * e.g. headers "A","B" with searchString "b" returns the position of "B".
     */
    public int getPositionForSection(String searchString) {
        for (int i = 0; i < getItemCount(); i++) {
            ChatGroupCreatePresenter.Item item = getItemByPosition(i);
            if (item.getType() == ChatGroupCreatePresenter.Item.Type.PINNED && !TextUtils.isEmpty(item.getName())) {
                // Only the first character is compared, so a multi-character searchString can
                // match only through the "selected" header rule.
                String s = item.getName().substring(0, 1);
                if (item.getName().equals(context.getResources().getString(R.string.selected)) && searchString.equals(context.getResources().getString(R.string.select_char))) {
                    return i;
                }
                if (s.equalsIgnoreCase(searchString)) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * No notify call; the new isSearch value also applies to rows already bound, because their
     * listeners read the field when clicked.
     */
    public void setItems(List<ChatGroupCreatePresenter.Item> items, boolean isSearch) {
        this.items = items;
        this.isSearch = isSearch;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView itemView) {
            super(itemView);
            this.grayPinnedItemView = itemView;
        }
    }

    private static class FollowAndFansItemViewHolder extends RecyclerView.ViewHolder {
        ChatGroupFriendItemView followAndFansItemView;

        public FollowAndFansItemViewHolder(ChatGroupFriendItemView itemView) {
            super(itemView);
            this.followAndFansItemView = itemView;
        }
    }
}
