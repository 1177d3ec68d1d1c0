package com.galvaro.jufun.ui.contact;
// SKELETON
public class PinnedSectionListView extends android.widget.ListView {
  public interface PinnedSectionListAdapter extends android.widget.ListAdapter {}
}
