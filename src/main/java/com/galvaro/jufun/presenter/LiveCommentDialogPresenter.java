/*
 * Supplies a live comment dialog's view with three lists: built-in emoji, shortcut phrases, and a
 * history of phrases already sent. init builds the emoji list and reads cached phrases and history
 * from Realm, hands them to the view, then fetches fresh phrases from DataClient to replace the
 * in-memory list and rewrite the Realm copies. EventBus events for a sent emoji or phrase are
 * forwarded to the view. A phrase whose id is new to history is prepended and saved on a
 * ThreadPool thread. attachView registers for events and detachView unregisters.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.chat.emoji.type.Nature;
import com.galvaro.jufun.chat.emoji.type.Objects;
import com.galvaro.jufun.chat.emoji.type.People;
import com.galvaro.jufun.chat.emoji.type.Places;
import com.galvaro.jufun.chat.emoji.type.Symbols;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.data.api.response.realm.RealmHisShortCutWord;
import com.galvaro.jufun.data.api.response.realm.RealmShortCutWord;
import com.galvaro.jufun.event.LiveSendCommentTextEvent;
import com.galvaro.jufun.event.LiveSendEmojiEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.impl.LiveCommentDialogView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCommentDialogPresenter extends BasePresenter<LiveCommentDialogView> {

    private List<EmojiEntity> defaultEmojiList;
    /**
     * Newest first: the Realm query orders by updateTime descending and new sends are inserted at
     * index 0.
     */
    private List<ShortCutWord> hisTextList;
    /**
     * This same list instance goes to the view in init and is later refilled in place by
     * updateTextList.
     */
    private List<ShortCutWord> textList;

    @Override
    public void attachView(LiveCommentDialogView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }


    public void init() {
        initEmojiList();
        initTextList();
        // The last argument is 1 when no history was stored and 0 otherwise.
        getMvpView().initOtherTypeData(hisTextList, defaultEmojiList, textList, hisTextList.isEmpty() ? 1 : 0);
        // Runs after the view already holds the cached lists, so the dialog shows stored data
        // while the server request is pending.
        updateTextList();
    }

    private void initTextList() {
        Realm realm = Realm.getDefaultInstance();
        // Higher weight comes first; among equal weights, the most recently updated comes first.
        RealmResults<RealmShortCutWord> realmLiveCommentTexts = realm.where(RealmShortCutWord.class)
                .findAllSorted("weight", Sort.DESCENDING, "updateTime", Sort.DESCENDING);

        RealmResults<RealmHisShortCutWord> realmHisLiveCommentTexts = realm
                .where(RealmHisShortCutWord.class).findAllSorted("updateTime", Sort.DESCENDING);

        // Results are mapped into plain ShortCutWord objects before realm.close, because Realm
        // results cannot be read once their instance is closed.
        textList = Stream.of(realmLiveCommentTexts).map(ShortCutWord::realmValueOf).collect(Collectors.toList());
        hisTextList = Stream.of(realmHisLiveCommentTexts).map(ShortCutWord::hisRealmValueOf)
                .collect(Collectors.toList());

        realm.close();
    }

    private void initEmojiList() {
        defaultEmojiList = new ArrayList<>();
        defaultEmojiList.addAll(Stream.of(People.DATA)
                .map(value -> new EmojiEntity(EmojiType.DEFAULT.getCode(), value.getEmoji())).collect(Collectors.toList()));
        defaultEmojiList.addAll(Stream.of(Nature.DATA).map(value -> new EmojiEntity(EmojiType.DEFAULT.getCode(), value.getEmoji()))
                .collect(Collectors.toList()));
        defaultEmojiList.addAll(Stream.of(Objects.DATA).map(value -> new EmojiEntity(EmojiType.DEFAULT.getCode(), value.getEmoji()))
                .collect(Collectors.toList()));
        defaultEmojiList.addAll(Stream.of(Places.DATA).map(value -> new EmojiEntity(EmojiType.DEFAULT.getCode(), value.getEmoji()))
                .collect(Collectors.toList()));
        defaultEmojiList.addAll(Stream.of(Symbols.DATA).map(value -> new EmojiEntity(EmojiType.DEFAULT.getCode(), value.getEmoji()))
                .collect(Collectors.toList()));
    }

    private void updateTextList() {
        DataClient.getShortCutWords(shortCutWords -> {
            // Mutates the list in place rather than reassigning it, so the reference handed to the
            // view in init stays current.
            textList.clear();
            textList.addAll(shortCutWords);
            // The response can arrive after detachView, when there is no view to update.
            if (getMvpView() != null) {
                getMvpView().updateTextList(textList);
            }

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Upserts by primary key, so cached phrases are overwritten rather than duplicated.
            realm.copyToRealmOrUpdate(Stream.of(shortCutWords).map(ShortCutWord::getRealmData).collect(Collectors.toList()));
            RealmResults<RealmHisShortCutWord> realmHisLiveCommentTexts = realm
                    .where(RealmHisShortCutWord.class).findAll();
            // Refresh stored history entries with the latest server data for the same id
            Stream.of(realmHisLiveCommentTexts).map(ShortCutWord::hisRealmValueOf).forEach(value -> {
                // A linear search of the server list for each history row. History rows whose id
                // is absent from the response are left untouched.
                ShortCutWord newShortCutWord = Stream.of(shortCutWords).filter(candidate -> candidate.getId() == value.getId())
                        .findFirst().orElseGet(() -> null);
                if (newShortCutWord != null) {
                    realm.copyToRealmOrUpdate(newShortCutWord.getHisRealmData());
                }
            });
            realm.commitTransaction();
            realm.close();
        }, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendEmojiEvent(LiveSendEmojiEvent liveSendEmojiEvent) {
        getMvpView().addEmoji(liveSendEmojiEvent.getEmoji());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendCommentEvent(LiveSendCommentTextEvent liveSendCommentTextEvent) {
        // An event without a shortcut word is ignored completely.
        if (liveSendCommentTextEvent.getShortCutWord() != null) {

            getMvpView().addText(liveSendCommentTextEvent.getShortCutWord().getContent());

            // Dedupes by id. A phrase already in history is neither moved to the front nor saved
            // again.
            if (Stream.of(hisTextList).noneMatch(value -> value.getId() == liveSendCommentTextEvent.getShortCutWord().getId())) {
                hisTextList.add(0, liveSendCommentTextEvent.getShortCutWord());

                getMvpView().updateHisTextList(hisTextList);
                updateHistTextData(liveSendCommentTextEvent);
            }
        }
    }


    private void updateHistTextData(LiveSendCommentTextEvent liveSendCommentTextEvent) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmHisShortCutWord hisRealmData = liveSendCommentTextEvent.getShortCutWord().getHisRealmData();
            // Stamping the current time makes the next descending updateTime query put this entry
            // first, matching its insertion at index 0.
            hisRealmData.setUpdateTime(System.currentTimeMillis());
            realm.copyToRealmOrUpdate(hisRealmData);
            realm.commitTransaction();
            realm.close();
        });
    }


    @Override
    public void detachView() {
        super.detachView();
        // Without this, EventBus would keep a reference to the presenter and keep delivering
        // events after the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
