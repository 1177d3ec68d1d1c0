package com.galvaro.jufun.ui.multi;
// SKELETON
public class MultiImageSelectorFragment extends android.support.v4.app.Fragment {
  public interface Callback {}
}
