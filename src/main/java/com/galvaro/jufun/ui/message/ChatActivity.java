package com.galvaro.jufun.ui.message;
// SKELETON
public class ChatActivity extends com.galvaro.jufun.common.base.BaseActivity {
}
