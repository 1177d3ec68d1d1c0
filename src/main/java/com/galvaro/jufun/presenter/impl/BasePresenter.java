package com.galvaro.jufun.presenter.impl;

import com.galvaro.jufun.view.impl.MvpView;

/**
 * Base class of the presenters: holds the view between attachView and detachView.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mvpView;

    @Override
    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public T getMvpView() {
        return mvpView;
    }
}
