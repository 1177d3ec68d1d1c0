/*
 * Shows a list of emoji packets as EmojiIconItemView rows, marks the row at the selected position,
 * and reports taps to an optional listener. During binding, each row gets its adapter position as
 * its view tag. The single shared click handler reads that tag back to look up the packet. A
 * change of selection redraws every row, while marking one packet as existing redraws only that
 * row.
 */
package com.galvaro.jufun.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.view.customview.EmojiIconItemView;

import java.util.List;

public class EmojiPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
  private List<EmojiPacketResponse> list;
  /**
   * Starts at 0, so the first row is drawn as selected until setSelect is called.
   */
  private int selectPosition;

  public EmojiPacketAdapter(List<EmojiPacketResponse> list) {
    this.list = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    EmojiIconItemView itemView = new EmojiIconItemView(KratosApplication.getAppContext());
    itemView.setOnClickListener(this);
    return new ItemViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    itemViewHolder.itemView.setTag(position);
    itemViewHolder.itemView.setData(list.get(position), selectPosition == position);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * Swaps the backing list without notifying the RecyclerView, so the caller has to trigger a
   * refresh.
   */
  public void setData(List<EmojiPacketResponse> data) {
    list = data;
  }

  @Override
  public void onClick(View v) {
    // The tag holds the position stored by the most recent onBindViewHolder for this view.
    int position = (int) v.getTag();
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(position, list.get(position));
    }
  }

  public void setSelect(int position) {
    selectPosition = position;
    notifyDataSetChanged();
  }

  public void setChangeShowItem(int position) {
    // A null list or a position at or past the end is ignored silently.
    if (list != null && list.size() > position) {
      list.get(position).setExists(true);
      notifyItemChanged(position);
    }
  }

  private OnItemClick onItemClickListener;

  public void setOnItemClickListener(OnItemClick onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClick {
    void onItemClick(int position, EmojiPacketResponse response);
  }

  protected static class ItemViewHolder extends RecyclerView.ViewHolder {
    EmojiIconItemView itemView;

    public ItemViewHolder(EmojiIconItemView itemView) {
      super(itemView);
      this.itemView = itemView;
    }
  }
}
