package com.galvaro.jufun.ui.me;
// SKELETON
public class GoToPayActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
