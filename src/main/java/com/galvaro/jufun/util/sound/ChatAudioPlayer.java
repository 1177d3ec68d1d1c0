/*
 * Plays a chat message's locally stored voice clip through one shared AudioPlayer and relays that
 * player's events to a listener supplied by the caller. getInstance returns a single instance
 * built on first use. playAudio checks that the message's local path names an existing file,
 * points the player's completion, prepared, position and stop callbacks at the new listener,
 * starts playback and reports onStartPlay. The other controls forward to the current player, or do
 * nothing (isPlaying reports false) once releaseAudio has dropped it; the next playAudio then
 * builds a fresh player.
 */
package com.galvaro.jufun.util.sound;

import android.text.TextUtils;

import com.galvaro.jufun.data.api.response.Message;

import java.io.File;
import java.io.IOException;

/**
 * 播放聊天的语音消息
 */
public class ChatAudioPlayer {

    /**
     * Created in the constructor, set to null by releaseAudio and recreated by playAudio, so every
     * other method null-checks it.
     */
    private AudioPlayer audioPlayer;

    /**
     * Assigned only when the file check in playAudio passes; a call with a missing file leaves the
     * previous message and listener in place.
     */
    private Message currentPlayAudioMessage;

    private OnAudioPlayStateListener onAudioPlayStateListener;

    private ChatAudioPlayer() {
        audioPlayer = new AudioPlayer();
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialisation runs once even across threads.
     */
    private static class SingletonLoader {
        private static final ChatAudioPlayer INSTANCE = new ChatAudioPlayer();
    }

    public static ChatAudioPlayer getInstance() {
        return SingletonLoader.INSTANCE;
    }


    private static ChatAudioPlayer chatAudioPlayer;

    //开始播放
    public void playAudio(Message message, final OnAudioPlayStateListener onAudioPlayStateListener) throws IOException {
        // When the path is null or empty, or names no regular file (missing, or a directory),
        // nothing plays and no listener method is called.
        if (!TextUtils.isEmpty(message.getLocalAudioPath())) {
            if (new File(message.getLocalAudioPath()).isFile()) {
                if (audioPlayer == null) {
                    audioPlayer = new AudioPlayer();
                }
                this.onAudioPlayStateListener = onAudioPlayStateListener;
                currentPlayAudioMessage = message;
                // Each call replaces all four callbacks, so a clip started earlier now reports to
                // the new listener; the lambdas capture the parameter, not the field.
                audioPlayer.setOnCompletionListener(mediaPlayer -> {
                    if (onAudioPlayStateListener != null) {
                        onAudioPlayStateListener.onCompletion();
                    }
                });
                audioPlayer.setOnPreparedListener(mediaPlayer -> {
                    if (onAudioPlayStateListener != null) {
                        onAudioPlayStateListener.onPrepared();
                    }
                });
                audioPlayer.setOnPositionChangedListener(currentPosMs -> {
                    if (onAudioPlayStateListener != null) {
                        onAudioPlayStateListener.onPositionChanged(currentPosMs);
                    }
                });
                audioPlayer.setOnStopListener(() -> {
                    if (onAudioPlayStateListener != null) {
                        onAudioPlayStateListener.onStop();
                    }
                });

                audioPlayer.play(message.getLocalAudioPath(), false, 0);

                // Reached only if play returns normally; an IOException from play goes to the
                // caller and skips both this call and the volume reset.
                if (onAudioPlayStateListener != null) {
                    onAudioPlayStateListener.onStartPlay();
                }
                // Full volume on both channels for every new clip, so a level set earlier through
                // setVolume does not carry over.
                setVolume(1, 1);
            }
        }
    }

    public void setVolume(float left, float right) {
        if (audioPlayer != null) {
            audioPlayer.setVolume(left, right);
        }
    }

    public void pause() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    public void resume() {
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
    }

    public void stop() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return audioPlayer != null ? audioPlayer.isPlaying() : false;
    }

    /**
     * Releases and drops the player; any later control call is a no-op until playAudio creates a
     * new one.
     */
    public synchronized void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.releaseAudio();
        }
        audioPlayer = null;
        chatAudioPlayer = null;
    }

    /**
     * playAudio wires completion, prepared, position, stop and start to this listener.
     */
    public interface OnAudioPlayStateListener extends AudioPlayer.OnStartPlayListener, AudioPlayer.OnPauseListener {

        void onCompletion();

        void onPrepared();

        void onPositionChanged(int currentPosMs);

        @Override
        void onStartPlay();

        void onStop();

    }

}
