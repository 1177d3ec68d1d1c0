package com.galvaro.jufun.view.impl;

import android.content.Context;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface PreBindView extends MvpView {
    /**
     * This view exposes only finish and getContext beyond the empty MvpView marker.
     */
    void finish();
    Context getContext();
}
