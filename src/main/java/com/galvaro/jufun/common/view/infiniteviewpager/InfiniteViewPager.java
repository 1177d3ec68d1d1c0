package com.galvaro.jufun.common.view.infiniteviewpager;
// SKELETON
public class InfiniteViewPager extends android.support.v4.view.ViewPager {
}
