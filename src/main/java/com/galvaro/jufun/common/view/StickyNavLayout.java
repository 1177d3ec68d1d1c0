package com.galvaro.jufun.common.view;
// SKELETON
public class StickyNavLayout extends android.widget.LinearLayout {
  public interface StickyNavScrollListener {}
}
