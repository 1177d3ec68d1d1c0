package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.ShortCutWord;

import java.util.List;

public interface LiveCommentDialogView extends MvpView{

    Context getContext();

    void addEmoji(EmojiEntity emoji);

    void updateTextList(List<ShortCutWord> textList);

    void updateHisTextList(List<ShortCutWord> textList);

    void addText(String commentText);

    /**
     * hisCommentData and textCommentList are both ShortCutWord lists, so their order must be kept
     * because the compiler cannot tell them apart.
     */
    void initOtherTypeData(List<ShortCutWord> hisCommentData, List<EmojiEntity> emojiEntities, List<ShortCutWord> textCommentList, int currentItemPosition);
}
