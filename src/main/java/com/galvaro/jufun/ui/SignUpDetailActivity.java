package com.galvaro.jufun.ui;
// SKELETON
public class SignUpDetailActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
