package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.ShortCutWord;

import java.util.List;

public interface LiveCommentDialogView extends MvpView{

    Context getContext();

    void addEmoji(EmojiEntity emoji);

    void updateTextList(List<ShortCutWord> words);

    void updateHisTextList(List<ShortCutWord> words);

    void addText(String shortCutWord);

    /**
     * realmResults and realmResults1 are both ShortCutWord lists, so their order must be kept
     * because the compiler cannot tell them apart.
     */
    void initOtherTypeData(List<ShortCutWord> realmResults, List<EmojiEntity> metaFiles, List<ShortCutWord> realmResults1, int type);
}
