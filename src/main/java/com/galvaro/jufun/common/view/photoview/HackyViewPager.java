package com.galvaro.jufun.common.view.photoview;
// SKELETON
public class HackyViewPager extends android.support.v4.view.ViewPager {
}
