/*
 * Mapping function that holds a List and a User and, for each EmojiPacketResponse given to apply,
 * returns the result of the static _lambda$null$8 called with those three values.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.User;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$50 implements Function {
    private final List arg$1;
    private final User arg$2;

    private ChatDetailPresenter$$Lambda$50(List list, User user) {
        this.arg$1 = list;
        this.arg$2 = user;
    }

    private static Function get$Lambda(List list, User user) {
        return new ChatDetailPresenter$$Lambda$50(list, user);
    }

    public static Function lambdaFactory$(List list, User user) {
        return new ChatDetailPresenter$$Lambda$50(list, user);
    }

    /**
     * No presenter is captured, so the result depends only on arg$1, arg$2 and the current item,
     * and it is returned unchanged.
     */
    public Object apply(Object item) {
        return ChatDetailPresenter._lambda$null$8(this.arg$1, this.arg$2, (EmojiPacketResponse) item);
    }
}
