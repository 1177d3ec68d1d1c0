/*
 * Adapts the photo-selection size listener to the presenter: each instance holds one
 * ChatDetailPresenter and passes every size change it receives straight to that presenter's
 * _lambda$showChatType$38.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;

final /* synthetic */ class ChatDetailPresenter$$Lambda$31 implements ChatSelectPhotoManager.OnChatPhotoSelectSizeChangeListener {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$31(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static ChatSelectPhotoManager.OnChatPhotoSelectSizeChangeListener get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$31(chatDetailPresenter);
    }

    /**
     * Builds a new listener on every call, so code that later removes or compares a registered
     * listener must keep this exact reference.
     */
    public static ChatSelectPhotoManager.OnChatPhotoSelectSizeChangeListener lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$31(chatDetailPresenter);
    }

    public void onChatPhotoSelectSizeChange(int size) {
        this.arg$1._lambda$showChatType$38(size);
    }
}
