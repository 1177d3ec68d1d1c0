/*
 * Shows a sectioned list of BlackFragmentPresenter.Item entries: PINNED items become gray header
 * rows showing a name, and ARROW items become BlackItemView rows showing user info.
 * getItemViewType returns each item's type code, so creation, binding and the holder casts all
 * branch on those same codes. isPinnedViewType tells PinnedHeaderItemDecoration which view types
 * to pin. setItems swaps the list without any notify call, so the caller must trigger the refresh.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.presenter.BlackFragmentPresenter;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.view.customview.BlackItemView;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

public class BlackPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    private Context context;
    private List<BlackFragmentPresenter.Item> items;

    public BlackPageAdapter(Context context, List<BlackFragmentPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a type code that is neither PINNED nor ARROW.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == BlackFragmentPresenter.Item.Type.PINNED.code) {
            viewHolder = new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == BlackFragmentPresenter.Item.Type.ARROW.code) {
            viewHolder = new BlackItemViewHolder(new BlackItemView(context));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlackFragmentPresenter.Item item = items.get(position);
        if (holder.getItemViewType() == BlackFragmentPresenter.Item.Type.PINNED.code) {
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
            grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
        } else if (holder.getItemViewType() == BlackFragmentPresenter.Item.Type.ARROW.code) {
            //判断是否需要加分割线
            boolean isSpitMargin;
            // A user row gets the divider margin only when the next row is another user row; the
            // last row and a row just before a header get none. Example with [header A, u1, u2,
            // header B, u3]: u1 true, u2 false, u3 false.
            if (position == items.size() - 1) {
                isSpitMargin = false;
            } else {
                BlackFragmentPresenter.Item nextItem = items.get(position + 1);
                if (nextItem.getType() == BlackFragmentPresenter.Item.Type.PINNED) {
                    isSpitMargin = false;
                } else {
                    isSpitMargin = true;
                }
            }

            BlackItemViewHolder blackItemViewHolder = (BlackItemViewHolder) holder;
            blackItemViewHolder.blackItemView.setUserInfo(isSpitMargin, item.getUserInfo());
        }
        // Fresh layout params are set on every bind because views are recycled; a non-last row
        // must reset bottomMargin to 0 or it could keep a previous last-row margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //item最后一个下面要加一个margin
        if (position == items.size() - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type code doubles as the RecyclerView view type.
        return items.get(position).getType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // The decoration pins rows whose view type equals the PINNED code of
        // FollowAndFansFragmentPresenter.Item.Type.
        return viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code;
    }

    /**
     * No notify call here; the caller must refresh the adapter after swapping the list.
     */
    public void setItems(List<BlackFragmentPresenter.Item> items) {
        this.items = items;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView itemView) {
            super(itemView);
            this.grayPinnedItemView = itemView;
        }
    }

    private static class BlackItemViewHolder extends RecyclerView.ViewHolder {
        BlackItemView blackItemView;

        public BlackItemViewHolder(BlackItemView itemView) {
            super(itemView);
            this.blackItemView = itemView;
        }
    }
}
