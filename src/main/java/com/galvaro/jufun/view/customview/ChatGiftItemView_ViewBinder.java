/*
 * Gives ButterKnife a factory that binds a ChatGiftItemView by constructing
 * ChatGiftItemView_ViewBinding from the given finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGiftItemView_ViewBinder implements ViewBinder<ChatGiftItemView> {
    @Override
    public Unbinder bind(Finder finder, ChatGiftItemView target, Object source) {
        return new ChatGiftItemView_ViewBinding<>(target, finder, source);
    }
}
