/*
 * Withdrawal record screen contract that only exposes a Context.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface WithdrawRecordView extends MvpView {
    Context getContext();
}
