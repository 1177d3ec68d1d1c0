package com.galvaro.jufun.common.view;
// SKELETON
public class XListViewFooter extends android.widget.LinearLayout {
}
