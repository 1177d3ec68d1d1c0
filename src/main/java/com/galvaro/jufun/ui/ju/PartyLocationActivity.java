package com.galvaro.jufun.ui.ju;
// SKELETON
public class PartyLocationActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
