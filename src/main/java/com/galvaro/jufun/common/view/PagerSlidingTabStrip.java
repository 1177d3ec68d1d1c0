package com.galvaro.jufun.common.view;
// SKELETON
public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
}
