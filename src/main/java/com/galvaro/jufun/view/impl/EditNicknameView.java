/*
 * Declares a nickname editor fed a SettingFragmentPresenter.Item to edit and an EditNickRule to
 * show its rules.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.EditNickRule;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;

public interface EditNicknameView extends MvpView {

    Context getContext();

    void updateData(SettingFragmentPresenter.Item item);

    void updateRules(EditNickRule editNickRule);

    void finish();
}
