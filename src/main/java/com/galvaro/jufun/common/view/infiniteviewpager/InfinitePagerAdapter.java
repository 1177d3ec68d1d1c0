package com.galvaro.jufun.common.view.infiniteviewpager;
// SKELETON
public abstract class InfinitePagerAdapter extends android.support.v4.view.PagerAdapter {
}
