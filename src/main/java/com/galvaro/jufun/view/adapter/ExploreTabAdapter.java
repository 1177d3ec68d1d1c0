/*
 * Shows ExploreTab entries as tab labels and makes the indicator visible under the tab whose
 * discover id matches the selected tab. The constructor selects the first tab, so it needs a
 * non-empty list. Tapping a different tab's content area updates the selection, notifies the
 * OnEditItemClickListener and redraws every tab. Each holder also installs its own click handler
 * on the whole item view, which reports the tap and redraws but leaves the selection unchanged.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ExploreTab;

import java.util.List;

public class ExploreTabAdapter extends RecyclerView.Adapter<ExploreTabAdapter.ViewHolder> {

  private List<ExploreTab> list;
  private OnEditItemClickListener onEditItemClickListener;
  private Context mContext;
  private ExploreTab selectTab;

  public ExploreTabAdapter(Context context, List<ExploreTab> list, OnEditItemClickListener onEditItemClickListener) {
    mContext = context;
    this.list = list;
    // Reads the first element, so a null or empty list fails here, and there is always an initial
    // selection.
    selectTab = list.get(0);
    this.onEditItemClickListener = onEditItemClickListener;
  }

  @Override
  public int getItemCount() {
    // Both a null list and an empty list report zero rows.
    return list == null || list.isEmpty() ? 0 : list.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    final ExploreTab exploreTab = list.get(position);
    String title = exploreTab.getTitle();
    // Text from the first "(" onward is dropped, so "Music(12)" becomes "Music".
    if (title.contains("(")) {
      title = title.substring(0, title.indexOf("("));
    }
    // Only for discover id 9 is the title also cut to four characters, so "Recommended" becomes
    // "Reco".
    if (exploreTab.getDiscoverId() == 9 && title.length() > 4) {
      title = title.substring(0, 4);
    }
    holder.tab.setText(title);
    // Selection compares discover ids rather than object identity, so a different ExploreTab
    // instance with the same id still counts as selected.
    if (exploreTab.getDiscoverId() == selectTab.getDiscoverId()) {
      holder.lineView.setVisibility(View.VISIBLE);
    } else {
      holder.lineView.setVisibility(View.GONE);
    }
    holder.contentLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the tab that is already selected does nothing.
        if (exploreTab.getDiscoverId() != selectTab.getDiscoverId()) {
          selectTab = exploreTab;
          if (onEditItemClickListener != null) {
            onEditItemClickListener.onItemClick(v, position, exploreTab);
          }
          // Redraws every row so that the old indicator hides and the new one shows.
          notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    super.onViewRecycled(holder);
  }

  public ExploreTab getItem(int position) {
    // Returns null for a null or empty list; otherwise the position is passed to the list
    // unchecked.
    return list == null || list.isEmpty() ? null : list.get(position);
  }

  @Override
  public ExploreTabAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    View view = View.inflate(viewGroup.getContext(), R.layout.explore_tab_menu_item, null);
    return new ViewHolder(view, onEditItemClickListener);
  }

  public void setItems(List<ExploreTab> items) {
    this.list = items;
  }

  public ExploreTab getSelectTab() {
    return selectTab;
  }

  /**
   * Changes the selection without redrawing, so the indicator moves on the next bind.
   */
  public void setSelectTab(ExploreTab selectTab) {
    this.selectTab = selectTab;
  }

  class ViewHolder extends
      RecyclerView.ViewHolder implements View.OnClickListener {
    View contentLayout;
    TextView tab;
    View lineView;
    private OnEditItemClickListener onEditItemClickListener;

    public ViewHolder(View itemView, OnEditItemClickListener onEditItemClickListener) {
      super(itemView);
      contentLayout = itemView.findViewById(R.id.layout_content);
      tab = (TextView) itemView.findViewById(R.id.textview_tab);
      lineView = itemView.findViewById(R.id.view_indicator);
      this.onEditItemClickListener = onEditItemClickListener;
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Reports the holder's current position and the tab there through getItem, then redraws
      // every row, while selectTab stays as it was.
      if (this.onEditItemClickListener != null) {
        this.onEditItemClickListener.onItemClick(v, this.getPosition(), getItem(getPosition()));
        notifyDataSetChanged();
      }
    }
  }

  public interface OnEditItemClickListener {
    public void onItemClick(View view, int position, Object exploreTab);
  }
}
