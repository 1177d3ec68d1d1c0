/*
 * Declares an account view that shows a UserAccount, grades, payment options, currencies and
 * privileges. getContext narrows the return type to Activity, so an implementer must return an
 * Activity rather than any Context.
 */
package com.galvaro.jufun.view.impl;

import android.app.Activity;

import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPrivilege;

import java.util.List;

public interface GainAndGiftView extends MvpView {
    Activity getContext();

    void finish();

    void init(UserAccount userAccount);

    void changeUserAccount(UserAccount userAccount);

    void initGrade(List<UserGrade> grades, boolean fromServer);

    void initPayView(List<PayConfig> payConfigs);

    void initMainView(List<Currency> currencies, int cashOrDiamond);

    void userPrivilegesResponse(List<UserPrivilege> privileges);
}
