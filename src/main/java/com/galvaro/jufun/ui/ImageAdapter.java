package com.galvaro.jufun.ui;
// SKELETON
public class ImageAdapter extends android.widget.BaseAdapter {
}
