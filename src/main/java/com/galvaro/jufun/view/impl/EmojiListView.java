/*
 * Declares an emoji list view that shows the emojis of one EmojiType for a packet id, either
 * filtered by an EmojiListPresenter.EmojiShowType or all at once through showAll.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.presenter.EmojiListPresenter;

import java.util.List;

public interface EmojiListView extends MvpView {

    Context getContext();

    void updateEmojiList(EmojiType type, List<EmojiEntity> emojiEntities, EmojiListPresenter.EmojiShowType showType, int packetId);

    void showAll(EmojiType type, List<EmojiEntity> emojis, int packetId);

    void finish();

    /**
     * A failed download is reported with the DataClient.Code, so the view can react to the kind of
     * failure.
     */
    void downLoadError(DataClient.Code code);
}
