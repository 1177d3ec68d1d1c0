package com.galvaro.jufun.common.view;
// SKELETON
public class CircleImageView extends android.widget.ImageView {
}
