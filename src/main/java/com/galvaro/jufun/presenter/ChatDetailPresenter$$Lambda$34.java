/*
 * Has the same shape as the other photo-result callback but sends the list to a different
 * presenter method, _lambda$getImage$41; picking the wrong factory sends results to the other
 * handler.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.util.MediaStoreHelper;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$34 implements MediaStoreHelper.PhotosResultCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$34(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static MediaStoreHelper.PhotosResultCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$34(chatDetailPresenter);
    }

    public static MediaStoreHelper.PhotosResultCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$34(chatDetailPresenter);
    }

    /**
     * A null list passes through unchanged, and the types of the list's elements are not checked
     * here.
     */
    public void onResultCallback(List list) {
        this.arg$1._lambda$getImage$41(list);
    }
}
