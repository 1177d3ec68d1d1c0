/*
 * Receives the photo list from MediaStoreHelper and hands it unchanged to the presenter's
 * _lambda$getImage$40; it keeps no state beyond the bound presenter.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.util.MediaStoreHelper;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$33 implements MediaStoreHelper.PhotosResultCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$33(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static MediaStoreHelper.PhotosResultCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$33(chatDetailPresenter);
    }

    public static MediaStoreHelper.PhotosResultCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$33(chatDetailPresenter);
    }

    /**
     * The raw List is forwarded with no check or copy, so a null or empty result reaches the
     * presenter as it is.
     */
    public void onResultCallback(List list) {
        this.arg$1._lambda$getImage$40(list);
    }
}
