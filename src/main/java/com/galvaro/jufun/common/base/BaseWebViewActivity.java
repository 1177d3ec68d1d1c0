package com.galvaro.jufun.common.base;
// SKELETON
public abstract class BaseWebViewActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
