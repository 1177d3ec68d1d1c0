package com.galvaro.jufun.presenter;

import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.WithdrawRecordView;

/**
 * Presenter of WithdrawRecordFragment; it only holds the view.
 */
public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> {
}
