/*
 * Item-click callback for EmojiPacketAdapter: each click passes the item index and its
 * EmojiPacketResponse to ChatDetailFragment._lambda$addEmojiPacket$2.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.view.adapter.EmojiPacketAdapter;

final class ChatDetailFragment$$Lambda$3 implements EmojiPacketAdapter.OnItemClick {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$3(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static EmojiPacketAdapter.OnItemClick get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$3(chatDetailFragment);
    }

    public static EmojiPacketAdapter.OnItemClick lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$3(chatDetailFragment);
    }

    @Override
    public void onItemClick(int i, EmojiPacketResponse emojiPacketResponse) {
        // Arguments keep the adapter's order, int first; this class checks neither the index range
        // nor whether the response is null.
        this.fragment._lambda$addEmojiPacket$2(i, emojiPacketResponse);
    }
}
