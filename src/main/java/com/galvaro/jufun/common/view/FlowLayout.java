package com.galvaro.jufun.common.view;
// SKELETON
public class FlowLayout extends android.view.ViewGroup {
  public static class LayoutParams extends android.view.ViewGroup.MarginLayoutParams { public LayoutParams(int w,int h){super(w,h);} }
}
