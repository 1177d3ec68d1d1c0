/*
 * BaseFragment with two refresh hooks that do nothing until a subclass overrides them.
 */
package com.galvaro.jufun.view.fragment;

public class BaseRefreshFragment extends BaseFragment {
    public void refresh() {

    }

    public void refreshTimer() {

    }
}
