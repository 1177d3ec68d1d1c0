/*
 * Renders a flat list of ExploreChannelPresenter items as three kinds of rows: pinned group
 * headers, selectable channel entries and hint text. getItemViewType returns each item's group
 * type code. onCreateViewHolder builds the matching view, and onBindViewHolder casts the holder
 * back using the same code, so an item's type must not change between creation and binding.
 * isPinnedViewType lets PinnedHeaderItemDecoration recognise header rows. Tapping a channel
 * toggles its selected flag in the shared item list and posts a SelectExploreChannelEvent on the
 * default EventBus.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.event.SelectExploreChannelEvent;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SettingArrowItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExploreChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
  private Context context;
  private List<ExploreChannelPresenter.Item> items;

  public ExploreChannelAdapter(Context context, List<ExploreChannelPresenter.Item> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == ExploreChannelPresenter.Item.GroupType.PINNED.code) {
      return new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
    }
    if (viewType == ExploreChannelPresenter.Item.GroupType.ITEM.code) {
      return new SettingArrowItemViewHolder(new SettingArrowItemView(context));
    }
    if (viewType == ExploreChannelPresenter.Item.GroupType.HINT.code) {
      return new HintItemViewHolder(View.inflate(context, R.layout.explore_channel_hint_item, null));
    }
    // Only the PINNED, ITEM and HINT codes produce a holder, so every item is expected to carry
    // one of those three group types.
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final ExploreChannelPresenter.Item item = items.get(position);
    if (item.getGroupType().code == ExploreChannelPresenter.Item.GroupType.PINNED.code) {
      GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
      grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
    } else if (item.getGroupType().code == ExploreChannelPresenter.Item.GroupType.ITEM.code) {
      setArrowItem((SettingArrowItemViewHolder) holder, position, item);
    } else if (item.getGroupType().code == ExploreChannelPresenter.Item.GroupType.HINT.code) {
      HintItemViewHolder hintItemViewHolder = (HintItemViewHolder) holder;
      hintItemViewHolder.hintText.setText(item.getName());
    }
    // New LayoutParams are set on every bind so that a recycled view never keeps the bottom margin
    // from an earlier last-row bind. For example, with 10 items, position 9 gets the setting_mb
    // offset and positions 0 to 8 get 0.
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (position == items.size() - 1) {
      layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
      holder.itemView.setLayoutParams(layoutParams);
    } else {
      layoutParams.bottomMargin = 0;
      holder.itemView.setLayoutParams(layoutParams);
    }

  }

  private void setArrowItem(SettingArrowItemViewHolder holder, final int position, final ExploreChannelPresenter.Item item) {
    boolean isSpitMargin;
    // The last-position test comes first and short-circuits, so items.get(position + 1) is never
    // read past the end. An entry gets the split margin only when a non-pinned row follows it. For
    // example, in [PINNED, ITEM, ITEM, PINNED, ITEM], position 1 gets true, while positions 2 and
    // 4 get false.
    if (position == items.size() - 1 || items.get(position + 1).getGroupType() == ExploreChannelPresenter.Item.GroupType.PINNED) {
      isSpitMargin = false;
    } else {
      isSpitMargin = true;
    }
    holder.settingArrowItemView.setInfo(item.getName(), isSpitMargin);
    holder.settingArrowItemView.setArrowVisibility(View.GONE);
    // The listener is replaced on each bind and captures this bind's position and item, so a
    // recycled view toggles the item it currently shows.
    holder.settingArrowItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The flag is stored on the shared Item, so it survives rebinding. notifyItemChanged
        // redraws the check mark, and the event carries the item's ExploreTab with its new
        // selected state.
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
        EventBus.getDefault().post(new SelectExploreChannelEvent(item.getExploreTab(), item.isSelected()));
      }
    });
    // The check mark is set both ways because a recycled view may still show the previous item's
    // state.
    if (item.isSelected()) {
      holder.settingArrowItemView.setSelectVisibility(View.VISIBLE);
    } else {
      holder.settingArrowItemView.setSelectVisibility(View.GONE);
    }
  }


  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getGroupType().code;
  }

  @Override
  public boolean isPinnedViewType(int viewType) {
    return viewType == ExploreChannelPresenter.Item.GroupType.PINNED.code;
  }

  /**
   * Swaps the list without notifying the RecyclerView, so the caller has to refresh it.
   */
  public void setItems(List<ExploreChannelPresenter.Item> items) {
    this.items = items;
  }

  private static class SettingArrowItemViewHolder extends RecyclerView.ViewHolder {
    SettingArrowItemView settingArrowItemView;

    public SettingArrowItemViewHolder(SettingArrowItemView settingArrowItemView) {
      super(settingArrowItemView);
      this.settingArrowItemView = settingArrowItemView;
    }
  }

  private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {
    GrayPinnedItemView grayPinnedItemView;

    public GrayPinnedItemViewHolder(GrayPinnedItemView grayPinnedItemView) {
      super(grayPinnedItemView);
      this.grayPinnedItemView = grayPinnedItemView;
    }
  }

  private static class HintItemViewHolder extends RecyclerView.ViewHolder {
    View layout;
    NormalTypeFaceTextView hintText;

    public HintItemViewHolder(View layout) {
      super(layout);
      this.layout = layout;
      this.hintText = (NormalTypeFaceTextView) layout.findViewById(R.id.textview_hint);
    }
  }
}
