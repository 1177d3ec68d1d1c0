/*
 * Contract for binding a presenter to one view and releasing it.
 */
package com.galvaro.jufun.presenter.impl;

import com.galvaro.jufun.view.impl.MvpView;

public interface Presenter<V extends MvpView> {
    public void attachView(V view);

    public void detachView();
}
