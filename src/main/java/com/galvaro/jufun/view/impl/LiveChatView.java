/*
 * Chat panel contract: showStartChatView opens the start view, showSessionView shows one Realm
 * session detail, and hideOwnerSessionView hides the owner's session view.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;

public interface LiveChatView extends MvpView{

    Context getContext();

    void showStartChatView();

    void showSessionView(RealmSessionDetail realmSessionDetail);

    void hideOwnerSessionView();
}
