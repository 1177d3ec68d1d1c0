/*
 * Records microphone audio into a new MP3 file through a reused RecMicToMp3 recorder and reports
 * each phase to one listener. startRecord throttles starts to one per second, opens a file named
 * by the current time and starts a main-looper Handler tick. The tick adds one second per message
 * to a shared counter, reports it through onProgress and calls stopRecord once the counter reaches
 * 60 seconds. stopRecord or cancelRecord ends a session: stopRecord reports either the file and
 * whole seconds or a too-short result, while cancelRecord reports only a cancel. The Handler and
 * the three public methods share isRecording and the counter.
 */
package com.galvaro.jufun.chat.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blinnnk.simba.jni.lame.RecMicToMp3;
import com.galvaro.jufun.util.FileUtils;

public class ChatAudioRecordMp3Manager {
    /**
     * In stopRecord, a recording shorter than this goes to onAudioSizeShoat instead of onStop.
     */
    private static final int MIN_RECORD_AUDIO_SIZE_MS = 1000;
    /**
     * Cap on the tick counter; when the counter reaches it, the Handler calls stopRecord.
     */
    private static final int MAX_RECORD_TIME_MS_SIZE = 60 * 1000;
    private static final int UPDATE_RECORD_PROGRESS_WHAT = 1001;
    private static final int UPDATE_RECORD_PROGRESS_TIME_MS = 1000;
    /**
     * startRecord refuses a start less than this many ms after the last accepted one.
     */
    private static final int MIN_RECORD_INTERVAL_MS = 1000;
    private int recordAudioDurationSecond;
    private long startRecordDuration;
    /**
     * Time of the last accepted start; the initial 0 lets the first call pass, since any current
     * time minus 0 is far above 1000.
     */
    private long oldRecordTime = 0l;
    /**
     * Progress in ms, raised by 1000 per tick and reset to 0 by stopRecord and cancelRecord.
     */
    private int currentRecordMsSize = 0;
    private RecMicToMp3 recMicToMp3;
    private String currentRecordAudioFilePath;
    private ChatAudioRecordMp3Manager.OnRecordAudioStateChangeListener onRecordAudioStateChangeListener;
    private boolean isRecording;

    public int getMinRecordInterval() {
        return 1;
    }

    public RecordStateType startRecord(ChatAudioRecordMp3Manager.OnRecordAudioStateChangeListener listener) {
        this.onRecordAudioStateChangeListener = listener;
        long newRecordTime = System.currentTimeMillis();
        RecordStateType recordState;
        // Example: an accepted start at t=5000 and a second call at t=5800 give 800, not above
        // 1000, so MIN_RECORD_INTERVAL is returned and the recorder is untouched. oldRecordTime is
        // updated before the try, so a start that throws still counts for this gap.
        if (newRecordTime - oldRecordTime > MIN_RECORD_INTERVAL_MS) {
            oldRecordTime = newRecordTime;
            try {
                currentRecordAudioFilePath = FileUtils
                        .generateChatAudioFolderPath() + "/" + System.currentTimeMillis() + ".mp3";
                // One recorder is kept across sessions; if it is still running it is stopped
                // before being pointed at the new file.
                if (recMicToMp3 == null)
                    recMicToMp3 = new RecMicToMp3(currentRecordAudioFilePath, 8000);
                else {
                    if (recMicToMp3.isRecording()) {
                        recMicToMp3.stop();
                    }
                    recMicToMp3.setmFilePath(currentRecordAudioFilePath);
                }
                recMicToMp3.start();
                // Taken after start() returns; stopRecord measures the duration from here.
                startRecordDuration = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure isRecording, the listener's onStart and the tick are all skipped.
                return RecordStateType.EXCEPTION;
            }
            isRecording = true;
            if (onRecordAudioStateChangeListener != null) {
                onRecordAudioStateChangeListener.onStart();
            }
            // The first tick is immediate, so onProgress(1000) arrives at once when the counter
            // starts from 0.
            handler.sendEmptyMessage(UPDATE_RECORD_PROGRESS_WHAT);
            recordState = RecordStateType.SUSS;
        } else
            recordState = RecordStateType.MIN_RECORD_INTERVAL;
        return recordState;
    }

    public void stopRecord() {
        // Pending ticks are removed even when no recording is active.
        handler.removeMessages(UPDATE_RECORD_PROGRESS_WHAT);
        if (!isRecording)
            return;
        currentRecordMsSize = 0;
        recMicToMp3.stop();
        if (onRecordAudioStateChangeListener != null) {
            // Duration is measured only when a listener is set. Example: 2700 ms gives
            // onStop(path, 2); 800 ms gives onAudioSizeShoat(1) and no file path.
            int currentRecordAudioDurationMs = (int) (System.currentTimeMillis() - startRecordDuration);
            recordAudioDurationSecond = currentRecordAudioDurationMs / 1000;
            if (currentRecordAudioDurationMs < MIN_RECORD_AUDIO_SIZE_MS) {
                onRecordAudioStateChangeListener.onAudioSizeShoat(1);
            } else
                onRecordAudioStateChangeListener.onStop(currentRecordAudioFilePath, recordAudioDurationSecond);
        }
        isRecording = false;
    }

    /**
     * Unlike stopRecord, this does not check isRecording and always stops the recorder and reports
     * onCancel.
     */
    public void cancelRecord() {
        handler.removeMessages(UPDATE_RECORD_PROGRESS_WHAT);
        currentRecordMsSize = 0;
        recMicToMp3.stop();
        if (onRecordAudioStateChangeListener != null)
            onRecordAudioStateChangeListener.onCancel();
        isRecording = false;
    }

    public interface OnRecordAudioStateChangeListener {

        void onStart();

        void onStop(String filePath, int recordAudioDurationSecond);

        void onCancel();

        void onProgress(int currentMs);

        void onAudioSizeShoat(int responseAudioSize);

    }

    public enum RecordStateType {
        MIN_RECORD_INTERVAL,
        EXCEPTION,
        CANCEL,
        SUSS
    }

    /**
     * Bound to the main looper, so every listener call made from the tick runs on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_RECORD_PROGRESS_WHAT:
                    // Tick n reports n*1000 about n-1 seconds after start. Tick 60 reports 60000
                    // and schedules one more; tick 61 sees 60000, not below the cap, and stops the
                    // recording about 60 s in.
                    if (currentRecordMsSize < MAX_RECORD_TIME_MS_SIZE
                            && isRecording) {
                        currentRecordMsSize = currentRecordMsSize + UPDATE_RECORD_PROGRESS_TIME_MS;
                        if (onRecordAudioStateChangeListener != null)
                            onRecordAudioStateChangeListener.onProgress(currentRecordMsSize);
                        handler.sendEmptyMessageDelayed(UPDATE_RECORD_PROGRESS_WHAT, UPDATE_RECORD_PROGRESS_TIME_MS);
                    } else {
                        // If isRecording went false first, nothing is rescheduled and the tick
                        // loop simply ends.
                        if (currentRecordMsSize >= MAX_RECORD_TIME_MS_SIZE) {
                            stopRecord();
                            isRecording = false;
                        }
                    }
                    break;
            }
        }
    };
}
