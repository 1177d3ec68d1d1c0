/*
 * Shows a ranked list of TopUser entries followed by one footer row. Position 0 uses the top-1
 * layout, positions 1 and 2 the top-2/3 mode of the same view class, and later positions a normal
 * row that is also given the next user. The extra last position is a footer that shows a loading
 * view while isHasNext is true and collapses to zero height otherwise. topFragmentType is only
 * read when top views are created, so it has to be set before the first layout; setHasNext only
 * stores the flag and reaches the footer on its next bind.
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

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.view.customview.TopNormalItemView;
import com.galvaro.jufun.view.customview.TopTop1ItemView;
import com.galvaro.jufun.view.fragment.TopFansFragment;

import java.util.List;

/**
 * 粉丝
 */

public class TopFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TOP_1 and TOP_23 are also passed to TopTop1ItemView as its mode, so these values matter
     * beyond this adapter.
     */
    private static final int ITEM_TYPE_TOP_1 = 0;
    private static final int ITEM_TYPE_TOP_23 = 1;
    private static final int ITEM_TYPE_NORMAL = 2;
    private static final int ITEM_TYPE_FOOTER = 3;

    private Context context;
    private List<TopUser> itemDataList;
    /**
     * Read only in onCreateViewHolder; changing it later does not affect top views already
     * created.
     */
    private TopFansFragment.TopFragmentType topFragmentType;
    private boolean isHasNext;


    public TopFansAdapter(Context context, List<TopUser> dataList, boolean isHasNext) {
        this.context = context;
        this.itemDataList = dataList;
        this.isHasNext = isHasNext;

    }

    public void setTopFragmentType(TopFansFragment.TopFragmentType topFragmentType) {
        this.topFragmentType = topFragmentType;
    }


    /**
     * Does not refresh; the caller must trigger a rebind for the footer to pick up the new value.
     */
    public void setHasNext(boolean hasNext) {
        isHasNext = hasNext;
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, so an empty list still yields one row.
        return itemDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first so that with an empty list position 0 is the footer, not a
        // top-1 row; with two users, 0 is top-1, 1 is top-2/3 and 2 is the footer.
        if (position == itemDataList.size()) {
            return ITEM_TYPE_FOOTER;
        } else if (position == 0) {
            return ITEM_TYPE_TOP_1;
        } else if (position == 1 || position == 2) {
            return ITEM_TYPE_TOP_23;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_TOP_1) {
            // Top-1 and top-2/3 rows share one view class and differ only in the mode constant
            // passed here.
            TopTop1ItemView itemView = new TopTop1ItemView(context, ITEM_TYPE_TOP_1, topFragmentType);
            holder = new Top1ItemViewHolder(itemView);
        } else if (viewType == ITEM_TYPE_TOP_23) {
            TopTop1ItemView itemView = new TopTop1ItemView(context, ITEM_TYPE_TOP_23, topFragmentType);
            holder = new Top1ItemViewHolder(itemView);
        } else if (viewType == ITEM_TYPE_NORMAL) {
            TopNormalItemView itemView = new TopNormalItemView(context);
            holder = new NormalItemViewHolder(itemView);
        } else {

            // Starts at loading height; onBindViewHolder resets the height each time from
            // isHasNext.
            LinearLayout footer = new LinearLayout(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the footer.
            holder = new RecyclerView.ViewHolder(footer) {
            };
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position and matches the holder created for it, which makes
        // the casts below hold.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_TOP_1 || itemViewType == ITEM_TYPE_TOP_23) {
            Top1ItemViewHolder top1ItemViewHolder = (Top1ItemViewHolder) holder;
            // The position is passed along so the view can show the rank.
            top1ItemViewHolder.topTop1ItemView.setItemData(itemDataList.get(position), position);
        } else if (itemViewType == ITEM_TYPE_NORMAL) {
            NormalItemViewHolder normalItemViewHolder = (NormalItemViewHolder) holder;
            // The last user gets null as its neighbour; with 5 users, position 4 receives null.
            normalItemViewHolder.topNormalItemView.setItemData(itemDataList.get(position),
                    position < itemDataList.size() - 1 ? itemDataList.get(position + 1) : null, position);
        } else {
            LinearLayout footer = (LinearLayout) holder.itemView;
            // A reused footer may still hold an earlier loading view, so children are cleared
            // before rebuilding.
            footer.removeAllViews();
            footer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            footer.setOrientation(LinearLayout.VERTICAL);
            Log.e("isHasNext", "isHasNext：" + isHasNext);
            if (isHasNext) {
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                // Inflated without a parent, then added as the footer's only child.
                View view = LayoutInflater.from(this.context).inflate(R.layout.loading_footer_view, null);
                footer.addView(view);
            } else {
                // Zero height hides the footer while keeping the item count and footer position
                // unchanged.
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));
            }
        }
    }

    private static class Top1ItemViewHolder extends RecyclerView.ViewHolder {
        TopTop1ItemView topTop1ItemView;

        public Top1ItemViewHolder(TopTop1ItemView itemView) {
            super(itemView);
            this.topTop1ItemView = itemView;
        }
    }

    private static class NormalItemViewHolder extends RecyclerView.ViewHolder {
        TopNormalItemView topNormalItemView;

        public NormalItemViewHolder(TopNormalItemView itemView) {
            super(itemView);
            this.topNormalItemView = itemView;
        }
    }
}
