/*
 * Recommendation screen contract: it receives RecommendFragment items, exposes a Context and can
 * finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.view.fragment.RecommendFragment;

import java.util.List;

public interface RecommendView extends MvpView {
    void updateList(List<RecommendFragment.Item> datas);

    Context getContext();

    void finish();
}
