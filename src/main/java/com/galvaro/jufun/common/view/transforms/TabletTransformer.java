package com.galvaro.jufun.common.view.transforms;
// SKELETON
public class TabletTransformer implements android.support.v4.view.ViewPager.PageTransformer {
}
