/*
 * Support-library fragment base whose two refresh hooks do nothing unless a subclass overrides
 * them.
 */
package com.galvaro.jufun.view.fragment;

public class V4BaseRefreshFragment extends V4BaseFragment {
    public void refresh() {

    }

    public void refreshTimer() {

    }
}
