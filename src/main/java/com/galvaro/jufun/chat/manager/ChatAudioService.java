/*
 * Plays chat voice messages through the shared ChatAudioPlayer, downloading a message's audio
 * first when no local file exists. playAudio takes a list: calling it again with the message that
 * is already current stops playback, and any other message stops the current one and starts a new
 * chain. startPlayAudio plays the list entries in order, moving to the next on each completion and
 * clearing each played message's unread flags in Realm on a worker thread. handlePlayAudioListener
 * sends every START, STOP, COMPLETION, FAIL and position event to all registered listeners.
 * playVideoSequence gathers unread, already downloaded audio messages from a creation time onward
 * and passes them to playAudio.
 */
package com.galvaro.jufun.chat.manager;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.sound.ChatAudioPlayer;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 聊天语音管理
 **/
public class ChatAudioService {
    public enum PlayState {
        START, STOP, COMPLETION, FAIL, POS_CHANGE
    }

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ChatAudioService chatAudioService;
    /**
     * Listeners are notified in registration order.
     */
    private final List<OnPlayAudioListener> onchatAudioPlayListeners = new ArrayList<>();
    private ChatAudioPlayer chatAudioPlayer;
    /**
     * The message being played or downloaded; null when idle. It drives the toggle in playAudio
     * and getPlayMessageId.
     */
    private com.galvaro.jufun.data.api.response.Message currentAudioMessage;
    /**
     * Buffer refilled by each playVideoSequence call; it is also the list the playback chain
     * walks.
     */
    private List<com.galvaro.jufun.data.api.response.Message> messageList = new ArrayList<>();

    private ChatAudioService() {
        chatAudioPlayer = ChatAudioPlayer.getInstance();
    }

    public static ChatAudioService getInstance() {
        if (chatAudioService == null) {
            chatAudioService = new ChatAudioService();
        }
        return chatAudioService;
    }

    /**
     * Only the first message decides between toggling, playing and downloading, so the list must
     * not be empty.
     */
    public void playAudio(final List<com.galvaro.jufun.data.api.response.Message> messages) {
        com.galvaro.jufun.data.api.response.Message message = messages.get(0);
        // Same id as the current message acts as a toggle: playback stops and nothing new starts.
        if (currentAudioMessage != null && currentAudioMessage.getId().equals(message.getId())) {
            stop();
            return;
        } else {
            stop();
            currentAudioMessage = message;
        }
        // A recorded path counts only when the file still exists on disk; otherwise the audio is
        // downloaded again.
        if (!TextUtils.isEmpty(message.getLocalAudioPath())
                && new File(message.getLocalAudioPath()).exists()) {
            startPlayAudio(messages, 0);
        } else {
            final String localPath;
            // The file name comes from the local id, or from the current time in ms when there is
            // none.
            if (TextUtils.isEmpty(message.getLocalId())) {
                localPath = System.currentTimeMillis() + ".mp3";
            } else {
                localPath = message.getLocalId() + ".mp3";
            }
            // The download runs on the io scheduler and results arrive on the main thread. On
            // success the local path is written into the Realm record in a transaction, then the
            // same list is played from index 0.
            Observable.from(DataClient.downloadAudioMessageFileOnIo(message, FileUtils.MESSAGE_AUDIO_DIR, localPath))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(audioMessage -> {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        audioMessage.getRealmData().setLocalAudioPath(audioMessage.getLocalAudioPath());
                        realm.commitTransaction();
                        realm.close();
                        startPlayAudio(messages, 0);
                    }, throwable -> {
                        throwable.printStackTrace();
                        handlePlayAudioListener(message, PlayState.FAIL, 0);
                        if (message.getAudiounRead() == 1) {
                            clearUnreadFlag(message.getLocalId());
                        }
                        return;
                    });

        }
    }

