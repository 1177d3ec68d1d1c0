package com.galvaro.jufun.common.view.wheelview;
// SKELETON
public class OptionsPickerView  {
  public interface OnOptionsSelectListener {}
}
