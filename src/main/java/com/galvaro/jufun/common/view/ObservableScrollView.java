package com.galvaro.jufun.common.view;
// SKELETON
public class ObservableScrollView extends android.widget.ScrollView {
  public interface ScrollViewListener {}
}
