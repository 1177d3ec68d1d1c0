/*
 * Success callback bound to one ChatDetailPresenter. It casts the delivered result to UserAccount
 * and hands it to _lambda$updateAccounts$32.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserAccount;

final class UpdateAccountsSuccessCallback implements DataSuccessCallback {

    private final ChatDetailPresenter presenter;

    private UpdateAccountsSuccessCallback(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter presenter) {
        return new UpdateAccountsSuccessCallback(presenter);
    }

    @Override
    public void success(Object result) {
        presenter._lambda$updateAccounts$32((UserAccount) result);
    }

}
