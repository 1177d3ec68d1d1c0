package com.galvaro.jufun.ui.ju;
// SKELETON
public class CategoryAdapter extends android.widget.BaseAdapter {
}
