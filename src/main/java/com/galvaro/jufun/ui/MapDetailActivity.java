package com.galvaro.jufun.ui;
// SKELETON
public class MapDetailActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
