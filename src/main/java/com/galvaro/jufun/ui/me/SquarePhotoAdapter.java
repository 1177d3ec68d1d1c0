package com.galvaro.jufun.ui.me;
// SKELETON
public class SquarePhotoAdapter extends android.widget.BaseAdapter {
}
