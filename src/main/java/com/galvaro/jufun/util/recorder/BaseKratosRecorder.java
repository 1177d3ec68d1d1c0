/*
 * Abstract base for recorders that share one static MediaRecorder across all instances, together
 * with the output file path, a started flag and an optional decibel listener. Subclasses configure
 * and drive that recorder through startRecorder and stopRecorder. releaseMediaRecorder tears down
 * the shared recorder. deleteRecorderFile and getFileDuration act on fileName, so a subclass must
 * set fileName before either is useful.
 */
package com.galvaro.jufun.util.recorder;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.galvaro.jufun.util.LogUtils;

import java.io.File;
import java.io.IOException;

public abstract class BaseKratosRecorder {
    public static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;//1
    public static final int AUDIO_SOURCE_VOICE_UPLINK = MediaRecorder.AudioSource.VOICE_UPLINK;//2 发送线路语音信号的音频源
    public static final int AUDIO_SOURCE_VOICE_DOWNLINK = MediaRecorder.AudioSource.VOICE_DOWNLINK;//3 接收线路语音信号的音频源
    public static final int VIDEO_SOURCE = MediaRecorder.VideoSource.CAMERA;
    public static final int AUDIO_OUTPUTFORMAT = MediaRecorder.OutputFormat.AMR_NB;
    public static final int VIDEO_OUTPUTFORMAT = MediaRecorder.OutputFormat.MPEG_4;
    public static final int AUDIO_ENCODER = MediaRecorder.AudioEncoder.AMR_NB;
    public static final int VIDEO_ENCODER = MediaRecorder.VideoEncoder.H264;
    public static final int AUDIO_CHANNELS = 1; //单声道，双声道是2
    public static final int SAMPLE_RATEINHZ = 16000; //采样率
    public static final int ENCODING_BITRATE = 16;//这是音频的位率。

    /**
     * Static, so there is one recorder for every instance of every subclass; preparing in one
     * instance replaces the recorder another instance may hold.
     */
    public static MediaRecorder mediaRecorder;

    public String fileName = "";//语音文件名

    public boolean isStart = false;//录音是否已经开始

    MediaPlayer mediaPlayer;

    boolean isListenRecordMicDecibelChange = false;//是否需要监听录音时的分贝大小
    OnRecordMicDecibelChangeListener onRecordMicDecibelChangeListener;

    public abstract void startRecorder();

    public abstract void stopRecorder();

    public void prepareAudio(String cacheFilePath) throws IOException {
    }

    /**
     * A null argument is ignored, so the earlier listener and the listening flag stay as they
     * were; a non-null one switches decibel polling on for the next start.
     */
    public void setOnRecordMicDecibelChangeListener(OnRecordMicDecibelChangeListener onRecordMicDecibelChangeListener) {
        if (onRecordMicDecibelChangeListener != null) {
            this.onRecordMicDecibelChangeListener = onRecordMicDecibelChangeListener;
            isListenRecordMicDecibelChange = true;
        }
    }

    public void deleteRecorderFile() {
        File recordreFile = new File(fileName);
        // Only a regular file is deleted, and the boolean result of delete is discarded.
        if (recordreFile.isFile() && recordreFile.exists()) {
            recordreFile.delete();
        }
    }

    /**
     * <p>释放语音录制媒体资源</p>
     */
    public void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            // The return still runs the finally block, so reset, release and nulling happen both
            // after a clean stop and after stop throws.
            try {
                mediaRecorder.stop();
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                LogUtils.e("releaseMediaRecorder");
            }
        }
    }

    public abstract void startRecorder(String cacheFilePath) throws IOException;

    public int getFileDuration() {
        int duration = 0;
        // Returns 0 when fileName is empty, does not name a file, or the file cannot be prepared.
        if (!TextUtils.isEmpty(fileName) && new File(fileName).isFile()) {
            try {
                // A throwaway player is prepared synchronously just to read the length in
                // milliseconds, then released on both the success and the failure path.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(fileName);
                mediaPlayer.prepare();
                duration = mediaPlayer.getDuration();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
        return duration;
    }

    public interface OnRecordMicDecibelChangeListener {
        void recordMicDecibelChange(int decibel);
    }
}
