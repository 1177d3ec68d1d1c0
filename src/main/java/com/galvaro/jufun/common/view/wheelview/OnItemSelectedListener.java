package com.galvaro.jufun.common.view.wheelview;
// SKELETON
public interface OnItemSelectedListener  {
}
