package com.galvaro.jufun.common.view;
// SKELETON
public class SwitchToggleButton extends android.view.View {
  public interface OnToggleChanged {}
}
