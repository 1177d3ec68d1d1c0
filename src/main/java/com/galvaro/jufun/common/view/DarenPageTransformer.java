package com.galvaro.jufun.common.view;
// SKELETON
public class DarenPageTransformer implements android.support.v4.view.ViewPager.PageTransformer {
}
