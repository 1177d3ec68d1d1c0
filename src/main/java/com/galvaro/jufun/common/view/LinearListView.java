package com.galvaro.jufun.common.view;
// SKELETON
public class LinearListView extends android.widget.LinearLayout {
  public interface OnItemClickListener {}
}
