package com.galvaro.jufun.common.view.photoview;
// SKELETON
public class PhotoView extends android.widget.ImageView {
}
