/*
 * Lists a group's members under pinned section headers so the user can pick who the group is
 * handed over to; tapping a member posts a CessionGroupEvent on EventBus for a subscriber to act
 * on. View types are the codes of the items' types, compared against
 * FollowAndFansFragmentPresenter.Item.Type codes. getPositionForSection lets an index bar jump to
 * the header that starts with a given letter. setItems only swaps the list, so the caller must
 * refresh the view.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.event.CessionGroupEvent;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.presenter.GroupCessionPresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.ChatGroupFriendItemView;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupCessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    private Context context;
    private List<GroupCessionPresenter.Item> items;

    private boolean isSearch = false;

    public GroupCessionAdapter(Context context, List<GroupCessionPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            return new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            return new FollowAndFansItemViewHolder(new ChatGroupFriendItemView(context));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is looked up before the type check because both branches need it.
        GroupCessionPresenter.Item item = getItemByPosition(position);
        if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            GrayPinnedItemViewHolder itemViewHolder = (GrayPinnedItemViewHolder) holder;
            itemViewHolder.grayPinnedItemView.setName(item.getName());
        } else if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            FollowAndFansItemViewHolder itemViewHolder = (FollowAndFansItemViewHolder) holder;

            LogUtils.e(" position:" + position + "   getItemCount():" + getItemCount() + "   ");
            boolean isSpitMargin;
            // No separator margin after the last row or before a header, e.g. for [Header A, m1,
            // m2, Header B, m3], m1 gets true while m2 and m3 get false.
            if (position == getItemCount() - 1 || getItemByPosition(position + 1).getType() == GroupCessionPresenter.Item.Type.PINNED) {
                isSpitMargin = false;
            } else {
                isSpitMargin = true;
            }

            // The first and last flags use positions in the whole list, not within a section.
            itemViewHolder.followAndFansItemView.setUserInfo(position == 0,
                                                            (position == getItemCount() - 1),
                                                            isSpitMargin,
                                                            item.getGroupMember());
            // The listener captures this bind's item and is replaced when the holder is bound
            // again.
            itemViewHolder.followAndFansItemView.setOnClickListener((View v) -> {
                cessionGroup(item);
            });
        }
        // New params on every bind, so a recycled view that was last does not keep its bottom
        // margin.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == getItemCount()-1) {
            // Only the final row gets the extra bottom margin.
            params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(params);
        }else {
            params.bottomMargin = 0;
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * The event carries the chosen member's item; no change is made here.
     */
    private void cessionGroup(GroupCessionPresenter.Item item) {
        // 转让群
        EventBus.getDefault().post(new CessionGroupEvent(item));

    }

    private void selectItem(GroupCessionPresenter.Item item) {
    }

    private GroupCessionPresenter.Item getItemByPosition(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        GroupCessionPresenter.Item item = getItemByPosition(position);
        return item.getType().code;
    }

    private static class FollowAndFansItemViewHolder extends RecyclerView.ViewHolder {
        ChatGroupFriendItemView followAndFansItemView;

        public FollowAndFansItemViewHolder(ChatGroupFriendItemView followAndFansItemView) {
            super(followAndFansItemView);
            this.followAndFansItemView = followAndFansItemView;
        }
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView grayPinnedItemView) {
            super(grayPinnedItemView);
            this.grayPinnedItemView = grayPinnedItemView;
        }
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code;
    }


    /**
     * Linear scan for the first header whose name's first character matches case-insensitively,
     * e.g. "b" matches a header named "B"; headers with empty names are skipped and -1 means no
     * match.
     */
    public int getPositionForSection(String charAt) {
        for (int i = 0; i < getItemCount(); i++) {
            GroupCessionPresenter.Item item = getItemByPosition(i);
            if (item.getType() == GroupCessionPresenter.Item.Type.PINNED && !TextUtils.isEmpty(item.getName())) {
                String firstChar = item.getName().substring(0, 1);
                if (firstChar.equalsIgnoreCase(charAt)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Replaces the list without calling a notify method.
     */
    public void setItems(List<GroupCessionPresenter.Item> items, boolean isSearch) {
        this.items = items;
        this.isSearch = isSearch;
    }
}
