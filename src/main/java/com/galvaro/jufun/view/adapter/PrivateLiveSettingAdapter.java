/*
 * Displays the private-live invite list as gray pinned section headers followed by selectable
 * group or user rows, and keeps track of the rows the user has picked. Each row's view type comes
 * from its item's type code, and onCreateViewHolder and onBindViewHolder branch on those same
 * codes. Tapping a row toggles it in selectItems and posts a PrivateLiveInviteEvent carrying that
 * list on the default EventBus. setItems swaps in a new list, such as search results, and remaps
 * earlier selections onto matching entries in it. getPositionForSection finds the index of a
 * section header by its first letter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.event.PrivateLiveInviteEvent;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.PrivateSettingSelectItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivateLiveSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    /**
     * Held by reference and only read here; setItems replaces it wholesale.
     */
    private List<PrivateLiveSettingPresenter.Item> items;
    /**
     * Selected rows in tap order. The list outlives setItems calls, so selections survive list
     * swaps, and it is emptied only when an empty list is set.
     */
    private List<PrivateLiveSettingPresenter.Item> selectItems = new LinkedList<>();
    private Context context;

    public PrivateLiveSettingAdapter(Context context, List<PrivateLiveSettingPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers get a gray pinned view and ARROW rows get a selectable view; both are matched
        // against the codes that getItemViewType returns from each item's type.
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            return new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {
            return new NormalViewHolder(new PrivateSettingSelectItemView(this.context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivateLiveSettingPresenter.Item item = getItemByPosition(position);
        if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
            grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
        } else if (holder.getItemViewType() == FollowAndFansFragmentPresenter.Item.Type.ARROW.code) {

            // A row gets the split margin unless it is the last row or the next row is a header,
            // so the last row of each section draws without it. Example: with rows header, A, B,
            // header, C, row A gets true while B and C get false.
            boolean isSpitMargin = true;
            if (position == getItemCount() - 1 || getItemByPosition(position + 1).getType() == PrivateLiveSettingPresenter.Item.Type.PINNED) {
                isSpitMargin = false;
            }

            NormalViewHolder followAndFansItemViewHolder = (NormalViewHolder) holder;
            if (item.getContentType() == PrivateLiveSettingPresenter.Item.ContentType.GROUP) {
                followAndFansItemViewHolder.privateSettingSelectItemView.setGroupInfo(isSpitMargin, item
                        .getGroup());
            } else {
                followAndFansItemViewHolder.privateSettingSelectItemView.setUserInfo(isSpitMargin, item
                        .getUser());
            }

            // Check state is restored from selectItems on every bind because a recycled view still
            // shows the previous row's state.
            followAndFansItemViewHolder.privateSettingSelectItemView.setSelect(selectItems.contains(item));

            // The listener is replaced on each bind and captures that bind's item and holder, so a
            // tap toggles the item most recently bound to the view; every event is built from the
            // same selectItems object.
            followAndFansItemViewHolder.privateSettingSelectItemView.setOnClickListener(v -> {
                if (!selectItems.contains(item)) {
                    followAndFansItemViewHolder.privateSettingSelectItemView.setSelect(true);
                    selectItems.add(item);
                    EventBus.getDefault().post(new PrivateLiveInviteEvent(selectItems));
                } else {
                    followAndFansItemViewHolder.privateSettingSelectItemView.setSelect(false);
                    selectItems.remove(item);
                    EventBus.getDefault().post(new PrivateLiveInviteEvent(selectItems));
                }

            });
        }

        // New layout params are set on every bind, so a recycled view that was once the last row
        // gets its bottom margin reset to zero; only the final row gets the setting_mb margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    private PrivateLiveSettingPresenter.Item getItemByPosition(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PrivateLiveSettingPresenter.Item item = getItemByPosition(position);
        return item.getType().code;
    }


    /**
     * Tells the pinned header decoration that only the header code sticks to the top.
     */
    @Override
    public boolean isPinnedViewType(int viewType) {
        if (viewType == FollowAndFansFragmentPresenter.Item.Type.PINNED.code) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans in list order and returns the index of the first header with a non-empty name that
     * matches. A header matches when its first character equals section, ignoring case, or when it
     * is the selected-items header and section is the select_char string. Returns -1 when nothing
     * matches. Example: section "b" returns the first header named "Beta", not a later one.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getItemCount(); i++) {
            PrivateLiveSettingPresenter.Item item = getItemByPosition(i);

            if (item.getType() != PrivateLiveSettingPresenter.Item.Type.PINNED ||
                    TextUtils.isEmpty(item.getName())) {
                continue;
            }

            String firstChar = item.getName().substring(0, 1);
            if ((item.getName().equals(context.getResources().getString(R.string.selected)) && section.equals(context.getResources().getString(R.string.select_char))) ||
                    firstChar.equalsIgnoreCase(section))
                return i;
        }
        return -1;
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, then reconciles selections. An
     * empty list clears every selection.
     */
    public void setItems(List<PrivateLiveSettingPresenter.Item> items) {
        this.items = items;

        //判断已选择的数据
        if (items.isEmpty()) {
            selectItems.clear();
        } else if (!selectItems.isEmpty()) {
            // Iterates over a copy because the body removes from and adds to selectItems, and
            // doing that while iterating the live LinkedList would throw
            // ConcurrentModificationException.
            Stream.of(new LinkedList<>(selectItems)).forEach(selectItem -> {

                // Selected entries not of ARROW type are left as they are.
                if (selectItem.getType() != PrivateLiveSettingPresenter.Item.Type.ARROW) {
                    return;
                }

                // Otherwise a match is an entry of the same content type, of ARROW type, with the same
                // group id or user id. A matched entry replaces the old one, with an event posted
                // after the change. An unmatched one is kept, since search results hold only part
                // of the list.
                PrivateLiveSettingPresenter.Item matchItem = Stream.of(items).filter(currentItem -> {
                    if (currentItem.getContentType() != selectItem.getContentType() ||
                            currentItem.getType() != PrivateLiveSettingPresenter.Item.Type.ARROW) {
                        return false;
                    }
                    if (selectItem.getContentType() == PrivateLiveSettingPresenter.Item.ContentType.GROUP &&
                            selectItem.getGroup().getId() == currentItem.getGroup().getId()) {
                        return true;
                    } else if (selectItem.getContentType() != PrivateLiveSettingPresenter.Item.ContentType.GROUP &&
                            selectItem.getUser().getUserId() == currentItem.getUser().getUserId()) {
                        return true;
                    }

                    return false;
                }).findFirst().orElseGet(() -> null);
                if (matchItem != null) {
                    // The replacement is appended, so a remapped selection moves to the end of the
                    // tap order, and one event is posted for each remapped entry.
                    selectItems.remove(selectItem);
                    selectItems.add(matchItem);
                    EventBus.getDefault().post(new PrivateLiveInviteEvent(selectItems));
                }

            });
        }
    }

    /**
     * Returns the live list, so callers see later taps and can change it directly.
     */
    public List<PrivateLiveSettingPresenter.Item> getSelectItems() {
        return selectItems;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {

        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView itemView) {
            super(itemView);
            this.grayPinnedItemView = itemView;
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {

        PrivateSettingSelectItemView privateSettingSelectItemView;

        public NormalViewHolder(PrivateSettingSelectItemView itemView) {
            super(itemView);
            this.privateSettingSelectItemView = itemView;
        }
    }

}
