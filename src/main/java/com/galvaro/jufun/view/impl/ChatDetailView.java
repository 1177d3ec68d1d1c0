/*
 * Declares the calls a chat conversation view must accept. Input is split into five modes: text,
 * mic, emotion, photo and gift. Each mode has a show call and a clear call, and each show call
 * carries isFirst so the first setup can differ from later ones. Messages arrive as Realm results
 * together with the peer User and a MessageAdapter.UserChatType, and further calls scroll the
 * list, refresh single rows and show tips.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.view.adapter.MessageAdapter;

import io.realm.RealmResults;

import java.util.List;

public interface ChatDetailView extends MvpView {

    Context getContext();

    void initView(boolean fromLiveFragment);

    String getPreSendTextMessage();

    void setChatProfileButtonVisibility(int visibility);

    void setName(String name);

    void setFocusView(boolean followed);

    void setSystemMessage(int isOk);

    void notifyChatPhotoChanged();

    void messageListScrollToPosition(int position);

    void notifyDataChanged(int index);

    void setNoPermissionMessage(RealmKickMessage message);

    void hideCommentBar();

    void clearPhotoChatState();

    void showPhotoChatType(boolean isFirst, List<LocalPhotoData> photoList, ChatSelectPhotoManager chatSelectPhotoManager);

    /**
     * messages is a Realm query result, so its contents can update as the Realm changes, and it
     * must be read on the thread that owns its Realm.
     */
    void updateCommentData(RealmResults<RealmMessage> messages, User user, MessageAdapter.UserChatType userChatType);

    void changeEmojiShowIcon(int position);

    void updateEmojiText(String emojiName);

    void showEmotionChatType(boolean isFirst, List<Fragment> fragmentList);

    void clearEmotionChatState();

    void addEmojiPacket(List<EmojiPacketResponse> packets);

    void setSendButtonState(boolean toggleOn);

    void clearTextChatState();

    void showTextChatType(boolean isFirst);

    void hideGiftView();

    void updateGiftChatType(List<GiftNow> propsList, GiftNow selectGift);

    void updateSelectGift(GiftNow giftNow);

    void updateUserGameCoinNum(long userGameCoinNum);

    void clearGiftChatState();

    /**
     * Carries the starting gift and coin balance; later changes arrive through updateSelectGift,
     * updateUserGameCoinNum and updateGiftChatType.
     */
    void showGiftChatType(boolean isFirst, List<GiftNow> giftList, long userGameCoinNum, GiftNow initGift);

    void clearMicChatState();

    void setRecordStateText(String recordStateText);

    void setRecordProgressText(boolean isTimeStart, String recordProgress);

    void showMicChatType(boolean isFirst);

    void notifyEmojiView();

    void hideKeyboard();

    void exitActivity();

    void previewFinish();

    void showMessageTip(int count);
}
