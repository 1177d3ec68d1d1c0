package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a ChatDetailFragment_ViewBinding, which binds the views right away and returns the
 * Unbinder that later clears them.
 */
public final class ChatDetailFragment_ViewBinder implements ViewBinder<ChatDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, ChatDetailFragment chatDetailFragment, Object source) {
        return new ChatDetailFragment_ViewBinding<>(chatDetailFragment, finder, source);
    }
}
