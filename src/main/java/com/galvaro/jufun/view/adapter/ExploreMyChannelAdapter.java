/*
 * Lists the user's channels as draggable MyChannelItemView rows, plus hint rows, using the same
 * ExploreChannelPresenter.Item model as the channel picker. Every group type other than HINT,
 * including PINNED, is given a MyChannelItemView holder. Dragging is delegated to an
 * ItemTouchHelper supplied through setItemTouchHelper: a touch-down delivered to the row's touch
 * listener starts a drag on that row's holder. Taps toggle the item's selected flag and redraw
 * only that row, and no event is posted.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.customview.MyChannelItemView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

public class ExploreMyChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
  private Context context;
  private List<ExploreChannelPresenter.Item> items;
  private ItemTouchHelper itemTouchHelper;

  public ExploreMyChannelAdapter(Context context, List<ExploreChannelPresenter.Item> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only HINT gets the inflated hint layout, and every other code falls through to the channel
    // row.
    if (viewType == ExploreChannelPresenter.Item.GroupType.HINT.code) {
      return new HintItemViewHolder(View.inflate(context, R.layout.explore_channel_hint_item, null));
    } else {
      return new SettingArrowItemViewHolder(new MyChannelItemView(context));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExploreChannelPresenter.Item item = items.get(position);
    if (item.getGroupType().code == ExploreChannelPresenter.Item.GroupType.HINT.code) {
      HintItemViewHolder hintItemViewHolder = (HintItemViewHolder) holder;
      hintItemViewHolder.hintText.setText(item.getName());
    } else {
      setArrowItem((SettingArrowItemViewHolder) holder, position, item);
    }
  }

  private void setArrowItem(final SettingArrowItemViewHolder holder, final int position, final ExploreChannelPresenter.Item item) {
    boolean isSpitMargin;
    // Uses the same rule as the channel picker: an entry gets the split margin only when a
    // non-pinned row follows it, and checking the last position first avoids reading past the end.
    if (position == items.size() - 1 || items.get(position + 1).getGroupType() == ExploreChannelPresenter.Item.GroupType.PINNED) {
      isSpitMargin = false;
    } else {
      isSpitMargin = true;
    }
    // The third argument is true only for position 1; MyChannelItemView decides what that flag
    // changes.
    holder.settingArrowItemView.setInfo(item.getName(), isSpitMargin, position == 1, new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Until setItemTouchHelper has been called, touches start no drag.
            if (itemTouchHelper != null) {
              itemTouchHelper.startDrag(holder);
            }
            break;
          default:
            break;
        }
        // Returning false leaves the touch unconsumed, so the view's own handling, including the
        // click listener below, still runs.
        return false;
      }
    });
    holder.settingArrowItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        item.setSelected(!item.isSelected());
        // Only the bound position is redrawn; the selection stays on the shared Item and nothing
        // is broadcast.
        notifyItemChanged(position);
      }
    });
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

  public void setItems(List<ExploreChannelPresenter.Item> items) {
    this.items = items;
  }

  /**
   * Must be called before drags can start; the helper is read at touch time, not at bind time.
   */
  public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
    this.itemTouchHelper = itemTouchHelper;
  }

  static class SettingArrowItemViewHolder extends RecyclerView.ViewHolder {
    MyChannelItemView settingArrowItemView;

    public SettingArrowItemViewHolder(MyChannelItemView settingArrowItemView) {
      super(settingArrowItemView);
      this.settingArrowItemView = settingArrowItemView;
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
