package com.galvaro.jufun.common.view.wheelview;
// SKELETON
public class WheelView extends android.view.View {
}
