package com.galvaro.jufun.ui;
// SKELETON
public class WebviewVideoActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