    /**
     * Null and already registered listeners are ignored, so each listener is notified once per
     * event.
     */
    public void addPlayAudioListener(OnPlayAudioListener onPlayAudioListener) {
        if (onPlayAudioListener != null && !onchatAudioPlayListeners.contains(onPlayAudioListener)) {
            onchatAudioPlayListeners.add(onPlayAudioListener);
        }
    }

    public void removePlayAudioListener(OnPlayAudioListener onPlayAudioListener) {
        if (onPlayAudioListener != null && onchatAudioPlayListeners.contains(onPlayAudioListener)) {
            onchatAudioPlayListeners.remove(onPlayAudioListener);
        }
    }

    /**
     * pos is passed on only for POS_CHANGE; the other states ignore it.
     */
    private void handlePlayAudioListener(com.galvaro.jufun.data.api.response.Message audioMessage, PlayState playState, int pos) {
        ListIterator<OnPlayAudioListener> onChatAudioPlayListenerListIterator = onchatAudioPlayListeners.listIterator();
        while (onChatAudioPlayListenerListIterator.hasNext()) {
            OnPlayAudioListener onChatAudioPlayListener = onChatAudioPlayListenerListIterator.next();
            if (onChatAudioPlayListener != null) {
                switch (playState) {
                    case START:
                        onChatAudioPlayListener.onPlayStart(audioMessage);
                        break;
                    case STOP:
                        onChatAudioPlayListener.onPlayStop(audioMessage);
                        break;
                    case COMPLETION:
                        onChatAudioPlayListener.onPlayCompletion(audioMessage);
                        break;
                    case FAIL:
                        onChatAudioPlayListener.onPlayFail(audioMessage);
                        break;
                    case POS_CHANGE:
                        onChatAudioPlayListener.onPlayPositionChange(audioMessage, pos);
                        break;
                    default:
                        onChatAudioPlayListener.onPlayFail(audioMessage);
                }
            } else {
                // Null entries are removed in place through the iterator while the dispatch goes
                // on.
                onChatAudioPlayListenerListIterator.remove();
            }
        }
    }

    /**
     * The chain advances by recursion from onCompletion with pos + 1. Example: with three messages
     * it plays 0, 1 and 2, then the call with pos 3 sets currentAudioMessage to null.
     */
    private void startPlayAudio(final List<com.galvaro.jufun.data.api.response.Message> messages, final int pos) {
        if (pos < messages.size()) {
            currentAudioMessage = messages.get(pos);
            if (currentAudioMessage != null && currentAudioMessage.getId().equals(currentAudioMessage.getId())) {
                try {
                    chatAudioPlayer.playAudio(currentAudioMessage, new ChatAudioPlayer.OnAudioPlayStateListener() {
                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void onStartPlay() {
                            // The unread flag is cleared once playback actually starts, not when
                            // it is requested.
                            handlePlayAudioListener(currentAudioMessage, PlayState.START, 0);
                            if (currentAudioMessage.getAudiounRead() == 1) {
                                clearUnreadFlag(currentAudioMessage.getLocalId());
                            }
                        }

                        @Override
                        public void onPositionChanged(int posMs) {
                            // Converted to whole seconds before dispatch, e.g. 2500 ms is passed
                            // as 2, so listeners receive seconds.
                            handlePlayAudioListener(currentAudioMessage, PlayState.POS_CHANGE, posMs / 1000);
                        }

                        @Override
                        public void onCompletion() {
                            handlePlayAudioListener(currentAudioMessage, PlayState.COMPLETION, 0);
                            // Completion of one message starts the next, which replaces
                            // currentAudioMessage.
                            startPlayAudio(messages, pos + 1);
                        }

                        @Override
                        public void onStop() {
                            handlePlayAudioListener(currentAudioMessage, PlayState.STOP, 0);
                        }

                        @Override
                        public void onPause(int postionMS) {

                        }
                    });
                } catch (IOException e) {
                    // A play failure reports FAIL and clears the unread flag; the chain stops here
                    // because no next message is started.
                    e.printStackTrace();
                    handlePlayAudioListener(currentAudioMessage, PlayState.FAIL, 0);
                    if (currentAudioMessage.getAudiounRead() == 1) {
                        clearUnreadFlag(currentAudioMessage.getLocalId());
                    }
                }
            }
        } else {
            currentAudioMessage = null;
        }
    }

