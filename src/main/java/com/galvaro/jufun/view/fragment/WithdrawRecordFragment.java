package com.galvaro.jufun.view.fragment;

import android.content.Context;

import com.galvaro.jufun.presenter.WithdrawRecordPresenter;
import com.galvaro.jufun.view.impl.WithdrawRecordView;

import javax.inject.Inject;

/**
 * Page of WithdrawRecordActivity. No component injects it and it inflates no layout of its own;
 * the withdrawal records are listed by WithdrawDetailFragment.
 */
public class WithdrawRecordFragment extends BaseFragment implements WithdrawRecordView {

    @Inject
    WithdrawRecordPresenter recordPresenter;

    public static WithdrawRecordFragment getCallingFragment() {
        return new WithdrawRecordFragment();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
