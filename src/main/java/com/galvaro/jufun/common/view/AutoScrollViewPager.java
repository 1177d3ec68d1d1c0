package com.galvaro.jufun.common.view;
// SKELETON
public class AutoScrollViewPager extends android.support.v4.view.ViewPager {
}