    private void clearUnreadFlag(String localId) {
        // Runs on a worker thread with its own Realm instance, since Realm instances are bound to
        // the thread that opened them. The message's audiounRead is set to 0 and every session
        // detail with the same localId is marked read, in one transaction.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            RealmMessage currentPlayAudioRealmMsg = realm.where(RealmMessage.class).equalTo("localId", localId).findFirst();
            realm.beginTransaction();
            if (currentPlayAudioRealmMsg != null && currentPlayAudioRealmMsg.isValid()) {
                currentPlayAudioRealmMsg.setAudiounRead(0);
            }
            RealmResults<RealmSessionDetail> sessionDetails = realm.where(RealmSessionDetail.class)
                    .equalTo("localId", localId)
                    .findAll();
            if (sessionDetails != null && sessionDetails.size() > 0) {
                Stream.of(sessionDetails).forEach(item -> {
                    item.setReaded(true);
                });
            }
            realm.commitTransaction();
            realm.close();
        });
    }

    /**
     * The player is stopped only if it is playing, but the current message is always cleared.
     */
    public void stop() {
        if (chatAudioPlayer != null && chatAudioPlayer.isPlaying()) {
            chatAudioPlayer.stop();
        }
        currentAudioMessage = null;
    }

    /**
     * Queries audio-type messages with audiounRead 1 and createTime at or after the given time,
     * oldest first, and keeps only those whose local file exists. A time of 0 or less just empties
     * the list.
     */
    public void playVideoSequence(long localMessageCreateTime) {
        messageList.clear();
        if (localMessageCreateTime > 0) {
            Realm defaultInstance = Realm.getDefaultInstance();
            final RealmResults<RealmMessage> messages = defaultInstance.where(RealmMessage.class)
                    .equalTo("audiounRead", 1)
                    .equalTo("type", ChatType.AUDIO.getCode())
                    .greaterThanOrEqualTo("createTime", localMessageCreateTime).findAllSorted("createTime");
            Stream.of(messages).forEach(item -> {
                String localAudioPath = item.getLocalAudioPath();
                if (!TextUtils.isEmpty(localAudioPath)) {
                    File audioFile = new File(localAudioPath);
                    if (audioFile.exists()) {
                        messageList.add(com.galvaro.jufun.data.api.response.Message.realmValueOf(item));
                    }
                }
            });
            // nothing downloaded and unread to play
            if (!messageList.isEmpty()) {
                // Goes through playAudio, so if the first found message is already current this
                // call stops playback instead of starting it.
                playAudio(messageList);
            }
            defaultInstance.close();
        }
    }

    public int getListenerSize() {
        return onchatAudioPlayListeners.size();
    }

    public String getPlayMessageId() {
        // An empty string, not null, means nothing is playing.
        String currentMessagePlayId = "";
        if (currentAudioMessage != null) {
            currentMessagePlayId = currentAudioMessage.getId();
        }
        return currentMessagePlayId;
    }

    public void clearListener() {
        onchatAudioPlayListeners.clear();
    }

    public interface OnPlayAudioListener {
        void onPlayStart(com.galvaro.jufun.data.api.response.Message audioMessage);

        void onPlayStop(com.galvaro.jufun.data.api.response.Message audioMessage);

        void onPlayCompletion(com.galvaro.jufun.data.api.response.Message audioMessage);

        void onPlayFail(com.galvaro.jufun.data.api.response.Message audioMessage);

        void onPlayPositionChange(com.galvaro.jufun.data.api.response.Message audioMessage, int ms);
    }
}
