/*
 * Per-fragment component built from LiveChatModule; inject fills a LiveChatFragment and returns
 * it, and presenter() is declared to return a LiveChatFragment.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveChatModule;
import com.galvaro.jufun.view.fragment.LiveChatFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveChatModule.class)
public interface LiveChatFragmentComponent {
    LiveChatFragment inject(LiveChatFragment fragment);

    LiveChatFragment presenter();
}
