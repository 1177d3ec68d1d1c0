package com.galvaro.jufun.common.base;
// SKELETON
public abstract class BaseViewPagerAdapter extends android.support.v4.view.PagerAdapter {
}
