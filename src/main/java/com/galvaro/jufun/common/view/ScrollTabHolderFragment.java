package com.galvaro.jufun.common.view;
// SKELETON
public abstract class ScrollTabHolderFragment extends com.galvaro.jufun.common.base.BaseFragment {
}
