/*
 * Group-chat subclass of ChatDetailActivity whose override, like the inherited method, returns -1
 * when there is no fragment.
 */
package com.galvaro.jufun.view.activity;

public class ChatGroupDetailActivity extends ChatDetailActivity {

    @Override
    public int getCurrentChatUserId() {
        return chatDetailFragment != null ? chatDetailFragment.getCurrentChatUserId() : -1;
    }
}
