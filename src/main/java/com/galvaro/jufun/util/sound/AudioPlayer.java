/*
 * Plays audio files through one reusable MediaPlayer. play creates the player lazily, and
 * releaseAudio destroys it. Each play resets the player, loads the file by descriptor, prepares it
 * synchronously, starts it and seeks. While a position listener is set, a Timer fires every 500 ms
 * and posts the current position to the main thread. Pause, stop, completion and release cancel
 * that timer, and resume restarts it. The isReleased flag makes queued position posts skip a
 * player that has been released.
 */
package com.galvaro.jufun.util.sound;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {
    private MediaPlayer mediaPlayer;

    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * timer and timerTask are non-null only while progress reporting runs;
     * reportProgressChangePeriodically relies on this to keep a single timer.
     */
    Timer timer;
    OnPositionChangedListener onPositionChangedListener;
    private OnPauseListener onPauseListener;
    private OnStopListener onStopListener;
    private OnStartPlayListener onStartPlayListener;
    /**
     * Set by releaseAudio and cleared by play; checked inside posted callbacks that may run after
     * release.
     */
    boolean isReleased = false;

    final Handler handler = new Handler(Looper.getMainLooper());
    private TimerTask timerTask;

    public AudioPlayer() {
    }

    public interface OnStartPlayListener {
        void onStartPlay();
    }

    public void setOnPauseListener(OnPauseListener onPauseListener) {
        this.onPauseListener = onPauseListener;
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
    }

    /***
     * 位置变化监听者
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /***
     * 更新位置监听
     */
    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    /***
     * 开始播放监听
     */
    public void setOnAudioPlayListener(OnStartPlayListener onStartPlayListener) {
        this.onStartPlayListener = onStartPlayListener;
    }

    /***
     * 开始播放
     */
    public void play(String filePath) throws IOException {
        play(filePath, false, 0);
    }


    /***
     * 开始播放
     */
    public void play(String filePath, boolean isLoop, int position) throws IOException, IllegalArgumentException {
        // Fails with FileNotFoundException, an IOException, before any player is created.
        if (!new File(filePath).isFile())
            throw new FileNotFoundException("audio file not found:" + filePath);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        isReleased = false;

        // Re-installed on every play so the progress timer stops at the end of playback; the
        // completion listener field is read when completion happens.
        mediaPlayer.setOnCompletionListener(mp -> {
            stopReportProgressChange();
            if (onCompletionListener != null)
                onCompletionListener.onCompletion(mp);
        });
        if (onPreparedListener != null)
            mediaPlayer.setOnPreparedListener(onPreparedListener);
        if (onPositionChangedListener != null) {//如果要显示播放进度则准备定时器
            reportProgressChangePeriodically(mediaPlayer);
        }
        //如果当前正在播放音频则停止
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Fires before the file is loaded, so it is still called if setDataSource or prepare then
        // throws.
        if (onStartPlayListener != null) {
            onStartPlayListener.onStartPlay();
        }
        // Returns a reused player to the idle state, which setDataSource requires on a second
        // play.
        mediaPlayer.reset();
        mediaPlayer.setLooping(isLoop);
        File file = new File(filePath);
        // The stream is closed once setDataSource returns; MediaPlayer allows the caller to close
        // the descriptor after that call.
        try (FileInputStream fis = new FileInputStream(file)) {
            mediaPlayer.setDataSource(fis.getFD());
        }
        mediaPlayer.prepare();
        mediaPlayer.start();
        // The position is in milliseconds; the single-argument play passes 0.
        mediaPlayer.seekTo(position);
    }

    /**
     * 设置音量
     */
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /***
     * 周期性的通报进展
     */
    private void reportProgressChangePeriodically(final MediaPlayer mp) {
        // If a timer already exists the call does nothing, so repeated calls never schedule a
        // second timer.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mp != null) {
                        if (onPositionChangedListener != null) {
                            handler.post(() -> {
                                // Re-checked on the main thread because release or stop can happen
                                // between the timer tick and this post running; a null timer means
                                // reporting was stopped.
                                if (!isReleased && timer != null) {
                                    int currentPosition = mp.getCurrentPosition();
                                    onPositionChangedListener.onPositionChanged(currentPosition);
                                }
                            });
                        }
                    } else {
                        stopReportProgressChange();
                    }
                }
            };
            // The first tick runs at once and later ones every 500 ms on the Timer's own thread,
            // which is why each tick posts to the handler.
            timer.schedule(timerTask, 0, 500);
        }
    }

    /***
     * 停止定时通报播放进度
     */
    final void stopReportProgressChange() {
        // Nulling the fields lets the next report call build a fresh Timer, since a cancelled
        // Timer cannot schedule new tasks.
        if (timer != null) {//不管怎样把定时器取消掉
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /***
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopReportProgressChange();
            mediaPlayer.pause();
        }
    }

    /***
     * 继续播放
     */
    public void resume() {
        // When a position listener is set, the progress timer is restarted along with playback.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (onPositionChangedListener != null) {
                reportProgressChangePeriodically(mediaPlayer);
            }
        }
    }

    /***
     * 停止播放
     */
    public void stop() {
        // onStop fires only when playback was actually running.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopReportProgressChange();
            mediaPlayer.stop();
            if (onStopListener != null) {
                onStopListener.onStop();
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
        if (mediaPlayer != null) {
            // Replaces the wrapper installed by play until the next play. In this wrapper the user
            // listener runs before the timer is stopped.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (onCompletionListener != null)
                    onCompletionListener.onCompletion(mp);
                stopReportProgressChange();
            });
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
        // The stored listener is also applied by each later play while it is non-null.
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(onPreparedListener);
        }
    }

    /***
     * 释放播放器，当不使用时一定要释放
     */
    public void releaseAudio() {
        // Set first so that position posts already queued skip the player. After the player is
        // released and nulled, the next play creates a new one.
        isReleased = true;
        if (mediaPlayer != null) {
            stopReportProgressChange();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface OnStopListener {
        void onStop();
    }

    public interface OnPauseListener {
        void onPause(int currentPosition);
    }
}
