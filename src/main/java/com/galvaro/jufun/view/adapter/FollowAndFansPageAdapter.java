/*
 * Lists followed users or fans, split into sections by grey pinned header rows. Rows come from
 * FollowAndFansFragmentPresenter.Item, whose type code is used directly as the view type, and an
 * extra footer row follows the items for page codes 2 and 3. The footer shows a loading view while
 * isHasNext is true and collapses to zero height otherwise. Through
 * PinnedHeaderItemDecoration.PinnedHeaderAdapter the decoration learns which view type to pin, and
 * getPositionForSection maps an index letter to its header row. setItems and setShareMessage
 * change state that takes effect on the next bind; neither notifies the adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.view.customview.FollowAndFansItemView;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

public class FollowAndFansPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
    /**
     * Footer view type; it has to differ from every Item.Type code, or getItemViewType could
     * confuse a real row with the footer.
     */
    private static final int TYPE_ITEM_FOOTER = 10001;
    private Context context;
    private List<FollowAndFansFragmentPresenter.Item> items;
    private int pageCode;
    private boolean isHasNext;
    private String from;
    /**
     * Passed to each user row on bind, so a change shows only after rows are rebound.
     */
    private boolean isShareLiveRoom = false;

    public FollowAndFansPageAdapter(Context context, List<FollowAndFansFragmentPresenter.Item> items, int pageCode,
                                    boolean isHasNext, String from) {
        this.context = context;
        this.items = items;
        this.pageCode = pageCode;
        this.isHasNext = isHasNext;
        this.from = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            GrayPinnedItemView grayPinnedItemView = new GrayPinnedItemView(context);
            holder = new GrayPinnedItemViewHolder(grayPinnedItemView);
        } else if (viewType == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            FollowAndFansItemView followAndFansItemView = new FollowAndFansItemView(context);
            holder = new FollowAndFansItemViewHolder(followAndFansItemView);
        } else if (viewType == TYPE_ITEM_FOOTER) {
            // The footer is a bare LinearLayout whose content is filled in on bind, so one holder
            // can switch between loading and hidden.
            LinearLayout linearLayout = new LinearLayout(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height));
            linearLayout.setLayoutParams(layoutParams);
            holder = new RecyclerView.ViewHolder(linearLayout) {
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM_FOOTER) {
            LinearLayout linearLayout = (LinearLayout) holder.itemView;
            // A recycled footer may already hold a loading view, so it is cleared before anything
            // is added.
            linearLayout.removeAllViews();
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            if (isHasNext) {
                View view = LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null);
                linearLayout.addView(view);
                linearLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            } else {
                // With no further page, the footer stays in the list but takes zero height.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
                linearLayout.setLayoutParams(layoutParams);
            }
        } else {
            FollowAndFansFragmentPresenter.Item item = items.get(position);
            if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
                GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
                grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
            } else if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
                boolean isSpitMargin;
                // The divider margin applies only when another row follows and that row is not a
                // header. For [header A, x, y, header B, z]: x gets true, y gets false because a
                // header follows, and z gets false because it is last.
                if (position != items.size() - 1 && items.get(position + 1).getType() != FollowAndFansFragmentPresenter.Item.Type.PINNED) {
                    isSpitMargin = true;
                } else {
                    isSpitMargin = false;
                }

                FollowAndFansItemViewHolder followAndFansItemViewHolder = (FollowAndFansItemViewHolder) holder;
                followAndFansItemViewHolder.followAndFansItemView.setPageCode(pageCode);
                // The first and last flags are taken against the whole list, so position 0 counts
                // as first even when it is not the first user of its section.
                followAndFansItemViewHolder.followAndFansItemView.setUserInfo(position == 0, position == items.size() - 1,
                        isSpitMargin, item.getUserInfo(), from);
                followAndFansItemViewHolder.followAndFansItemView.setShareMessage(isShareLiveRoom);

            }
            // Fresh params are set on every bind, because recycled holders may still carry the
            // bottom margin of a former last row.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The extra bottom margin goes only under the true end of the list; while more pages
            // may load, the last row gets none.
            if (position == items.size() - 1 && !isHasNext) {
                layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.bottomMargin = 0;
                holder.itemView.setLayoutParams(layoutParams);
            }

        }
    }

    @Override
    public int getItemCount() {
        // page codes 2 and 3 show a loading footer after the items
        return pageCode == 2 || pageCode == 3 ?
                items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only when getItemCount added the footer (page codes 2 and
        // 3); for other codes every position maps to an item.
        return position == items.size() ? TYPE_ITEM_FOOTER : items.get(position).getType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code;
    }

    public int getPositionForSection(String section) {
        for (int i = 0; i < items.size(); i++) {
            FollowAndFansFragmentPresenter.Item item = items.get(i);
            // Only named header rows count. Their first character is compared ignoring case, so
            // section "a" matches a header named "Alice"; the first match wins, and -1 means no
            // header fits.
            if (item.getType() == FollowAndFansFragmentPresenter.Item.Type.PINNED && !TextUtils.isEmpty(item.getName())) {
                String firstChar = item.getName().substring(0, 1);
                if (firstChar.equalsIgnoreCase(section)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setItems(List<FollowAndFansFragmentPresenter.Item> items, boolean isHasNext) {
        // The list reference is replaced, not copied.
        this.items = items;
        this.isHasNext = isHasNext;
    }

    public void setShareMessage(boolean isShareLiveRoom){
        this.isShareLiveRoom=isShareLiveRoom;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {

        private GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView itemView) {
            super(itemView);
            this.grayPinnedItemView = itemView;
        }
    }

    private static class FollowAndFansItemViewHolder extends RecyclerView.ViewHolder {

        private FollowAndFansItemView followAndFansItemView;

        public FollowAndFansItemViewHolder(FollowAndFansItemView itemView) {
            super(itemView);
            this.followAndFansItemView = itemView;
        }
    }
}
