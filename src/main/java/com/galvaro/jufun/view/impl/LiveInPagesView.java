/*
 * Contract for a screen that hosts a pager built from the given list of fragments.
 */
package com.galvaro.jufun.view.impl;

import android.app.Fragment;
import android.content.Context;

import java.util.List;

public interface LiveInPagesView extends MvpView {

    Context getContext();

    void initViewPager(List<Fragment> list);
}
