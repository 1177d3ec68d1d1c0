/*
 * Exposes the presenter's static _lambda$queryAllEmojiList$14 as a Function that casts each input
 * to RealmEmojiPacket.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.realm.RealmEmojiPacket;

final /* synthetic */ class ChatDetailPresenter$$Lambda$8 implements Function {
    /**
     * It captures no state, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final ChatDetailPresenter$$Lambda$8 instance = new ChatDetailPresenter$$Lambda$8();

    private ChatDetailPresenter$$Lambda$8() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ChatDetailPresenter._lambda$queryAllEmojiList$14((RealmEmojiPacket) obj);
    }
}
