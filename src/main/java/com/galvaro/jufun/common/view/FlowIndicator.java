package com.galvaro.jufun.common.view;
// SKELETON
public class FlowIndicator extends android.view.View {
}
