package com.galvaro.jufun.common.view;
// SKELETON
public class HFGridView extends android.widget.GridView {
}
